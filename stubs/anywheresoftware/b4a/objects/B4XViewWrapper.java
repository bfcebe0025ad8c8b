// Stand-in for the B4A XUI library's B4XViewWrapper (any view), with its XUI, B4XBitmapWrapper and B4XFont.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class B4XViewWrapper extends ViewWrapper<View> {
	public void setColor(int color) {
		getObject().setBackgroundColor(color);
	}
	public void setText(CharSequence text) {
		((TextView) getObject()).setText(text);
	}
	public void setTextColor(int color) {
		((TextView) getObject()).setTextColor(color);
	}
	public void setFont(B4XFont font) {
		((TextView) getObject()).setTypeface(font.typeface);
		((TextView) getObject()).setTextSize(font.size);
	}
	/** vertical: TOP, CENTER or BOTTOM; horizontal: LEFT, CENTER or RIGHT. */
	public void SetTextAlignment(String vertical, String horizontal) {
		((TextView) getObject()).setGravity(
				(vertical.equals("TOP") ? Gravity.TOP : vertical.equals("BOTTOM") ? Gravity.BOTTOM : Gravity.CENTER_VERTICAL)
				| (horizontal.equals("LEFT") ? Gravity.LEFT : horizontal.equals("RIGHT") ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL));
	}
	/** The view drawn at its size. */
	public B4XBitmapWrapper Snapshot() {
		View v = getObject();
		int w = getWidth(), h = getHeight();
		v.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
		v.layout(v.getLeft(), v.getTop(), v.getLeft() + w, v.getTop() + h);
		Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		v.draw(new Canvas(b));
		return B4XBitmapWrapper.wrap(b);
	}
	private View scrollContent() {
		return ((ScrollView) getObject()).getChildAt(0);
	}
	public int getScrollViewContentHeight() {
		return scrollContent().getLayoutParams().height;
	}
	public void setScrollViewContentHeight(int height) {
		scrollContent().getLayoutParams().height = height;
		scrollContent().requestLayout();
	}

	public static class XUI {
		public final int Color_White = 0xFFFFFFFF;

		/**
		 * The event name is ignored, so this stub's panel raises no events, unlike XUI, where the
		 * name is the prefix of the panel's event subs.
		 */
		public B4XViewWrapper CreatePanel(BA ba, String eventName) {
			B4XViewWrapper p = new B4XViewWrapper();
			p.setObject(new BALayout(ba.context));
			return p;
		}
		public B4XFont CreateFont(Typeface typeface, float size) {
			return new B4XFont(typeface, size);
		}
		public boolean getIsB4J() {
			return false;
		}
	}

	public static class B4XFont {
		final Typeface typeface;
		final float size;

		B4XFont(Typeface typeface, float size) {
			this.typeface = typeface;
			this.size = size;
		}
	}

	public static class B4XBitmapWrapper extends AbsObjectWrapper<Bitmap> {
		public float getWidth() {
			return getObject().getWidth();
		}
		public float getHeight() {
			return getObject().getHeight();
		}
		public B4XBitmapWrapper Crop(int left, int top, int width, int height) {
			return wrap(Bitmap.createBitmap(getObject(), left, top, width, height));
		}
		public B4XBitmapWrapper Resize(int width, int height, boolean keepAspectRatio) {
			if (keepAspectRatio) {
				float scale = Math.min(width / getWidth(), height / getHeight());
				width = Math.round(getWidth() * scale);
				height = Math.round(getHeight() * scale);
			}
			return wrap(Bitmap.createScaledBitmap(getObject(), width, height, true));
		}
		static B4XBitmapWrapper wrap(Bitmap b) {
			B4XBitmapWrapper w = new B4XBitmapWrapper();
			w.setObject(b);
			return w;
		}
	}
}
