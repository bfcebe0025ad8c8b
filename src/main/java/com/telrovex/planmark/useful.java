/*
 * Static helpers for a B4A app: turning loose strings into numbers, booleans and dates; reading
 * and writing byte files; drawing bitmaps; making random ids; reading device, app and network
 * details; checking passwords; and reading and writing saved state. The bitmap methods share one
 * pattern: make an off-screen panel, bind a B4XCanvas to it, clip and draw, take the result with
 * CreateBitmap, then Release the canvas. The static mostCurrent instance is how methods reach
 * main's XUI object and module name, the state manager and the date utilities. The static
 * _debuglogenabled flag is reset by _process_globals and gates _logdebug. _parselongsafe is the
 * shared number parser under _formatdatestring and _formattime.
 */
package com.telrovex.planmark;

import android.graphics.Bitmap;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XCanvas;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import b4a.example.dateutils;

public class useful {
	/**
	 * Single shared instance whose module fields are read by the static methods below, for example
	 * _main._xui when creating panels; this class reads these fields but never assigns them.
	 */
	private static useful mostCurrent = new useful();
	/**
	 * Only _logdebug reads this flag, and _process_globals sets it back to false.
	 */
	public static boolean _debuglogenabled = false;
    public Common __c = null;
    public dateutils _dateutils = null;
    public main _main = null;
    public statemanager _statemanager = null;
    public starter _starter = null;
    public resizeviews _resizeviews = null;
    public sizetofit _sizetofit = null;
    public xuiviewsutils _xuiviewsutils = null;

/**
 * A code module has no instance object, so asking for one always throws.
 */
public static Object getObject() {
throw new RuntimeException("Code module does not support this method.");
}
	/**
	 * Opens the file with append set to false, so any existing file is overwritten, not extended;
	 * all of _bytes is written from offset 0.
	 */
	public static String _writebytestofile(BA ba, String _dir,String _filename,byte[] _bytes) throws Exception{
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(_dir,_filename,anywheresoftware.b4a.keywords.Common.False);
_out.WriteBytes(_bytes,(int) (0),_bytes.length);
_out.Close();
return "";
}
/**
 * Decodes encoded image bytes such as PNG or JPEG through an in-memory input stream. A null array
 * returns a wrapper around a null bitmap instead of throwing.
 */
public static CanvasWrapper.BitmapWrapper  _bytestobitmap(BA ba, byte[] _bytes) throws Exception{
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _in = null;
CanvasWrapper.BitmapWrapper _bmp = null;
if (_bytes== null) { 
return (CanvasWrapper.BitmapWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(anywheresoftware.b4a.keywords.Common.Null)));
 };
_in = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_in.InitializeFromBytesArray(_bytes,(int) (0),_bytes.length);
_bmp = new CanvasWrapper.BitmapWrapper();
_bmp.Initialize2(_in.getObject());
return _bmp;
}
/**
 * Case-sensitive mapping: "", "0" and "false" give false, "1", "-1" and "true" give true. Any
 * other text, for example "True" or "yes", shows an error message box and still returns false.
 */
public static boolean  _tobool(BA ba, String _value) throws Exception{
boolean _thisval = false;
_thisval = anywheresoftware.b4a.keywords.Common.False;
switch (BA.switchObjectToInt(_value,BA.ObjectToString(""),BA.ObjectToString("0"),BA.ObjectToString("false"),BA.ObjectToString("1"),BA.ObjectToString("-1"),BA.ObjectToString("true"))) {
case 0: case 1: case 2: 
_thisval = anywheresoftware.b4a.keywords.Common.False;
 break;
case 3: case 4: case 5: 
_thisval = anywheresoftware.b4a.keywords.Common.True;
 break;
default:
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Error: non-sensicle bool encountered, value: "+_value+". Call tech support!"),BA.ObjectToCharSequence("Error"),(ba.processBA == null ? ba : ba.processBA));
 break;
}
;
return _thisval;
}
/**
 * Same mapping as _tobool, but anything unrecognised, including "" and "True", gives true, and no
 * message is shown.
 */
public static boolean  _toboolortrue(BA ba, String _value) throws Exception{
boolean _thisval = false;
_thisval = anywheresoftware.b4a.keywords.Common.False;
switch (BA.switchObjectToInt(_value,BA.ObjectToString("0"),BA.ObjectToString("false"),BA.ObjectToString("1"),BA.ObjectToString("-1"),BA.ObjectToString("true"))) {
case 0: case 1: 
_thisval = anywheresoftware.b4a.keywords.Common.False;
 break;
case 2: case 3: case 4: 
_thisval = anywheresoftware.b4a.keywords.Common.True;
 break;
default:
_thisval = anywheresoftware.b4a.keywords.Common.True;
 break;
}
;
return _thisval;
}
public static String  _formatdatestring(BA ba, String _datestr) throws Exception{
// A blank, "null" or "false" input parses to 0, so it is formatted as the epoch date, not
// rejected.
return anywheresoftware.b4a.keywords.Common.DateTime.Date(_parselongsafe(ba,_datestr));
}
/**
 * Only null, "" and "null" are caught as 0. Other text goes straight to Double.parseDouble, so
 * "abc" throws NumberFormatException to the caller, unlike the int and long parsers.
 */
