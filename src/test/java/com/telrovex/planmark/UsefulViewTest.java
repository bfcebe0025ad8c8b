/*
 * Each test makes bitmaps, views or a customlistview with the process BA and checks sizes and
 * chosen pixels of what useful returns. The views are placed in main's root where a screen
 * position or a parent matters, and count tells coloured pixels apart by colour alone.
 */
package com.telrovex.planmark;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import b4a.example3.customlistview;

import java.io.ByteArrayOutputStream;

import org.junit.Test;

/** useful's jobs on bitmaps and views. */
public class UsefulViewTest extends AppTest {
	/**
	 * A bitmap of that size filled with one colour.
	 */
	private static Bitmap filled(int width, int height, int color) {
		Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		b.eraseColor(color);
		return b;
	}
	/**
	 * The bitmap inside a B4XBitmapWrapper, the type useful's bitmap functions take.
	 */
	private static B4XViewWrapper.B4XBitmapWrapper b4x(Bitmap b) {
		return (B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), b);
	}
	/** Pixels of that colour, at any opacity. */
	private static int count(Bitmap b, int color) {
		int n = 0;
		for (int x = 0; x < b.getWidth(); x++)
			for (int y = 0; y < b.getHeight(); y++)
				n += Color.alpha(b.getPixel(x, y)) > 0 && ((b.getPixel(x, y) ^ color) & 0xFFFFFF) == 0 ? 1 : 0;
		return n;
	}
	/**
	 * Wraps a plain view for the functions that take a view wrapper.
	 */
	private static ConcreteViewWrapper view(View v) {
		return (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), v);
	}

	@Test
	public void convertsBytesAndBitmaps() throws Exception {
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		filled(30, 20, Color.BLUE).compress(Bitmap.CompressFormat.PNG, 100, png);
		CanvasWrapper.BitmapWrapper bmp = useful._bytestobitmap(ba, png.toByteArray());
		assertEquals(30, bmp.getObject().getWidth());
		assertEquals(20, bmp.getObject().getHeight());
		// Null bytes give a wrapper that is not initialized.
		assertTrue(!useful._bytestobitmap(ba, null).IsInitialized());
		byte[] jpeg = useful._bitmaptojpegbytes(ba, bmp);
		// JPEG data always starts with the bytes FF D8.
		assertArrayEquals(new byte[] {(byte) 0xFF, (byte) 0xD8}, new byte[] {jpeg[0], jpeg[1]});
		assertEquals(30, BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length).getWidth());
	}

	@Test
	public void makesACircularBitmap() throws Exception {
		// A 300 by 200 source becomes a 100 by 100 circle: red at the centre and white, not
		// transparent, near the corner.
		Bitmap b = useful._makecircularbitmap(ba, b4x(filled(300, 200, Color.RED)), 100).getObject();
		assertEquals(100, b.getWidth());
		assertEquals(100, b.getHeight());
		assertEquals(Color.RED, b.getPixel(50, 50));
		assertEquals(Color.WHITE, b.getPixel(2, 2));
	}

	@Test
	public void roundsBitmapCorners() throws Exception {
		// The size is kept, and the corner pixel at 0,0 is fully transparent.
		Bitmap b = useful._roundbitmapcorners(ba, b4x(filled(120, 80, Color.BLUE)), 20).getObject();
		assertEquals(120, b.getWidth());
		assertEquals(80, b.getHeight());
		assertEquals(Color.BLUE, b.getPixel(60, 40));
		assertEquals(0, Color.alpha(b.getPixel(0, 0)));
	}

	@Test
	public void drawsIconGlyphs() throws Exception {
		// The icon is 32 dip square whatever text size is passed; 20 is the text size here.
		int side = Common.DipToCurrent(32);
		Bitmap fa = useful._createfontawesomeicon(ba, "\uf00c", 20).getObject();
		assertEquals(side, fa.getWidth());
		// This icon draws its glyph in white.
		assertTrue(count(fa, Color.WHITE) > 20);
		// The boolean picks the font: true for the glyph used here, false for the glyph on the
		// next line. The glyph is drawn in the colour given.
		Bitmap material = useful._createiconbitmap(ba, "\ue5ca", true, 20, Color.RED).getObject();
		assertEquals(side, material.getHeight());
		assertTrue(count(material, Color.RED) > 20);
		assertTrue(count(useful._createiconbitmap(ba, "\uf00c", false, 20, Color.GREEN).getObject(), Color.GREEN) > 20);
	}

	@Test
	public void drawsTextWrappedToAWidth() throws Exception {
		// main._xui is made by main's process globals, so it exists once AppTest has started main.
		B4XViewWrapper.B4XFont font = main._xui.CreateFont(Typeface.DEFAULT, 14);
		Bitmap small = useful._createtextbitmap(ba, 150, font, Color.BLACK, "Short").getObject();
		Bitmap big = useful._createtextbitmap(ba, 150, font, Color.BLACK, "A longer text that has to wrap over several lines").getObject();
		// The width is fixed at 150, and the height grows with the number of wrapped lines.
		assertEquals(150, small.getWidth());
		assertTrue(big.getHeight() > small.getHeight());
		assertTrue(count(small, Color.BLACK) > 0);
	}

	@Test
	public void findsAViewOnScreen() throws Exception {
		View v = new View(main.mostCurrent);
		main.mostCurrent.activityBA.vg.addView(v, new BALayout.LayoutParams(10, 20, 50, 50));
		// Running the main looper lets layout happen before the position is read.
		shadowOf(Looper.getMainLooper()).idle();
		int[] where = new int[2];
		v.getLocationOnScreen(where);
		assertArrayEquals(new float[] {where[0], where[1]}, useful._getlocationonscreen(ba, view(v)), 0);
		// The view's offset in the root is 10,20, so its screen position is at least that.
		assertTrue(where[0] >= 10 && where[1] >= 20);
	}

	@Test
	public void setsViewLooks() throws Exception {
		LabelWrapper label = new LabelWrapper();
		label.Initialize(ba, "");
		useful._enableautosizetext(ba, view(label.getObject()));
		// The label is set to uniform auto-sizing.
		assertEquals(TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM, label.getObject().getAutoSizeTextType());
		View v = new View(main.mostCurrent);
		// The result has the last colour as its fill and the second number, 6, as its corner
		// radius.
		useful._setviewbackgroundcolor(ba, view(v), 4, 6, Color.GREEN, Color.RED);
		GradientDrawable d = (GradientDrawable) v.getBackground();
		assertEquals(Color.RED, d.getColor().getDefaultColor());
		assertEquals(6, d.getCornerRadius(), 0);
	}

	/**
	 * A list 300 wide and 800 tall, with one panel per height given.
	 */
	private customlistview list(int... heights) {
		customlistview clv = new customlistview(ba, 300, 800);
		for (int h : heights) {
			B4XViewWrapper p = main._xui.CreatePanel(ba, "");
			p.SetLayoutAnimated(0, 0, 0, 300, h);
			clv._add(p, "");
		}
		return clv;
	}

	@Test
	public void fillsTheSpaceBelowTheLastItem() throws Exception {
		customlistview clv = list(100, 100);
		useful._addbottomspacer(ba, clv, Color.YELLOW);
		assertEquals(3, clv._getsize());
		customlistview._clvitem spacer = clv._getrawlistitem(2);
		int last = clv._getrawlistitem(1).Offset + 100;
		// With two items of 100, the spacer fills the list's 800 minus the bottom of the last
		// item, less 3 dip.
		assertEquals(800 - last - Common.DipToCurrent(3), spacer.Panel.getHeight());
		assertEquals(Color.YELLOW, ((ColorDrawable) spacer.Panel.getObject().getBackground()).getColor());
		// The scroll content ends at the spacer's bottom.
		assertEquals(spacer.Offset + spacer.Panel.getHeight(), clv._sv.getScrollViewContentHeight());
	}

	@Test
	public void addsNoSpacerToAFullOrEmptyList() throws Exception {
		// Items of 500 and 400 already pass the list's height of 800, so no spacer is added; an
		// empty list gets none either.
		customlistview full = list(500, 400);
		useful._addbottomspacer(ba, full, Color.YELLOW);
		assertEquals(2, full._getsize());
		customlistview empty = list();
		useful._addbottomspacer(ba, empty, Color.YELLOW);
		assertEquals(0, empty._getsize());
	}
}
