// Stand-in for the B4A xCustomListView library: a base panel holding a ScrollView whose content panel holds the
// items one below the other, each followed by a divider.
package b4a.example3;

import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import java.util.ArrayList;

public class customlistview {
	public B4XViewWrapper _sv = new B4XViewWrapper();
	private final B4XViewWrapper base = new B4XViewWrapper();
	private final BALayout content;
	private final ArrayList<_clvitem> items = new ArrayList<>();

	public static class _clvitem {
		public B4XViewWrapper Panel;
		public int Offset;
	}

	/** A list of the given size, ready to be added to a parent. */
	public customlistview(BA ba, int width, int height) {
		ScrollView sv = new ScrollView(ba.context);
		content = new BALayout(ba.context);
		sv.addView(content, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 0));
		BALayout panel = new BALayout(ba.context);
		panel.addView(sv, new BALayout.LayoutParams(0, 0, width, height));
		base.setObject(panel);
		base.SetLayoutAnimated(0, 0, 0, width, height);
		_sv.setObject(sv);
	}
	public B4XViewWrapper _asview() {
		return base;
	}
	public int _getsize() {
		return items.size();
	}
	public _clvitem _getrawlistitem(int index) {
		return items.get(index);
	}
	public float _getdividersize() {
		return Common.DipToCurrent(2);
	}
	/** Adds the panel below the last item; the content grows by its height and the divider. */
	public void _add(B4XViewWrapper panel, Object value) {
		// The value is ignored in this stub, unlike xCustomListView, where each item keeps it and
		// GetValue returns it.
		_clvitem item = new _clvitem();
		item.Panel = panel;
		item.Offset = _sv.getScrollViewContentHeight();
		content.addView(panel.getObject(), new BALayout.LayoutParams(0, item.Offset, base.getWidth(), panel.getHeight()));
		items.add(item);
		_sv.setScrollViewContentHeight((int) (item.Offset + panel.getHeight() + _getdividersize()));
	}
}