public static float  _parsefloatsafe(BA ba, String _str) throws Exception{
if (_str== null || (_str).equals("") || (_str).equals("null")) { 
return (float) (0);};
return (float) (Double.parseDouble(_str));
}
/**
 * Parses as a double and casts, so "3.9" gives 3 and "-3.9" gives -3. Values beyond the int range
 * saturate at Integer.MAX_VALUE or MIN_VALUE.
 */
public static int  _parseintsafe(BA ba, String _str) throws Exception{
int _ret = 0;
if (_str== null || (_str).equals("") || (_str).equals("null")) { 
return (int) (0);};
_ret = (int) (0);
try {
// Unparseable text is logged and _ret keeps its preset 0.
_ret = (int) (Double.parseDouble(_str));
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("226869765",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),(int) (0));
 };
return _ret;
}
/**
 * Accepts more sentinel spellings than the int parser: "Null", "False" and "false" also give 0.
 * Numbers in exponent form such as "1.7e12" work because parsing goes through a double.
 */
public static long  _parselongsafe(BA ba, String _str) throws Exception{
long _ret = 0L;
if (_str== null || (_str).equals("") || (_str).equals("null") || (_str).equals("Null") || (_str).equals("False") || (_str).equals("false")) { 
return (long) (0);};
_ret = (long) (0);
try {
_ret = (long) (Double.parseDouble(_str));
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("226935302",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),(int) (0));
 };
return _ret;
}
/**
 * Returns a new _size by _size bitmap holding the image in a circle with a white ring; the input
 * is not drawn on.
 */
public static B4XViewWrapper.B4XBitmapWrapper  _makecircularbitmap(BA ba, B4XViewWrapper.B4XBitmapWrapper _bmp,int _size) throws Exception{
B4XCanvas _c = null;
B4XViewWrapper _xpnl = null;
B4XCanvas.B4XPath _p = null;
int _ww = 0;
B4XViewWrapper.B4XBitmapWrapper _b1 = null;
// crop non-square bitmaps to a centered square first
if (_bmp.getWidth()!=_bmp.getHeight()) { 
_ww = (int) (anywheresoftware.b4a.keywords.Common.Min(_bmp.getWidth(),_bmp.getHeight()));
// Example: 400 by 300 gives _ww 300 and a crop from x 50, y 0, so the middle 300 by 300 is kept.
_bmp = _bmp.Crop((int) (_bmp.getWidth()/(double)2-_ww/(double)2),(int) (_bmp.getHeight()/(double)2-_ww/(double)2),_ww,_ww);
 };
_c = new B4XCanvas();
_xpnl = new B4XViewWrapper();
_xpnl = mostCurrent._main._xui.CreatePanel((ba.processBA == null ? ba : ba.processBA),"");
_xpnl.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_size,_size);
_xpnl.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_c.Initialize(_xpnl);
_p = new B4XCanvas.B4XPath();
// The oval fills the whole square target, so it is a circle of diameter _size.
_p.InitializeOval(_c.getTargetRect());
_c.ClipPath(_p);
// Resize is told not to keep the aspect ratio, which is fine because the image is square by this
// point.
_c.DrawBitmap(_bmp.Resize(_size,_size,anywheresoftware.b4a.keywords.Common.False).getObject(),_c.getTargetRect());
// The clip is removed first so the ring below can reach the circle's edge.
_c.RemoveClip();
// A stroke 5 dip wide centred 2 dip inside the edge; since the stroke extends 2.5 dip each side,
// it covers the outer rim of the photo.
_c.DrawCircle(_c.getTargetRect().getCenterX(),_c.getTargetRect().getCenterY(),(float) (_c.getTargetRect().getWidth()/(double)2-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),mostCurrent._main._xui.Color_White,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
_c.Invalidate();
_b1 = new B4XViewWrapper.B4XBitmapWrapper();
_b1 = _c.CreateBitmap();
// The canvas is released only after CreateBitmap, so the returned bitmap stays valid.
_c.Release();
return _b1;
}
/**
 * Result has the same size as the input, with corners rounded by _radius.
 */
