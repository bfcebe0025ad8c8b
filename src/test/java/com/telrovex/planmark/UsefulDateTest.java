/*
 * Setting the default zone to UTC before main starts makes dates formatted from fixed ticks the
 * same on any machine. The relative-time cases are built from the real present time and
 * SimpleDateFormat, so they hold on any day.
 */
package com.telrovex.planmark;

import static org.junit.Assert.assertEquals;

import anywheresoftware.b4a.keywords.Common;

import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import org.junit.Test;

/** useful's date jobs, in UTC. */
public class UsefulDateTest extends AppTest {
	/**
	 * The length of one day in milliseconds.
	 */
	private static final long DAY = 86400000L;

	@Override
	public void start() {
		TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
		super.start();
	}

	@Test
	public void formatsTicksGivenAsText() throws Exception {
		// 1700000000000 ms is 11/14/2023 22:13:20 in UTC, in AppTest's MM/dd/yyyy and HH:mm:ss
		// formats.
		assertEquals("11/14/2023", useful._formatdatestring(ba, "1700000000000"));
		assertEquals("22:13:20", useful._formattime(ba, "1700000000000"));
		// Text that is not a number of ticks is formatted as tick 0.
		assertEquals("01/01/1970", useful._formatdatestring(ba, "not a date"));
	}

	@Test
	public void formatsTimeRelativeToNow() throws Exception {
		long now = Common.DateTime.getNow();
		// A tick count of 0 gives empty text.
		assertEquals("", useful._formatrelativetime(ba, 0));
		// One hour back gives the time alone, one day back gives "Yesterday" and the time, 30 days
		// back gives day and month, and 200 days back gives month and year.
		assertEquals(new SimpleDateFormat("h:mm a").format(now - 3600000L), useful._formatrelativetime(ba, now - 3600000L));
		assertEquals("Yesterday " + new SimpleDateFormat("h:mm a").format(now - DAY), useful._formatrelativetime(ba, now - DAY));
		assertEquals(new SimpleDateFormat("d MMM").format(now - 30 * DAY), useful._formatrelativetime(ba, now - 30 * DAY));
		assertEquals(new SimpleDateFormat("MMM yyyy").format(now - 200 * DAY), useful._formatrelativetime(ba, now - 200 * DAY));
	}

	@Test
	public void countsWeeksOfTheYear() throws Exception {
		// Weeks turn on Sundays: Wednesday 1 January 2025 is in week 1, and Sunday the 5th starts
		// week 2.
		assertEquals(1, useful._getweekofyear(ba, new GregorianCalendar(2025, 0, 1).getTimeInMillis()));
		assertEquals(2, useful._getweekofyear(ba, new GregorianCalendar(2025, 0, 5).getTimeInMillis()));
		assertEquals(1, useful._getweekofyear(ba, new GregorianCalendar(2023, 0, 7).getTimeInMillis()));
		// Friday 1 January 2027 is in week 0, and Sunday the 3rd is in week 1.
		assertEquals(0, useful._getweekofyear(ba, new GregorianCalendar(2027, 0, 1).getTimeInMillis()));
		assertEquals(1, useful._getweekofyear(ba, new GregorianCalendar(2027, 0, 3).getTimeInMillis()));
	}
}
