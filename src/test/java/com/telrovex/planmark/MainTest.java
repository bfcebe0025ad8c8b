/*
 * Checks that with both bounds 0, the measured width is the text's one-line width as
 * Paint.measureText gives it, within 2 pixels.
 */
package com.telrovex.planmark;

import static org.junit.Assert.assertEquals;

import anywheresoftware.b4a.objects.LabelWrapper;

import org.junit.Test;

public class MainTest extends AppTest {
	@Test
	public void startsAndMeasuresALabelOnOneLine() throws Exception {
		LabelWrapper label = new LabelWrapper();
		label.Initialize(ba, "");
		label.setText("One line of text");
		label.setTextSize(16);
		sizetofit._sizetofit_metrics m = sizetofit._measurelabel(ba, label, 0, 0);
		assertEquals(label.getObject().getPaint().measureText("One line of text"), m.Width, 2);
	}
}