public static B4XViewWrapper.B4XBitmapWrapper  _roundbitmapcorners(BA ba, B4XViewWrapper.B4XBitmapWrapper _bmp,float _radius) throws Exception{
int _padding = 0;
B4XCanvas _c = null;
B4XViewWrapper _xpnl = null;
B4XCanvas.B4XPath _p = null;
B4XCanvas.B4XRect _r2 = null;
B4XViewWrapper.B4XBitmapWrapper _b1 = null;
// The padding is 0, so _r2 below equals the full rect, the inner radius equals _radius, and the
// black fill sits wholly under the image.
_padding = (int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)));
_c = new B4XCanvas();
_xpnl = new B4XViewWrapper();
_xpnl = mostCurrent._main._xui.CreatePanel((ba.processBA == null ? ba : ba.processBA),"");
_xpnl.SetLayoutAnimated((int) (0),(int) (0),(int) (0),(int) (_bmp.getWidth()),(int) (_bmp.getHeight()));
_c.Initialize(_xpnl);
_p = new B4XCanvas.B4XPath();
_p.InitializeRoundedRect(_c.getTargetRect(),_radius);
_c.ClipPath(_p);
// Fills the rounded area with black, then the image is drawn over it under the same clip.
_c.DrawRect(_c.getTargetRect(),anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.True,_padding);
_c.RemoveClip();
_r2 = new B4XCanvas.B4XRect();
_r2.Initialize(_padding,_padding,(float) (_c.getTargetRect().getWidth()-_padding),(float) (_c.getTargetRect().getHeight()-_padding));
_p.InitializeRoundedRect(_r2,(float) (_radius-0.7*_padding));
_c.ClipPath(_p);
_c.DrawBitmap(_bmp.getObject(),_r2);
_c.RemoveClip();
_c.Invalidate();
_b1 = new B4XViewWrapper.B4XBitmapWrapper();
_b1 = _c.CreateBitmap();
_c.Release();
return _b1;
}
public static String  _formattime(BA ba, String _timestr) throws Exception{
// Like _formatdatestring, blank or "false" input formats time 0.
return anywheresoftware.b4a.keywords.Common.DateTime.Time(_parselongsafe(ba,_timestr));
}
/**
 * Keeps _maxlength characters in total counting the dots. Example: max 10 and a 15-char string
 * gives the first 7 chars plus "...". Strings of length _maxlength or less come back unchanged.
 */
public static String  _truncatewithellipsis(BA ba, int _maxlength,String _str) throws Exception{
if (_str.length()>_maxlength) { 
_str = _str.substring((int) (0),(int) (_maxlength-3))+"...";
 };
return _str;
}
/**
 * Reads the whole file into memory in one array.
 */
public static byte[] readfilebytes(BA ba, String _dir,String _filename) throws Exception{
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _in = null;
byte[] _b = null;
_in = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_in = anywheresoftware.b4a.keywords.Common.File.OpenInput(_dir,_filename);
_b = anywheresoftware.b4a.keywords.Common.Bit.InputStreamToBytes((java.io.InputStream)(_in.getObject()));
return _b;
}
/**
 * Draws one white FontAwesome glyph centred on a fixed 32 by 32 dip bitmap; _size sets the font
 * size only, so a glyph larger than 32 dip is cut at the edges.
 */
public static B4XViewWrapper.B4XBitmapWrapper  _createfontawesomeicon(BA ba, String _charcode,float _size) throws Exception{
B4XViewWrapper.XUI _xui = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
B4XCanvas _c = null;
B4XViewWrapper.B4XFont _f = null;
B4XCanvas.B4XRect _r = null;
int _top = 0;
B4XViewWrapper.B4XBitmapWrapper _b = null;
_xui = new B4XViewWrapper.XUI();
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl = (anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_xui.CreatePanel((ba.processBA == null ? ba : ba.processBA),"").getObject())));
_pnl.SetLayoutAnimated((int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)));
_c = new B4XCanvas();
_c.Initialize((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.ViewGroup)(_pnl.getObject()))));
_f = _xui.CreateFont((android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME()),_size);
_r = _c.MeasureText(_charcode,_f);
// vertically center the glyph using its measured bounds
_top = (int) (_c.getTargetRect().getCenterY()-_r.getHeight()/(double)2-_r.getTop());
_c.DrawText((ba.processBA == null ? ba : ba.processBA),_charcode,_c.getTargetRect().getCenterX(),(float) (_top),_f,anywheresoftware.b4a.keywords.Common.Colors.White,BA.getEnumFromString(android.graphics.Paint.Align.class,"CENTER"));
_b = new B4XViewWrapper.B4XBitmapWrapper();
_b = _c.CreateBitmap();
_c.Release();
return _b;
}
/**
 * Same drawing as _createfontawesomeicon, except _ismaterial chooses Material Icons over
 * FontAwesome and the colour is passed in.
 */
