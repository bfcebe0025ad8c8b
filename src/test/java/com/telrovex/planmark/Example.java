/*
 * Prints rather than asserts. It shows the date text of tick 0, the four parts of a half-opaque
 * red, and the metrics of a label measured with no width or height bound.
 */
package com.telrovex.planmark;

import anywheresoftware.b4a.objects.LabelWrapper;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The README's example: starts main and prints what a few jobs of both modules return. */
@RunWith(RobolectricTestRunner.class)
public class Example {
	@Test
	public void run() throws Exception {
		// Unlike AppTest, it does not clear main.processBA, so a process BA left by an earlier
		// test in the same JVM is kept.
		Robolectric.buildActivity(main.class).setup();
		System.out.println("date of 0 ticks: " + useful._formatdatestring(main.processBA, "0"));
		System.out.println("ARGB of 0x80FF0000: " + Arrays.toString(useful._splitargb(main.processBA, 0x80FF0000)));
		LabelWrapper label = new LabelWrapper();
		label.Initialize(main.processBA, "");
		label.setText("Plans, marks and the days between them");
		label.setTextSize(16);
		System.out.println("label measured: " + sizetofit._measurelabel(main.processBA, label, 0, 0));
	}
}
