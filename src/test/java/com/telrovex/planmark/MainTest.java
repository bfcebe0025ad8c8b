package com.telrovex.planmark;

import static org.junit.Assert.assertEquals;

import android.graphics.Paint;

import anywheresoftware.b4a.objects.LabelWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
	@Test
	public void startsAndMeasuresALabelOnOneLine() throws Exception {
		main.processBA = null;
		Robolectric.buildActivity(main.class).setup();
		LabelWrapper label = new LabelWrapper();
		label.Initialize(main.processBA, "");
		label.setText("One line of text");
		label.setTextSize(16);
		Paint paint = label.getObject().getPaint();
		sizetofit._sizetofit_metrics m = sizetofit._measurelabel(main.processBA, label, 0, 0);
		assertEquals(paint.measureText("One line of text"), m.Width, 2);
	}
}