public static B4XViewWrapper.B4XBitmapWrapper  _createiconbitmap(BA ba, String _iconcode,boolean _ismaterial,float _fontsize,int _color) throws Exception{
B4XViewWrapper.XUI _xui = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
B4XCanvas _c = null;
anywheresoftware.b4a.keywords.constants.TypefaceWrapper _tp = null;
B4XViewWrapper.B4XFont _f = null;
B4XCanvas.B4XRect _r = null;
int _top = 0;
B4XViewWrapper.B4XBitmapWrapper _b = null;
_xui = new B4XViewWrapper.XUI();
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl = (anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_xui.CreatePanel((ba.processBA == null ? ba : ba.processBA),"").getObject())));
_pnl.SetLayoutAnimated((int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)));
_c = new B4XCanvas();
_c.Initialize((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.ViewGroup)(_pnl.getObject()))));
_tp = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
if (_ismaterial) { 
_tp = (anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.Common.Typeface.getMATERIALICONS());}
else {
_tp = (anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME());};
_f = _xui.CreateFont((android.graphics.Typeface)(_tp.getObject()),_fontsize);
_r = _c.MeasureText(_iconcode,_f);
// vertically center the glyph using its measured bounds
_top = (int) (_c.getTargetRect().getCenterY()-_r.getHeight()/(double)2-_r.getTop());
_c.DrawText((ba.processBA == null ? ba : ba.processBA),_iconcode,_c.getTargetRect().getCenterX(),(float) (_top),_f,_color,BA.getEnumFromString(android.graphics.Paint.Align.class,"CENTER"));
_b = new B4XViewWrapper.B4XBitmapWrapper();
_b = _c.CreateBitmap();
_c.Release();
return _b;
}
/**
 * Six random uppercase hex characters, since _count runs from 0 to 5; this is not unique, so
 * duplicates are possible.
 */
public static String  _randomhexstring(BA ba) throws Exception{
String _namestring = "";
String[] _chars = null;
int _count = 0;
_namestring = "";
_chars = new String[]{"0","1","2","3","4","5","6","7","8","9","A","B","C","D","E","F"};
{
final int step1 = 1;
final int limit1 = (int) (5);
_count = (int) (0) ;
for (;_count <=limit1 ;_count = _count + step1 ) {
_namestring = _namestring+_chars[(int) (anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (16)))];
 }
};
return _namestring;
}
/**
 * Generates 32 random hex characters in groups of 8, 4, 4, 4 and 12 with no dashes, then returns
 * only the ten characters at indexes 4 to 13.
 */
public static String  _generateuuid(BA ba) throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
Object[] _groups = null;
int _randomint = 0;
String _randomchar = "";
int _pos = 0;
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sb.Initialize();
_groups = new Object[]{(Object)(8),(Object)(4),(Object)(4),(Object)(4),(Object)(12)};
for (Object _group : _groups){
{
final int step5 = 1;
final int limit5 = (int) (BA.ObjectToNumber(_group));
_pos = (int) (1) ;
for (;_pos <=limit5 ;_pos = _pos + step5 ) {
_randomint = (int) (anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (16)));
// map 0-9 to '0'-'9' and 10-15 to 'A'-'F'
_randomint = (int) (_randomint+48);
if (_randomint<58) { 
_randomchar = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(_randomint));
 }else {
// Example: 12 becomes 60, which is not below 58, so 7 more gives 67, 'C'; 15 ends at 70, 'F'.
_randomint = (int) (_randomint+7);
_randomchar = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(_randomint));
 };
_sb.Append(_randomchar);
 }
};
 }
;
// The builder always holds exactly 32 characters, so indexes 4 to 14 are always in range.
return _sb.ToString().substring((int) (4),(int) (14));
}
public static String  _getapplabel(BA ba) throws Exception{
return anywheresoftware.b4a.keywords.Common.Application.getLabelName();
}
/**
 * Returns alpha, red, green and blue as 0 to 255. Example: 0x80FF4000 gives [128, 255, 64, 0].
 */
public static int[]  _splitargb(BA ba, int _color) throws Exception{
int[] _ints = null;
_ints = new int[(int) (4)];
// An unsigned shift keeps alpha positive; a signed shift of 0x80 would give a negative value.
_ints[(int) (0)] = anywheresoftware.b4a.keywords.Common.Bit.UnsignedShiftRight(anywheresoftware.b4a.keywords.Common.Bit.And(_color,(int) (0xff000000)),(int) (24));
_ints[(int) (1)] = anywheresoftware.b4a.keywords.Common.Bit.UnsignedShiftRight(anywheresoftware.b4a.keywords.Common.Bit.And(_color,(int) (0xff0000)),(int) (16));
_ints[(int) (2)] = anywheresoftware.b4a.keywords.Common.Bit.UnsignedShiftRight(anywheresoftware.b4a.keywords.Common.Bit.And(_color,(int) (0xff00)),(int) (8));
_ints[(int) (3)] = anywheresoftware.b4a.keywords.Common.Bit.And(_color,(int) (0xff));
return _ints;
}
public static String  _getdevicemodel(BA ba) throws Exception{
anywheresoftware.b4a.phone.Phone _ph = null;
_ph = new anywheresoftware.b4a.phone.Phone();
return _ph.getModel();
}
public static String  _getdevicename(BA ba) throws Exception{
anywheresoftware.b4a.phone.Phone _ph = null;
_ph = new anywheresoftware.b4a.phone.Phone();
// Manufacturer and product joined by one space.
return _ph.getManufacturer()+" "+_ph.getProduct();
}
/**
 * Text after the last '/'. Example: "a/b/c.txt" gives "c.txt"; with no '/' lastIndexOf is -1, so
 * the whole string comes back.
 */
