// Stand-in for the B4A runtime's keywords (Common): the few that the app's modules call, handed on to Android and the JDK.
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Random;
import java.util.regex.Pattern;

public class Common {
	public static final boolean True = true, False = false;
	public static final Object Null = null;
	public static final anywheresoftware.b4a.objects.streams.File File = new anywheresoftware.b4a.objects.streams.File();
	private static final Random random = new Random();

	/** Shows a dialog with an OK button on the current activity and returns at once. */
	public static void MsgboxAsync(CharSequence message, CharSequence title, BA ba) {
		// Returns nothing here, unlike B4A, where MsgboxAsync returns the dialog as an object for
		// Wait For.
		new AlertDialog.Builder(ba.activityBA.context).setTitle(title).setMessage(message)
				.setPositiveButton("OK", null).show();
	}
	/**
	 * The id and colour are ignored here, unlike B4A, which passes them to its IDE log; only the
	 * message is logged under B4A.
	 */
	public static void LogImpl(String id, String message, int color) {
		Log.i("B4A", message);
	}
	public static Exception LastException(BA ba) {
		return (ba.processBA == null ? ba : ba.processBA).getLastException();
	}
	public static double Min(double a, double b) {
		return Math.min(a, b);
	}
	public static double Abs(double d) {
		return Math.abs(d);
	}
	public static double Floor(double d) {
		return Math.floor(d);
	}
	public static double Ceil(double d) {
		return Math.ceil(d);
	}
	public static boolean Not(boolean b) {
		return !b;
	}
	/** A random integer from min (included) to max (excluded). */
	public static int Rnd(int min, int max) {
		return min + random.nextInt(max - min);
	}
	public static char Chr(int code) {
		return (char) code;
	}
	public static int DipToCurrent(int dip) {
		return Math.round(dip * BA.applicationContext.getResources().getDisplayMetrics().density);
	}
	/**
	 * The format argument is ignored here, unlike B4A smart strings, where a format such as "1.2"
	 * sets the decimals.
	 */
	public static String SmartStringFormatter(String format, Object value) {
		return value instanceof Number ? BA.NumberToString(((Number) value).doubleValue()) : String.valueOf(value);
	}

	public static class Colors {
		public static final int White = 0xFFFFFFFF, Black = 0xFF000000;
	}

	public static class DateTime {
		public static final int DOW_SUNDAY = Calendar.SUNDAY;
		private static String dateFormat = "MM/dd/yyyy", timeFormat = "HH:mm:ss";

		public static void setDateFormat(String format) {
			dateFormat = format;
		}
		public static void setTimeFormat(String format) {
			timeFormat = format;
		}
		public static String Date(long ticks) {
			return new SimpleDateFormat(dateFormat).format(ticks);
		}
		public static String Time(long ticks) {
			return new SimpleDateFormat(timeFormat).format(ticks);
		}
		public static long getNow() {
			return System.currentTimeMillis();
		}
		private static Calendar calendar(long ticks) {
			Calendar c = Calendar.getInstance();
			c.setTimeInMillis(ticks);
			return c;
		}
		public static int GetYear(long ticks) {
			return calendar(ticks).get(Calendar.YEAR);
		}
		/** 1 = Sunday .. 7 = Saturday. */
		public static int GetDayOfWeek(long ticks) {
			return calendar(ticks).get(Calendar.DAY_OF_WEEK);
		}
		public static int GetDayOfYear(long ticks) {
			return calendar(ticks).get(Calendar.DAY_OF_YEAR);
		}
		public static long Add(long ticks, int years, int months, int days) {
			Calendar c = calendar(ticks);
			c.add(Calendar.YEAR, years);
			c.add(Calendar.MONTH, months);
			c.add(Calendar.DAY_OF_MONTH, days);
			return c.getTimeInMillis();
		}
	}

	public static class Bit {
		public static byte[] InputStreamToBytes(InputStream in) throws IOException {
			try (in) {
				return in.readAllBytes();
			}
		}
		public static int UnsignedShiftRight(int n, int shift) {
			return n >>> shift;
		}
		public static int And(int a, int b) {
			return a & b;
		}
	}

	public static class Regex {
		/** True when the pattern matches the whole text. */
		public static boolean IsMatch(String pattern, String text) {
			return Pattern.matches(pattern, text);
		}
		public static String Replace(String pattern, String text, String replacement) {
			return Pattern.compile(pattern).matcher(text).replaceAll(replacement);
		}
	}

	/** The two icon fonts, copies of Debian's font files, in the app's assets. */
	public static class Typeface {
		public static android.graphics.Typeface getFONTAWESOME() {
			return android.graphics.Typeface.createFromAsset(BA.applicationContext.getAssets(), "fontawesome.ttf");
		}
		public static android.graphics.Typeface getMATERIALICONS() {
			return android.graphics.Typeface.createFromAsset(BA.applicationContext.getAssets(), "materialicons.ttf");
		}
	}

	/** The label, version and icon that the manifest gives. */
	public static class Application {
		public static String getLabelName() {
			return BA.applicationContext.getApplicationInfo().loadLabel(BA.applicationContext.getPackageManager()).toString();
		}
		public static String getVersionName() throws PackageManager.NameNotFoundException {
			return BA.applicationContext.getPackageManager().getPackageInfo(BA.applicationContext.getPackageName(), 0).versionName;
		}
		public static CanvasWrapper.BitmapWrapper getIcon() {
			CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
			b.setObject(((BitmapDrawable) BA.applicationContext.getApplicationInfo().loadIcon(BA.applicationContext.getPackageManager())).getBitmap());
			return b;
		}
	}
}
