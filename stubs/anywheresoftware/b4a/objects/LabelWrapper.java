// Stand-in for the B4A runtime's LabelWrapper, over a TextView. The text size is in the unit that
// TextView.setTextSize(float) takes (sp), both ways.
package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

public class LabelWrapper extends ViewWrapper<TextView> {
	/**
	 * The event name is ignored, so this stub's label raises no events, unlike B4A, where the name
	 * is the prefix of its event subs.
	 */
	public void Initialize(BA ba, String eventName) {
		setObject(new TextView(ba.context));
	}
	public String getText() {
		return getObject().getText().toString();
	}
	public void setText(CharSequence text) {
		getObject().setText(text);
	}
	public Typeface getTypeface() {
		return getObject().getTypeface();
	}
	public void setTypeface(Typeface typeface) {
		getObject().setTypeface(typeface);
	}
	public float getTextSize() {
		return getObject().getTextSize() / TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 1,
				getObject().getResources().getDisplayMetrics());
	}
	public void setTextSize(float size) {
		getObject().setTextSize(size);
	}
	public int[] getPadding() {
		TextView v = getObject();
		return new int[] {v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), v.getPaddingBottom()};
	}
	public void setPadding(int[] p) {
		getObject().setPadding(p[0], p[1], p[2], p[3]);
	}
}