public static String  _getfilename(BA ba, String _path) throws Exception{
int _index = 0;
_index = _path.lastIndexOf("/");
return _path.substring((int) (_index+1));
}
/**
 * With no '.' the whole path is returned. Only the last dot counts, so "x.tar.gz" gives "gz".
 */
public static String  _getfileextension(BA ba, String _path) throws Exception{
int _index = 0;
_index = _path.lastIndexOf(".");
return _path.substring((int) (_index+1));
}
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _getappicon(BA ba) throws Exception{
return anywheresoftware.b4a.keywords.Common.Application.getIcon();
}
/**
 * Walks java.net.NetworkInterface entries, skips loopback interfaces, and returns the first
 * non-null broadcast address as text. It returns "" if none is found.
 */
public static String  _getbroadcastaddress(BA ba) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4j.object.JavaObject _interfaces = null;
anywheresoftware.b4j.object.JavaObject _nic = null;
anywheresoftware.b4a.objects.collections.List _addr = null;
int _i = 0;
anywheresoftware.b4j.object.JavaObject _a = null;
Object _b = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_interfaces = new anywheresoftware.b4j.object.JavaObject();
_interfaces = (anywheresoftware.b4j.object.JavaObject)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (java.lang.Object)(_jo.InitializeStatic("java.net.NetworkInterface").RunMethod("getNetworkInterfaces",(Object[])(anywheresoftware.b4a.keywords.Common.Null)))));
while (BA.ObjectToBoolean(_interfaces.RunMethod("hasMoreElements",(Object[])(anywheresoftware.b4a.keywords.Common.Null)))) {
_nic = new anywheresoftware.b4j.object.JavaObject();
_nic = (anywheresoftware.b4j.object.JavaObject)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (java.lang.Object)(_interfaces.RunMethod("nextElement",(Object[])(anywheresoftware.b4a.keywords.Common.Null)))));
if (BA.ObjectToBoolean(_nic.RunMethod("isLoopback",(Object[])(anywheresoftware.b4a.keywords.Common.Null)))==anywheresoftware.b4a.keywords.Common.False) { 
_addr = new anywheresoftware.b4a.objects.collections.List();
_addr = (anywheresoftware.b4a.objects.collections.List)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_nic.RunMethod("getInterfaceAddresses",(Object[])(anywheresoftware.b4a.keywords.Common.Null)))));
{
final int step10 = 1;
final int limit10 = (int) (_addr.getSize()-1);
_i = (int) (0) ;
for (;_i <=limit10 ;_i = _i + step10 ) {
_a = new anywheresoftware.b4j.object.JavaObject();
_a = (anywheresoftware.b4j.object.JavaObject)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (java.lang.Object)(_addr.Get(_i))));
// getBroadcast is null for addresses that have no broadcast, such as IPv6 ones, so those are
// passed over.
_b = _a.RunMethod("getBroadcast",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
// the address string starts with '/', which is cut off
if (_b!= null) { 
return BA.ObjectToString(_b).substring((int) (1));}
 }
};
 };
 }
;
return "";
}
/**
 * Calls View.getLocationOnScreen, which fills the two-element int array with x and y in screen
 * pixels, then copies them into floats.
 */
public static float[]  _getlocationonscreen(BA ba, anywheresoftware.b4a.objects.ConcreteViewWrapper _c) throws Exception{
int[] _is = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
float[] _fs = null;
_is = new int[(int) (2)];
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (java.lang.Object)(_c.getObject())));
_jo.RunMethod("getLocationOnScreen",new Object[]{(Object)(_is)});
_fs = new float[]{(float) (_is[(int) (0)]),(float) (_is[(int) (1)])};
return _fs;
}
public static String  _getparentpath(BA ba, String _path) throws Exception{
// Cuts the file name and the slash before it. Example: "a/b/c.txt" has length 9, name length 5, so
// it keeps 3 chars, "a/b".
return _path.substring((int) (0),(int) (_path.length()-_getfilename(ba,_path).length()-1));
}
public static String  _getappversionname(BA ba) throws Exception{
return anywheresoftware.b4a.keywords.Common.Application.getVersionName();
}
/**
 * JPEG at quality 70 into an in-memory stream; the stream is closed before its bytes are read.
 */
