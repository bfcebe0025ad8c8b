/*
 * Each onCreate records the activity in mostCurrent and gives it a new activity BA whose BALayout
 * root becomes the content view. The process BA is made only on the first start and then receives
 * that activity BA as activityBA, so code holding just the process BA reaches the current screen.
 * main, useful and sizetofit all set up their globals at that first start.
 */
package com.telrovex.planmark;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.B4XViewWrapper;

/** The launcher activity: makes the process BA and runs the process globals once, then shows its root layout. */
public class main extends Activity {
	public static main mostCurrent;
	public static BA processBA;
	public static B4XViewWrapper.XUI _xui = null;
	public static String _modulename = "";
	public BA activityBA;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		try {
			// processBA is static, so a recreated activity keeps it and the globals are not run
			// again; AppTest clears it to force a fresh start.
			if (processBA == null) {
				processBA = new BA(getApplicationContext(), null);
				_process_globals();
				useful._process_globals();
				sizetofit._process_globals();
			}
		} catch (Exception e) {
			// onCreate cannot declare checked exceptions, so a failing globals setup surfaces
			// unchecked.
			throw new RuntimeException(e);
		}
		activityBA = new BA(this, processBA);
		activityBA.vg = new BALayout(this);
		processBA.activityBA = activityBA;
		setContentView(activityBA.vg);
	}

	public static String _process_globals() throws Exception {
		_xui = new B4XViewWrapper.XUI();
		_modulename = "main";
		return "";
	}
}
