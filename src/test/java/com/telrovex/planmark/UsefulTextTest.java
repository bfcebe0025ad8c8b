/*
 * Each test calls one or a few of useful's functions with chosen text and values, and checks the
 * returned value, the log written under the B4A tag, the latest dialog, or a file in the app's
 * files folder. The state test restarts main through AppTest.start to show that values set before
 * a restart are read back after it.
 */
package com.telrovex.planmark;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Build;

import anywheresoftware.b4a.BA;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** The jobs of useful on files, text, numbers, ids, paths, the debug log and the app's state. */
public class UsefulTextTest extends AppTest {
	/**
	 * The messages logged under the B4A tag so far, oldest first.
	 */
	private List<String> logged() {
		return ShadowLog.getLogsForTag("B4A").stream().map(l -> l.msg).toList();
	}

	@Test
	public void writesAndReadsBackBytesOverwriting() throws Exception {
		String dir = BA.applicationContext.getFilesDir().toString();
		useful._writebytestofile(ba, dir, "data.bin", new byte[] {1, 2, 3, 4});
		assertArrayEquals(new byte[] {1, 2, 3, 4}, useful.readfilebytes(ba, dir, "data.bin"));
		// The second write replaces the file: the old four bytes are gone, not added to.
		useful._writebytestofile(ba, dir, "data.bin", new byte[] {9});
		assertArrayEquals(new byte[] {9}, useful.readfilebytes(ba, dir, "data.bin"));
	}

	@Test
	public void readsTextAsBoolean() throws Exception {
		// "1", "-1" and "true" read as true; "", "0" and "false" read as false.
		for (String t : new String[] {"1", "-1", "true"})
			assertTrue(t, useful._tobool(ba, t));
		for (String t : new String[] {"", "0", "false"})
			assertFalse(t, useful._tobool(ba, t));
		// Any other text reads as false and also opens an "Error" dialog that names the value.
		assertFalse(useful._tobool(ba, "yes"));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Error", shadowOf(dialog).getTitle().toString());
		assertTrue(shadowOf(dialog).getMessage().toString().contains("value: yes."));
		// In this form only "0" and "false" are false; empty or unknown text is true.
		for (String t : new String[] {"0", "false"})
			assertFalse(t, useful._toboolortrue(ba, t));
		for (String t : new String[] {"", "1", "yes"})
			assertTrue(t, useful._toboolortrue(ba, t));
	}

	@Test
	public void parsesNumbersSafely() throws Exception {
		// Decimal text is cut toward zero, so 3.9 gives 3 and -3.9 gives -3.
		assertEquals(3, useful._parseintsafe(ba, "3.9"));
		assertEquals(-3, useful._parseintsafe(ba, "-3.9"));
		// Text that is not a number gives 0 and logs the NumberFormatException.
		assertEquals(0, useful._parseintsafe(ba, "abc"));
		assertTrue(logged().toString().contains("NumberFormatException"));
		// Exponent notation is read, so 1.5E3 gives 1500; "False" and "x1" give 0.
		assertEquals(1500, useful._parselongsafe(ba, "1.5E3"));
		assertEquals(0, useful._parselongsafe(ba, "False"));
		assertEquals(0, useful._parselongsafe(ba, "x1"));
		assertEquals(2.5f, useful._parsefloatsafe(ba, "2.5"), 0);
		// The text "null" gives 0.
		assertEquals(0f, useful._parsefloatsafe(ba, "null"), 0);
		// 7 divided by 2 gives 3, the fraction dropped.
		assertEquals(3, useful._dividetoint(ba, 7, 2));
	}

	@Test
	public void makesRandomHexIds() throws Exception {
		// Six uppercase hex digits.
		assertTrue(useful._randomhexstring(ba).matches("[0-9A-F]{6}"));
		String id = useful._generateuuid(ba);
		// Ten uppercase hex digits, different on a second call.
		assertTrue(id.matches("[0-9A-F]{10}"));
		assertNotEquals(id, useful._generateuuid(ba));
	}

	@Test
	public void tellsTheAppAndTheDevice() throws Exception {
		// The label, version and icon come from the test app's manifest.
		assertEquals("PlanMark", useful._getapplabel(ba));
		assertEquals("1.0", useful._getappversionname(ba));
		assertEquals(48, useful._getappicon(ba).getObject().getWidth());
		assertEquals(Build.MODEL, useful._getdevicemodel(ba));
		assertEquals(Build.MANUFACTURER + " " + Build.PRODUCT, useful._getdevicename(ba));
	}

	@Test
	public void splitsPathsAndMakesAssetUrls() throws Exception {
		assertEquals("c.txt", useful._getfilename(ba, "/a/b/c.txt"));
		assertEquals("txt", useful._getfileextension(ba, "/a/b/c.txt"));
		assertEquals("/a/b", useful._getparentpath(ba, "/a/b/c.txt"));
		// The name is lower-cased and put after the assets URL prefix.
		assertEquals("file:///android_asset/logo.png", useful._getasseturl(ba, "Logo.PNG"));
	}