public static byte[]  _bitmaptojpegbytes(BA ba, anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bm) throws Exception{
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _os = null;
_os = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_os.InitializeToBytesArray((int) (0));
_bm.WriteToStream((java.io.OutputStream)(_os.getObject()),(int) (70),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"JPEG"));
_os.Close();
return _os.ToBytesArray();
}
/**
 * Divides in double precision and truncates toward zero: 7/2 gives 3, -7/2 gives -3. Division by
 * zero follows Java's cast rules: a positive _a gives Integer.MAX_VALUE and 0/0 gives 0.
 */
public static int  _dividetoint(BA ba, float _a,float _b) throws Exception{
return (int) (_a/(double)_b);
}
/**
 * Adds a coloured filler item so a short CustomListView reaches the bottom of its view. Nothing is
 * added when the list is empty or its items already fill the height.
 */
public static String  _addbottomspacer(BA ba, b4a.example3.customlistview _clv,int _clr) throws Exception{
b4a.example3.customlistview._clvitem _lastitem = null;
B4XViewWrapper _spacer = null;
int _h = 0;
if (_clv._getsize()!=0) { 
_lastitem = _clv._getrawlistitem((int) (_clv._getsize()-1));
// fill the remaining space below the last item
if (_lastitem.Offset+_lastitem.Panel.getHeight()<_clv._asview().getHeight()) { 
_spacer = new B4XViewWrapper();
_spacer = mostCurrent._main._xui.CreatePanel((ba.processBA == null ? ba : ba.processBA),"stub");
_spacer.setColor(_clr);
// Example: view height 600, last item at offset 400 with height 100 gives 100 px minus 3 dip; B4J
// adds 5 more.
_h = (int) (_clv._asview().getHeight()-_lastitem.Offset-_lastitem.Panel.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)));
if (mostCurrent._main._xui.getIsB4J()) { 
_h = (int) (_h+5);};
_spacer.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_clv._asview().getWidth(),_h);
_clv._add(_spacer,(Object)(""));
// Taking the divider size off the content height keeps the new item's divider from pushing the
// content past the view and making it scroll.
_clv._sv.setScrollViewContentHeight((int) (_clv._sv.getScrollViewContentHeight()-_clv._getdividersize()));
 };
 };
return "";
}
public static boolean  _isnull(BA ba, Object _value) throws Exception{
return _value== null;
}
/**
 * Week number under a Sunday-first week; see the formula and examples before the return.
 */
public static int  _getweekofyear(BA ba, long _datetime1) throws Exception{
long _dt = 0L;
int _offset = 0;
// January 1st of the same year as _datetime1, passed through the date utilities module.
_dt = mostCurrent._dateutils._setdate(ba,anywheresoftware.b4a.keywords.Common.DateTime.GetYear(_datetime1),(int) (1),(int) (1));
_offset = 0;
// move January 1st to a Sunday, counting the days shifted
if (anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(_dt)>(int) (5)) { 
while (anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(_dt)!=anywheresoftware.b4a.keywords.Common.DateTime.DOW_SUNDAY) {
_dt = anywheresoftware.b4a.keywords.Common.DateTime.Add(_dt,(int) (0),(int) (0),(int) (1));
_offset = (int) (_offset-1);
 }
;
 }else {
while (anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(_dt)!=anywheresoftware.b4a.keywords.Common.DateTime.DOW_SUNDAY) {
_dt = anywheresoftware.b4a.keywords.Common.DateTime.Add(_dt,(int) (0),(int) (0),(int) (-1));
_offset = (int) (_offset+1);
 }
;
 };
// Week number is (day of year - 1 + offset) / 7, rounded down, plus 1. Example: Jan 1 on a Wednesday
// gives offset 3, so Jan 1 to Saturday Jan 4 are week 1 and Sunday Jan 5 is week 2. Jan 1 on a Friday
// gives offset -2, so Jan 1 and 2 yield 0 and Sunday Jan 3 yields 1.
return (int) (anywheresoftware.b4a.keywords.Common.Floor((anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfYear(_datetime1)-1+_offset)/(double)7)+1);
}
/**
 * Builds an anchored regex with one lookahead per required character class plus a no-whitespace
 * lookahead, then tests the whole password. Example: lowercase and digit with min 8, max 0 builds
 * "^(?=.*[a-z])(?=.*[0-9])(?!.*\s).{8,}$".
 */
