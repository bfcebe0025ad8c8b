// Stand-in for the B4A StringUtils library: the height that a text needs in a TextView at its present width.
package anywheresoftware.b4a.objects;

import android.text.StaticLayout;
import android.widget.TextView;

import anywheresoftware.b4a.BALayout;

public class StringUtils {
	public int MeasureMultilineTextHeight(TextView view, CharSequence text) {
		int width = BALayout.params(view).width - view.getPaddingLeft() - view.getPaddingRight();
		return StaticLayout.Builder.obtain(text, 0, text.length(), view.getPaint(), Math.max(0, width))
				.setIncludePad(view.getIncludeFontPadding())
				.setLineSpacing(view.getLineSpacingExtra(), view.getLineSpacingMultiplier()).build().getHeight()
				+ view.getPaddingTop() + view.getPaddingBottom();
	}
}
