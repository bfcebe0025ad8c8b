// Stand-in for the B4A runtime's BA: the link between a module, its activity and the process.
package anywheresoftware.b4a;

import android.content.Context;

import java.lang.reflect.Field;

public class BA {
	/** The application's context, for the keywords that need one. */
	public static Context applicationContext;
	/** An activity's BA views and dialogs are made with. */
	public final Context context;
	/** The process BA; null on the process BA itself. */
	public BA processBA;
	/** On the process BA: the BA of the running activity. */
	public BA activityBA;
	/** The root layout of an activity's BA. */
	public BALayout vg;
	private Exception lastException;

	public BA(Context context, BA processBA) {
		this.context = context;
		this.processBA = processBA;
		if (processBA == null)
			applicationContext = context.getApplicationContext();
	}
	public void setLastException(Exception e) {
		lastException = e;
	}
	public Exception getLastException() {
		return lastException;
	}
	public static int switchObjectToInt(Object test, Object... values) {
		for (int i = 0; i < values.length; i++)
			if (values[i].equals(test))
				return i;
		return -1;
	}
	public static String ObjectToString(Object o) {
		return String.valueOf(o);
	}
	public static CharSequence ObjectToCharSequence(Object o) {
		return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
	}
	public static boolean ObjectToBoolean(Object o) {
		return o instanceof Boolean ? (Boolean) o : Boolean.parseBoolean(String.valueOf(o));
	}
	public static double ObjectToNumber(Object o) {
		return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(String.valueOf(o));
	}
	public static String NumberToString(double d) {
		return d == (long) d ? String.valueOf((long) d) : String.valueOf(d);
	}
	public static <T extends Enum<T>> T getEnumFromString(Class<T> type, String name) {
		return Enum.valueOf(type, name);
	}
	/** A type's public fields as "[Name=value, ...]". */
	public static String TypeToString(Object o, boolean unused) {
		StringBuilder sb = new StringBuilder("[");
		try {
			for (Field f : o.getClass().getFields())
				sb.append(sb.length() > 1 ? ", " : "").append(f.getName()).append('=').append(f.get(o));
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
		return sb.append(']').toString();
	}
}