public static boolean  _isvalidpassword(BA ba, String _password,boolean _lowercase,boolean _digit,boolean _uppercase,boolean _special,int _minlength,int _maxlength) throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _s = null;
_s = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_s.Initialize();
_s.Append("^");
if (_lowercase) { 
_s.Append("(?=.*[a-z])");};
if (_digit) { 
_s.Append("(?=.*[0-9])");};
if (_uppercase) { 
_s.Append("(?=.*[A-Z])");};
if (_special) { 
// Only these ten symbols count as special; others such as '*' or '?' are allowed but do not meet
// this rule.
_s.Append("(?=.*[~!@#$%^&+=])");};
// no whitespace allowed
_s.Append("(?!.*\\s)");
// With min 8 and max 16 the pattern ends in ".{8,16}$". With max 0 it becomes ".{8,}", an open
// upper bound. With both 0 it ends in ".*$", any length.
if (_minlength>0 || _maxlength>0) { 
_s.Append(".{");
_s.Append(BA.NumberToString(_minlength)+",");
if (_maxlength>0) { 
_s.Append(BA.NumberToString(_maxlength)+"}");}
else {
_s.Append("}");};
 }else {
_s.Append(".*");
 };
_s.Append("$");
return anywheresoftware.b4a.keywords.Common.Regex.IsMatch(_s.ToString(),_password);
}
/**
 * Does nothing unless _debuglogenabled is set; otherwise it logs the current date, time, main's
 * module name and the message.
 */
public static String  _logdebug(BA ba, String _message) throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(_debuglogenabled)) { 
return "";};
anywheresoftware.b4a.keywords.Common.LogImpl("227262979",anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+" "+anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+", in "+mostCurrent._main._modulename+":"+_message,(int) (0));
return "";
}
/**
 * Turns the stored text "null" into "", so callers never see that sentinel; it pairs with
 * _setstatevalue, which stores null as "".
 */
public static String  _getstatevalue(BA ba, String _name) throws Exception{
String _val = "";
_val = mostCurrent._statemanager._getstate(ba,_name);
if ((_val).equals("null")) { 
_val = "";};
return _val;
}

/**
 * Runs when the module's globals are set up and turns debug logging off until something sets the
 * flag again.
 */
public static String _process_globals() throws Exception{
_debuglogenabled = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Example: "é" decomposes to 'e' plus a combining acute accent, and only the 'e' is kept, so
 * "café" gives "cafe".
 */
public static String  _removeaccents(BA ba, String _s) throws Exception{
anywheresoftware.b4j.object.JavaObject _normalizer = null;
String _output = "";
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
int _l = 0;
_normalizer = new anywheresoftware.b4j.object.JavaObject();
_normalizer.InitializeStatic("java.text.Normalizer");
// decompose characters so accents become separate combining marks
_output = BA.ObjectToString(_normalizer.RunMethod("normalize",new Object[]{(Object)(_s),(Object)("NFD")}));
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sb.Initialize();
{
final int step5 = 1;
final int limit5 = (int) (_output.length()-1);
_l = (int) (0) ;
for (;_l <=limit5 ;_l = _l + step5 ) {
// Each char is tested alone against the combining-marks block, so only those marks are dropped and
// base letters and other symbols stay.
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.Regex.IsMatch("\\p{InCombiningDiacriticalMarks}",BA.ObjectToString(_output.charAt(_l))))) { 
_sb.Append(BA.ObjectToString(_output.charAt(_l)));
 };
 }
};
return _sb.ToString();
}
/**
 * Null is stored as "" so the state manager never receives a null value.
 */
public static String  _setstatevalue(BA ba, String _name,String _value) throws Exception{
String _val = "";
_val = _value;
if (_value== null) { 
_val = "";};
mostCurrent._statemanager._setstate(ba,_name,_val);
return "";
}
public static String  _enableautosizetext(BA ba, anywheresoftware.b4a.objects.ConcreteViewWrapper _view) throws Exception{
anywheresoftware.b4j.object.JavaObject _xtextviewcompat = null;
_xtextviewcompat = new anywheresoftware.b4j.object.JavaObject();
_xtextviewcompat.InitializeStatic("androidx.core.widget.TextViewCompat");
// The value 1 is TextViewCompat's uniform auto-size type, which scales the text to fit using the
// default size range.
_xtextviewcompat.RunMethod("setAutoSizeTextTypeWithDefaults",new Object[]{_view.getObject(),(Object)(1)});
return "";
}
public static String  _setviewbackgroundcolor(BA ba, anywheresoftware.b4a.objects.ConcreteViewWrapper _view,int _light,int _dark,int _focus,int _disable) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// The four colours reach ColorDrawable.Initialize2 in the order disable, dark, light, focus, and
// the drawable becomes the view background.
_cd.Initialize2(_disable,_dark,_light,_focus);
_view.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
return "";
}
/**
 * Time 0 gives "". Otherwise the whole days since _date choose the format: 0 days gives a time
 * such as "3:05 PM", 1 gives "Yesterday 3:05 PM", 2 to 179 gives "5 Mar", and 180 or more gives
 * "Mar 2021".
 */
