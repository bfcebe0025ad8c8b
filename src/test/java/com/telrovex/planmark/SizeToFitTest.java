/*
 * Each test builds 16-size labels, either detached or placed in main's root, and checks sizetofit
 * against StringUtils' height measure and the paint's font metrics. A label that needs a parent
 * must be in the root, because sizetofit refuses to size a detached one.
 */
package com.telrovex.planmark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Paint;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.StringUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/** sizetofit's jobs on labels of main's root, measured with real text layout. */
public class SizeToFitTest extends AppTest {
	private static final String TEXT = "Plans are made in the morning. Marks are set by noon, and the evening checks what was done. "
			+ "Whatever is left moves on to the next day.";

	/**
	 * With inRoot, the label goes into the BALayout at 0,0 with a 200 by 50 box; without it, the
	 * label has no parent.
	 */
	private LabelWrapper label(BA ba, String text, boolean inRoot) throws Exception {
		LabelWrapper l = new LabelWrapper();
		l.Initialize(ba, "");
		l.setText(text);
		l.setTextSize(16);
		if (inRoot)
			sizetofit._getactivity(ba).AddView(l.getObject(), 0, 0, 200, 50);
		return l;
	}
	/** The height that the label's text takes at its present width and text size. */
	private static int textHeight(LabelWrapper l) {
		return new StringUtils().MeasureMultilineTextHeight(l.getObject(), l.getText());
	}
	/**
	 * The height of one line of text: the distance from the top of the font metrics to their
	 * bottom.
	 */
	private static int lineHeight(LabelWrapper l) {
		Paint.FontMetricsInt m = l.getObject().getPaint().getFontMetricsInt();
		return m.bottom - m.top;
	}

	@Test
	public void measuresAHiddenCopyInEachCase() throws Exception {
		// The source stays detached, because measuring works on a hidden copy of it and needs no
		// parent.
		LabelWrapper source = label(ba, TEXT, false);
		// This counts the root's children before any measuring, for the check at the end.
		int children = main.mostCurrent.activityBA.vg.getChildCount();
		sizetofit._sizetofit_metrics small = sizetofit._measurelabel(ba, source, 150, 60);
		// The same call with main's activity BA in place of the process BA gives the same kind of
		// result.
		sizetofit._sizetofit_metrics big = sizetofit._measurelabel(main.mostCurrent.activityBA, source, 400, 400);
		// Both bounds given: the box is kept as asked, and only the font size changes, shrinking
		// below 16 for 150 by 60 and growing above 16 for 400 by 400.
		assertEquals(150, small.Width, 0);
		assertEquals(60, small.Height, 0);
		assertTrue(small.Fontsize < 16 && big.Fontsize > 16);
		// The probe is in the root so that StringUtils can measure it at a set width and text
		// size.
		LabelWrapper probe = label(ba, TEXT, true);
		probe.setWidth(150);
		probe.setTextSize(small.Fontsize);
		assertTrue(textHeight(probe) <= 60);

		// A width of 0 with a height of 200: the text keeps size 16, and the height comes out
		// within two lines of 200 without passing it.
		sizetofit._sizetofit_metrics tall = sizetofit._measurelabel(ba, source, 0, 200);
		probe.setTextSize(16);
		probe.setWidth((int) tall.Width);
		assertTrue(tall.Height <= 200 && tall.Height > 200 - 2 * lineHeight(probe));
		// The returned height is exactly the text height at the returned width.
		assertEquals(tall.Height, textHeight(probe), 0);

		// A width of 300 with a height of 0: the width is kept and the height is what the text
		// needs at that width.
		sizetofit._sizetofit_metrics wide = sizetofit._measurelabel(ba, source, 300, 0);
		probe.setWidth(300);
		assertEquals(300, wide.Width, 0);
		assertEquals(textHeight(probe), wide.Height, 0);

		// Both bounds 0: the text is laid out on one line, so the width is measureText of the
		// whole text and the height is one line.
		sizetofit._sizetofit_metrics line = sizetofit._measurelabel(ba, source, 0, 0);
		assertEquals(source.getObject().getPaint().measureText(TEXT), line.Width, 2);
		assertEquals(lineHeight(probe), line.Height, 2);

		// The source's own text size and width are never changed by the measuring.
		assertEquals(16, source.getTextSize(), 0.01);
		assertEquals(0, source.getWidth());
		// Only the probe was added, so none of the five measurements leaves a view behind in the
		// root.
		assertEquals(children, main.mostCurrent.activityBA.vg.getChildCount() - 1);
	}

