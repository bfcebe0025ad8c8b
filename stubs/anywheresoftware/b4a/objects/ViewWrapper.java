// Stand-in for the B4A runtime's ViewWrapper: what every view wrapper shares. Width and height are the layout
// parameters last set, read back at once with no layout pass.
package anywheresoftware.b4a.objects;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public int getWidth() {
		return BALayout.params(getObject()).width;
	}
	public void setWidth(int width) {
		ViewGroup.LayoutParams p = BALayout.params(getObject());
		p.width = width;
		getObject().setLayoutParams(p);
	}
	public int getHeight() {
		return BALayout.params(getObject()).height;
	}
	public void setHeight(int height) {
		ViewGroup.LayoutParams p = BALayout.params(getObject());
		p.height = height;
		getObject().setLayoutParams(p);
	}
	/**
	 * The duration is ignored in this stub and the new layout is set at once, unlike B4A, where
	 * the view moves to it over that many milliseconds.
	 */
	public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
		ViewGroup.LayoutParams p = BALayout.params(getObject());
		if (p instanceof BALayout.LayoutParams) {
			((BALayout.LayoutParams) p).left = left;
			((BALayout.LayoutParams) p).top = top;
		}
		p.width = width;
		p.height = height;
		getObject().setLayoutParams(p);
	}
	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}
	public void setEnabled(boolean enabled) {
		getObject().setEnabled(enabled);
	}
	public void setBackground(Drawable drawable) {
		getObject().setBackground(drawable);
	}
	public Object getParent() {
		return getObject().getParent();
	}
	public void RemoveView() {
		((ViewGroup) getObject().getParent()).removeView(getObject());
	}
}