public static String  _formatrelativetime(BA ba, long _date) throws Exception{
dateutils._period _timesince = null;
String _datestring = "";
if (_date==0) { 
return "";};
_timesince = mostCurrent._dateutils._periodbetweenindays(ba,_date,anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_datestring = "";
switch (BA.switchObjectToInt(_timesince.Days,(int) (0),(int) (1))) {
case 0: 
// These setters change the app-wide DateTime formats, and the change stays after return, so later
// DateTime.Date and Time calls elsewhere, including _formatdatestring, use them too.
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("h:mm a");
_datestring = anywheresoftware.b4a.keywords.Common.DateTime.Time(_date);
 break;
case 1: 
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("h:mm a");
_datestring = "Yesterday "+anywheresoftware.b4a.keywords.Common.DateTime.Time(_date);
 break;
default:
// Negative day counts, from dates in the future, also land here and get the "d MMM" form.
if (_timesince.Days>=180) { 
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("MMM yyyy");
_datestring = anywheresoftware.b4a.keywords.Common.DateTime.Date(_date);
 }else {
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("d MMM");
_datestring = anywheresoftware.b4a.keywords.Common.DateTime.Date(_date);
 };
 break;
}
;
return _datestring;
}
/**
 * Splits on each separator without trimming or merging. Example: "a,,b" on ',' gives ["a", "",
 * "b"], "a," gives ["a", ""], and "" gives an empty list.
 */
public static anywheresoftware.b4a.objects.collections.List  _splitstring(BA ba, String _orig,char _thechar) throws Exception{
anywheresoftware.b4a.objects.collections.List _ret = null;
String _curr = "";
char _c = '\0';
int _i = 0;
_ret = new anywheresoftware.b4a.objects.collections.List();
_ret.Initialize();
if (_orig.equals("")) { 
return _ret;
 };
if (anywheresoftware.b4a.keywords.Common.Not(_orig.contains(BA.ObjectToString(_thechar)))) { 
_ret.Add((Object)(_orig));
 }else {
_curr = "";
{
final int limit6 = (int) (_orig.length()-1);
for (_i = 0;_i <= limit6;_i++){
_c = _orig.charAt(_i);
if (_c==_thechar) { 
_ret.Add((Object)(_curr));
_curr = "";
 }else {
_curr = _curr+BA.ObjectToString(_c);
 };
 }
};
// Adds the text after the last separator, which may be "".
_ret.Add((Object)(_curr));
 };
return _ret;
}
public static String  _striphtml(BA ba, String _s) throws Exception{
// Tags are removed first; only &nbsp; is decoded, and other entities stay as they are.
return anywheresoftware.b4a.keywords.Common.Regex.Replace("<[^>]*>",_s,"").replace("&nbsp;"," ");
}
/**
 * Renders centred text in a label _width wide whose height is measured for the wrapped text, then
 * returns a snapshot; the label is never added to a layout.
 */
public static B4XViewWrapper.B4XBitmapWrapper  _createtextbitmap(BA ba, int _width,B4XViewWrapper.B4XFont _font,int _textcolor,String _text) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lblreference = null;
B4XViewWrapper _lbl = null;
B4XViewWrapper.B4XBitmapWrapper _bmp = null;
_lblreference = new anywheresoftware.b4a.objects.LabelWrapper();
_lblreference.Initialize(ba,"");
_lbl = new B4XViewWrapper();
_lbl = (anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.View)(_lblreference.getObject())));
_lbl.setFont(_font);
_lbl.setTextColor(_textcolor);
_lbl.SetTextAlignment("CENTER","CENTER");
_lbl.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_width,(int) (0));
// The height must be set before the snapshot, because the label starts with height 0.
_lbl.setHeight(new anywheresoftware.b4a.objects.StringUtils().MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),BA.ObjectToCharSequence(_text)));
_lbl.setText(BA.ObjectToCharSequence(_text));
_bmp = _lbl.Snapshot();
return _bmp;
}
/**
 * With no virtual assets folder it returns the standard android_asset URL, with the name
 * lower-cased. Otherwise it points to the unpacked copy of the asset inside that folder.
 */
public static String  _getasseturl(BA ba, String _asset) throws Exception{
anywheresoftware.b4j.object.JavaObject _fileJO = null;
String _url = "";
_fileJO = new anywheresoftware.b4j.object.JavaObject();
_fileJO.InitializeStatic("anywheresoftware.b4a.objects.streams.File");
_url = "";
if ((_fileJO.GetField("virtualAssetsFolder"))== null) { 
_url = "file:///android_asset/"+_asset.toLowerCase();
 }else {
_url = "file://"+anywheresoftware.b4a.keywords.Common.File.Combine(BA.ObjectToString(_fileJO.GetField("virtualAssetsFolder")),BA.ObjectToString(_fileJO.RunMethod("getUnpackedVirtualAssetFile",new Object[]{(Object)(_asset)})));
 };
return _url;
}
}