	@Test
	public void fitsTheWidth() throws Exception {
		LabelWrapper l = label(ba, TEXT, true);
		// A positive width is set as given, and the height then follows the wrapped text.
		sizetofit._fitwidth(ba, l, 250);
		assertEquals(250, l.getWidth());
		assertEquals(textHeight(l), l.getHeight());
		int wrapped = l.getHeight();
		// A negative width is a maximum: the label narrows to the least width that keeps the same
		// wrap. The check 2 pixels narrower shows the height growing, so no narrower width keeps
		// it.
		sizetofit._fitwidth(ba, l, -250);
		assertTrue(l.getWidth() <= 250);
		assertEquals(wrapped, l.getHeight());
		assertEquals(wrapped, textHeight(l));
		l.setWidth(l.getWidth() - 2);
		assertTrue(textHeight(l) > wrapped);
		LabelWrapper one = label(ba, "W", true);
		sizetofit._fitwidth(ba, one, -100);
		// A single glyph narrows to its measured width rounded up.
		assertEquals(Math.ceil(one.getObject().getPaint().measureText("W")), one.getWidth(), 0);
	}

	@Test
	public void fitsTheHeight() throws Exception {
		LabelWrapper l = label(ba, TEXT, true);
		// A target height of 150 ends on a whole line of text: at most 150, less than two lines
		// below it, and equal to the text height.
		sizetofit._fitheight(ba, l, 150);
		assertTrue(l.getHeight() <= 150 && l.getHeight() > 150 - 2 * lineHeight(l));
		assertEquals(textHeight(l), l.getHeight());
		LabelWrapper present = label(ba, TEXT, true);
		present.setHeight(100);
		// A height of 0 takes the label's present height, 100, as the target.
		sizetofit._fitheight(ba, present, 0);
		assertTrue(present.getHeight() <= 100 && present.getHeight() > 100 - 2 * lineHeight(present));
		LabelWrapper exact = label(ba, TEXT, true);
		exact.setWidth(150);
		int h = textHeight(exact);
		// When the target is already exactly the text height, it is kept unchanged.
		sizetofit._fitheight(ba, exact, h);
		assertEquals(h, exact.getHeight());
	}

	@Test
	public void fitsTheFontToTheBox() throws Exception {
		LabelWrapper l = label(ba, "", true);
		// The box stays 200 by 50, and the text size changes until the text fits its height: it
		// shrinks for the long text and grows past 16 for "Plan".
		sizetofit._fitfonttotext(ba, l, TEXT);
		assertEquals(200, l.getWidth());
		assertEquals(50, l.getHeight());
		assertTrue(l.getTextSize() < 16);
		assertTrue(textHeight(l) <= 50);
		LabelWrapper roomy = label(ba, "", true);
		sizetofit._fitfonttotext(ba, roomy, "Plan");
		assertEquals(50, roomy.getHeight());
		assertTrue(roomy.getTextSize() > 16);
		assertTrue(textHeight(roomy) <= 50);
	}

	@Test
	public void leavesALabelWithoutAParentAlone() throws Exception {
		LabelWrapper l = label(ba, TEXT, false);
		l.setWidth(120);
		l.setHeight(30);
		// None of the three calls touches a label without a parent; each logs the same error once
		// under the B4A tag, hence the count of 3.
		sizetofit._fitwidth(ba, l, 250);
		sizetofit._fitheight(ba, l, 100);
		sizetofit._fitfonttotext(ba, l, "Other");
		assertEquals(120, l.getWidth());
		assertEquals(30, l.getHeight());
		assertEquals(TEXT, l.getText());
		assertEquals(16, l.getTextSize(), 0.01);
		assertEquals(3, ShadowLog.getLogsForTag("B4A").stream()
				.filter(e -> e.msg.equals("*** ERROR: Label does not have a Parent (to be able to size it properly)")).count());
	}
}
