/*
 * Sizes Android labels to fit text by repeated trial measurement, changing the width, the font
 * size or both until the text's wrapped height fits. measureLabel copies a label's text, typeface,
 * size and padding into a hidden label on the current activity. It picks fitFontToText, fitHeight
 * or fitWidth, reads back width, height and text size, then removes the copy. fitFontToText and
 * fitHeight both call fitWidth, which measures text height with StringUtils. Every fitting routine
 * needs an initialized label that already has a parent and quietly returns otherwise.
 */
package com.telrovex.planmark;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import b4a.example.dateutils;

public class sizetofit {
	private static sizetofit mostCurrent = new sizetofit();
	/**
	 * process_globals sets this to -2147483647. Being negative, it tells fitWidth to shrink to the
	 * narrowest width. Its absolute value still fits an int, so the first measurement is made at a
	 * very large width.
	 */
	public static int sizeLimit = 0;

	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}
	/**
	 * Reflection gets the activity's BA, using processBA when there is one, and reads its "vg"
	 * field, the layout that views are added to.
	 */
	public static ActivityWrapper  _getactivity(BA ba) throws Exception{
		Reflection r = new Reflection();
		r.Target = r.GetActivityBA((ba.processBA != null) ? ba.processBA : ba);
		return (ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(), (BALayout) r.GetField("vg"));		
	}	
	public Common __c = null;
	public dateutils _dateutils = null;
	public main _main = null;
	public statemanager _statemanager = null;
	public starter _starter = null;
	public resizeviews _resizeviews = null;
	public useful _useful = null;
	public xuiviewsutils _xuiviewsutils = null;
	/**
	 * Result of measureLabel. Width and Height are the hidden label's final pixel size and
	 * Fontsize is its text size after fitting.
	 */
	public static class _sizetofit_metrics{
		public boolean IsInitialized;
		public float Width;
		public float Height;
		public float Fontsize;
		public void Initialize() {
			IsInitialized = true;
			Width = 0f;
			Height = 0f;
			Fontsize = 0f;
		}
		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
	/**
	 * The source label is only read; all fitting happens on a throwaway copy, so the caller gets
	 * numbers and no view changes.
	 */
	public static sizetofit._sizetofit_metrics  _measurelabel(BA _ba,LabelWrapper _source,float _targetwidth,float _targetheight) throws Exception{
LabelWrapper _newlabel = null;
sizetofit._sizetofit_metrics _metrics = null;
_newlabel = new LabelWrapper();
_metrics = new sizetofit._sizetofit_metrics();
_newlabel.Initialize(_ba,"");
_newlabel.setText(BA.ObjectToCharSequence(_source.getText()));
_newlabel.setVisible(anywheresoftware.b4a.keywords.Common.False);
_newlabel.setTypeface(_source.getTypeface());
_newlabel.setTextSize(_source.getTextSize());
_newlabel.setPadding(_source.getPadding());
_newlabel.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// The hidden copy needs a parent to be measured, so it is added to the current activity
_getactivity(_ba).AddView((android.view.View)(_newlabel.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
// Both targets set fixes the box and fits the font. One target fits the other dimension, with its
// sign passed through. Neither target shrinks the label to its narrowest width.
if ((_targetwidth!=0) && (_targetheight!=0)) { 
_newlabel.setWidth((int) (anywheresoftware.b4a.keywords.Common.Abs(_targetwidth)));
_newlabel.setHeight((int) (anywheresoftware.b4a.keywords.Common.Abs(_targetheight)));
_fitfonttotext(_ba,_newlabel,_newlabel.getText());
 }else if((_targetheight!=0)) { 
_fitheight(_ba,_newlabel,_targetheight);
 }else if((_targetwidth!=0)) { 
_fitwidth(_ba,_newlabel,_targetwidth);
 }else {
_fitwidth(_ba,_newlabel,(float) (sizeLimit));
 }
_metrics.Width = (float) (_newlabel.getWidth());
_metrics.Height = (float) (_newlabel.getHeight());
_metrics.Fontsize = _getlabeltextsize(_ba,_newlabel);
// Metrics are read before the copy is detached; after removal fitting can no longer measure it.
_newlabel.RemoveView();
return _metrics;
}
public static String  _process_globals() throws Exception{
sizeLimit = (int) (-2147483647);
return "";
}
public static String  _setlabeltextsize(BA _ba,LabelWrapper _label,float _tsize) throws Exception{
_label.setTextSize(_tsize);
return "";
}
/**
 * Keeps the label's width and height and finds the largest font whose wrapped text is strictly
 * shorter than the original height. It first brackets the size by factors of 1.5, then bisects in
 * steps of 0.1.
 */
public static String  _fitfonttotext(BA _ba,LabelWrapper _lbl,Object _txt) throws Exception{
float _originalwidth = 0f;
float _originalheight = 0f;
float _max = 0f;
float _min = 0f;
float _mid = 0f;
float _newfont = 0f;
int _iterations = 0;
if (anywheresoftware.b4a.keywords.Common.Not(_lbl.IsInitialized())) { 
anywheresoftware.b4a.keywords.Common.LogImpl("226083329","*** ERROR: Label is not initialized",0);
 }
if (_lbl.getParent()== null) { 
anywheresoftware.b4a.keywords.Common.LogImpl("226083330","*** ERROR: Label does not have a Parent (to be able to size it properly)",0);
 }
if ((anywheresoftware.b4a.keywords.Common.Not(_lbl.IsInitialized())) || (_lbl.getParent()== null)) { 
return "";
 }
_originalwidth = (float) (_lbl.getWidth());
_originalheight = (float) (_lbl.getHeight());
_max = (float) (0.0);
_min = (float) (0.0);
_mid = (float) (0.0);
_newfont = 0f;
// fitWidth with a positive width keeps that width and only sets the height the new text needs.
_lbl.setText(BA.ObjectToCharSequence(_txt));
_fitwidth(_ba,_lbl,_originalwidth);
// An exact fit at the current font leaves everything as is.
if (_lbl.getHeight()==_originalheight) { 
return "";
 }else {
// First bracket the font size by shrinking or growing it by a factor of 1.5
if (_lbl.getHeight()>_originalheight) { 
_min = _getlabeltextsize(_ba,_lbl);
// Example: font 20 at height 130 in a 100 box gives 13.33. If that measures 80, max is 20, min is
// 13.33 and the loop ends. It also stops once min is 1 or less.
while (((_lbl.getHeight()>=_originalheight) && (_min>1))) {
_newfont = (float) ((_min/(double)3)*2);
_setlabeltextsize(_ba,_lbl,_newfont);
_fitwidth(_ba,_lbl,_originalwidth);
_max = _min;
_min = _newfont;
 }
 }else {
_max = _getlabeltextsize(_ba,_lbl);
// Growth stops at 500, so bisection is skipped once max reaches it and the label keeps the last
// bracket size.
while (((_lbl.getHeight()<=_originalheight) && (_max<500))) {
_newfont = (float) (3*_max/(double)2);
_setlabeltextsize(_ba,_lbl,_newfont);
_fitwidth(_ba,_lbl,_originalwidth);
_min = _max;
_max = _newfont;
 }
 }
// Then narrow it down by bisection
if ((_min>1) && (_max<500)) { 
// min fits the box; newFont keeps the largest size found to fit
_newfont = _min;
_iterations = (int) (0);
// Comparing floors of ten times the bounds ends bisection at 0.1 resolution. The iteration counter
// caps it at 21 passes.
while ((anywheresoftware.b4a.keywords.Common.Floor(_min*10)<=anywheresoftware.b4a.keywords.Common.Floor(_max*10)) && (_iterations<=20)) {
_mid = (float) (_min+(_max-_min)/(double)2);
_setlabeltextsize(_ba,_lbl,_mid);
_fitwidth(_ba,_lbl,_originalwidth);
// A height equal to the box counts as too big, so the chosen font always leaves the text shorter
// than the box.
if (_lbl.getHeight()>=_originalheight) { 
_max = (float) (_mid-0.1);
 }else {
_min = (float) (_mid+0.1);
_newfont = _mid;
 }
_iterations = (int) (_iterations+1);
 }
// The counter passes 20 only when the pass limit, not convergence, ended the loop.
if (_iterations>20) { 
anywheresoftware.b4a.keywords.Common.LogImpl("226083377","WARNING: Exceeded 20 iterations: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_min))+" <= "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_mid))+" <= "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_max))+")",0);
 }
// The last probe may have been too large, so the label ends on the largest size that fitted
_setlabeltextsize(_ba,_lbl,_newfont);
 }
 }
// Only the font size changes: the box that fitWidth resized while probing is put back.
_lbl.setHeight((int) (_originalheight));
return "";
}
public static float  _getlabeltextsize(BA _ba,LabelWrapper _label) throws Exception{
return _label.getTextSize();
}
/**
 * Finds a width at which the wrapped text reaches height h. A zero h means the label's current
 * height. A negative h also shrinks the final width to the narrowest that keeps the resulting
 * height.
 */
public static String  _fitheight(BA _ba,LabelWrapper _lbl,float _h) throws Exception{
float _oh = 0f;
float _min = 0f;
float _mid = 0f;
float _max = 0f;
int _iterations = 0;
float _ow = 0f;
if (anywheresoftware.b4a.keywords.Common.Not(_lbl.IsInitialized())) { 
anywheresoftware.b4a.keywords.Common.LogImpl("226017793","*** ERROR: Label is not initialized",0);
 }
if (_lbl.getParent()== null) { 
anywheresoftware.b4a.keywords.Common.LogImpl("226017794","*** ERROR: Label does not have a Parent (to be able to size it properly)",0);
 }
if ((anywheresoftware.b4a.keywords.Common.Not(_lbl.IsInitialized())) || (_lbl.getParent()== null)) { 
return "";
 }
if (_h==0) { 
_h = (float) (_lbl.getHeight());
 }
_oh = (float) (anywheresoftware.b4a.keywords.Common.Abs(_h));
// A negative width makes fitWidth shrink the label to its narrowest width
_fitwidth(_ba,_lbl,(float) (sizeLimit));
// If the narrowest width already reaches the target height, the label is left at that width.
if (_lbl.getHeight()<_oh) { 
_min = (float) (0.0);
_mid = (float) (0.0);
_max = (float) (0.0);
_ow = (float) (_lbl.getWidth());
// ow starts as the narrowest width found above, so it is what gets applied if no halving or
// bisection result replaces it.
_min = (float) (anywheresoftware.b4a.keywords.Common.Ceil(_lbl.getWidth()));
// Halve the width until the text wraps to the requested height
while ((_lbl.getHeight()<_oh) && (_min>1)) {
_max = (float) (anywheresoftware.b4a.keywords.Common.Ceil(_min));
_min = (float) ((_min/(double)2));
_fitwidth(_ba,_lbl,_min);
 }
// When halving reaches width 1 or below, the label is restored to ow without bisecting.
if (_min>1) { 
_iterations = (int) (0);
while ((anywheresoftware.b4a.keywords.Common.Floor(_min)<=anywheresoftware.b4a.keywords.Common.Floor(_max)) && (_iterations<=20)) {
_mid = (float) (_min+(_max-_min)/(double)2);
_fitwidth(_ba,_lbl,_mid);
// An exact height match keeps that width and stops early. Otherwise ow keeps the narrowest tested
// width whose height stays below the target.
if (_lbl.getHeight()==_oh) { 
_ow = _mid;
break;
 }else if(_lbl.getHeight()<_oh) { 
_max = (float) (_mid-1);
_ow = _mid;
 }else {
_min = (float) (_mid+1);
 }
_iterations = (int) (_iterations+1);
 }
if (_iterations>20) { 
anywheresoftware.b4a.keywords.Common.LogImpl("226017834","WARNING: Exceeded 20 iterations: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_min))+" <= "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_mid))+" <= "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_max))+" == "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_lbl.getHeight()))+" ("+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_h))+")",0);
 }
 }
// A negative ow makes fitWidth shrink the chosen width further while keeping its height.
_ow = (_h<0) ? 0f-_ow : _ow;
_fitwidth(_ba,_lbl,_ow);
 }
return "";
}
/**
 * Sets the label's height from its text at width w. A zero w keeps the current width. A negative w
 * uses |w| and then finds the narrowest width whose height equals that first measurement, via
 * halving and then bisection to whole pixels.
 */
public static String  _fitwidth(BA _ba,LabelWrapper _lbl,float _w) throws Exception{
CanvasWrapper.BitmapWrapper _b = null;
CanvasWrapper _c = null;
StringUtils _u = null;
float _h = 0f;
float _min = 0f;
float _max = 0f;
float _ow = 0f;
float _widthresolution = 0f;
int _iterations = 0;
if (anywheresoftware.b4a.keywords.Common.Not(_lbl.IsInitialized())) { 
anywheresoftware.b4a.keywords.Common.LogImpl("225952257","*** ERROR: Label is not initialized",0);
 }
if (_lbl.getParent()== null) { 
anywheresoftware.b4a.keywords.Common.LogImpl("225952258","*** ERROR: Label does not have a Parent (to be able to size it properly)",0);
 }
if ((anywheresoftware.b4a.keywords.Common.Not(_lbl.IsInitialized())) || (_lbl.getParent()== null)) { 
return "";
 }
if (_w!=0) { 
_lbl.setWidth((int) (anywheresoftware.b4a.keywords.Common.Abs(_w)));
 }
_u = new StringUtils();
_lbl.setHeight(_u.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),BA.ObjectToCharSequence(_lbl.getText())));
// A negative width asks for the narrowest width that keeps the current height
if (_w<0) { 
// A single character cannot wrap, so its width is measured on a 1x1 canvas instead of searched
// for.
if (_lbl.getText().length()==1) { 
_b = new CanvasWrapper.BitmapWrapper();
_b.InitializeMutable(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_c = new CanvasWrapper();
_c.Initialize2((android.graphics.Bitmap)(_b.getObject()));
_lbl.setWidth((int) (anywheresoftware.b4a.keywords.Common.Ceil(_c.MeasureStringWidth(_lbl.getText(),_lbl.getTypeface(),_lbl.getTextSize()))));
 }else {
// Example: width 400 halves to 200 with the same height, so max is 200. At 100 the text wraps
// taller, so min is 100.
_h = (float) (_lbl.getHeight());
_ow = (float) (_lbl.getWidth());
_max = (float) (_lbl.getWidth());
// The halving loop is not counted, so a width near sizeLimit may halve about 31 times before
// bisection starts.
_lbl.setWidth((int) (_lbl.getWidth()/(double)2));
while (_u.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),BA.ObjectToCharSequence(_lbl.getText()))==_h && (_lbl.getWidth()>1)) {
_max = (float) (_lbl.getWidth());
_lbl.setWidth((int) (_lbl.getWidth()/(double)2));
 }
_min = (float) (_lbl.getWidth());
_widthresolution = (float) (1);
_iterations = (int) (0);
// Bisect between the widest width that wraps and the narrowest that does not
while ((anywheresoftware.b4a.keywords.Common.Floor(_min)<=anywheresoftware.b4a.keywords.Common.Floor(_max)) && (_iterations<=20)) {
_lbl.setWidth((int) (_min+((_max-_min)/(double)2.0)));
// Taller text means the width is too narrow; otherwise ow records this width as the narrowest that
// still fits.
if (_u.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),BA.ObjectToCharSequence(_lbl.getText()))>_h) { 
_min = (float) (_lbl.getWidth()+_widthresolution);
 }else {
_ow = (float) (_lbl.getWidth());
_max = (float) (_ow-_widthresolution);
 }
_iterations = (int) (_iterations+1);
 }
if (_iterations>20) { 
anywheresoftware.b4a.keywords.Common.LogImpl("225952298","WARNING: Exceeded 20 iterations: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_min))+" <= "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_lbl.getWidth()))+" <= "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_max))+" == "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_lbl.getHeight()))+" ("+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_h))+")",0);
 }
// The last probed width may wrap, so ow, the narrowest width that kept the height, is applied. The
// height set above still holds at that width.
_lbl.setWidth((int) (_ow));
 }
 }
return "";
}
}
