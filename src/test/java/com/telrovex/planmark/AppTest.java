/*
 * A test class that extends this one gets, before each test, a new start of main with fixed date
 * and time formats.
 */
package com.telrovex.planmark;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts main as a fresh process would (Robolectric keeps static fields between tests); jobs run with its process BA. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	protected BA ba;

	@Before
	public void start() {
		// Clearing it makes onCreate build a new process BA and run the globals again.
		main.processBA = null;
		// DateTime's formats are static, so they are set again before every test.
		Common.DateTime.setDateFormat("MM/dd/yyyy");
		Common.DateTime.setTimeFormat("HH:mm:ss");
		Robolectric.buildActivity(main.class).setup();
		ba = main.processBA;
	}
}