	/**
	 * A path with no slash has no parent, and the call throws StringIndexOutOfBoundsException.
	 */
	@Test(expected = StringIndexOutOfBoundsException.class)
	public void parentPathOfANameAloneThrows() throws Exception {
		useful._getparentpath(ba, "abc");
	}

	@Test
	public void findsABroadcastAddressOrNone() throws Exception {
		// The pattern also allows empty text, for a device with no broadcast address.
		assertTrue(useful._getbroadcastaddress(ba).matches("|(\\d{1,3}\\.){3}\\d{1,3}"));
	}

	@Test
	public void handlesValuesAndText() throws Exception {
		// 0x80FF0000 splits into alpha 0x80 = 128, red 255, green 0 and blue 0.
		assertArrayEquals(new int[] {128, 255, 0, 0}, useful._splitargb(ba, 0x80FF0000));
		// The result is at most 10 characters: 7 of the text plus "...". Text of 10 characters or
		// fewer comes back unchanged.
		assertEquals("abcdefg...", useful._truncatewithellipsis(ba, 10, "abcdefghijkl"));
		assertEquals("abc", useful._truncatewithellipsis(ba, 10, "abc"));
		// Empty fields between separators are kept; empty text gives an empty list, and text with
		// no separator gives one item.
		assertEquals(Arrays.asList("a", "", "b"), useful._splitstring(ba, "a,,b", ',').getObject());
		assertEquals(Collections.emptyList(), useful._splitstring(ba, "", ',').getObject());
		assertEquals(Arrays.asList("abc"), useful._splitstring(ba, "abc", ',').getObject());
		// Tags are dropped and &nbsp; becomes a space.
		assertEquals("a b", useful._striphtml(ba, "<b>a</b>&nbsp;b"));
		assertEquals("cafe", useful._removeaccents(ba, "café"));
		assertTrue(useful._isnull(ba, null));
		// Only null counts as null, not empty text.
		assertFalse(useful._isnull(ba, ""));
	}

	@Test
	public void checksPasswordRules() throws Exception {
		// "Abcdef1!" meets all four rules and the length 8 to 16. Each case after it breaks one
		// rule: a space, no capital, no digit, no symbol, or 17 characters.
		assertTrue(useful._isvalidpassword(ba, "Abcdef1!", true, true, true, true, 8, 16));
		assertFalse(useful._isvalidpassword(ba, "Abcd ef1!", true, true, true, true, 8, 16));
		assertFalse(useful._isvalidpassword(ba, "abcdef1!", true, true, true, true, 8, 16));
		assertFalse(useful._isvalidpassword(ba, "Abcdefg!", true, true, true, true, 8, 16));
		assertFalse(useful._isvalidpassword(ba, "Abcdef1x", true, true, true, true, 8, 16));
		assertFalse(useful._isvalidpassword(ba, "Abcdef1!Abcdef1!x", true, true, true, true, 8, 16));
		// A maximum of 0 lifts the upper limit, and a minimum of 0 the lower one.
		assertTrue(useful._isvalidpassword(ba, "Abcdef1!Abcdef1!x", true, true, true, true, 8, 0));
		assertFalse(useful._isvalidpassword(ba, "Abc1!", true, true, true, true, 8, 0));
		assertTrue(useful._isvalidpassword(ba, "Abc1!", true, true, true, true, 0, 0));
	}

	@Test
	public void logsDebugOnlyWhenEnabled() throws Exception {
		// The debug log is off at the start, so nothing is written.
		useful._logdebug(ba, "quiet");
		assertFalse(logged().toString().contains("quiet"));
		// The flag is static and this test leaves it on.
		useful._debuglogenabled = true;
		useful._logdebug(ba, "hello");
		// A line holds the date and time in AppTest's formats, then ", in main:" and the message.
		assertTrue(logged().get(logged().size() - 1).matches("\\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d:\\d\\d, in main:hello"));
	}

	@Test
	public void keepsStateValuesOverARestart() throws Exception {
		// Setting null and setting the text "null" both read back later as "".
		useful._setstatevalue(ba, "k", "v");
		useful._setstatevalue(ba, "gone", null);
		useful._setstatevalue(ba, "word", "null");
		assertEquals("v", useful._getstatevalue(ba, "k"));
		// Running start again clears the process BA and starts main anew; the state file in the
		// files folder outlives it.
		start();
		assertTrue(new File(BA.applicationContext.getFilesDir(), "state.properties").exists());
		assertEquals("v", useful._getstatevalue(ba, "k"));
		assertEquals("", useful._getstatevalue(ba, "gone"));
		assertEquals("", useful._getstatevalue(ba, "word"));
		assertEquals("", useful._getstatevalue(ba, "never"));
	}
}
