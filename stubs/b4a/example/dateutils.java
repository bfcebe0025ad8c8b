// Stand-in for the B4A DateUtils library: a date's ticks, and the whole days between two ticks.
package b4a.example;

import anywheresoftware.b4a.BA;

import java.util.Calendar;
import java.util.TimeZone;

public class dateutils {
	public static class _period {
		public int Days;
	}

	/** The ticks of that date at local midnight; month 1 is January. */
	public static long _setdate(BA ba, int year, int month, int day) {
		Calendar c = Calendar.getInstance();
		c.clear();
		c.set(year, month - 1, day);
		return c.getTimeInMillis();
	}
	/** Whole days from start to end, in local time. */
	public static _period _periodbetweenindays(BA ba, long start, long end) {
		TimeZone tz = TimeZone.getDefault();
		_period p = new _period();
		p.Days = (int) ((end + tz.getOffset(end) - start - tz.getOffset(start)) / 86400000L);
		return p;
	}
}
