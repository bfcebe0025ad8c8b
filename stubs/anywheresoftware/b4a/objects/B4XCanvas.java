// Stand-in for the B4A XUI library's B4XCanvas: draws on a bitmap of the view's size, which starts as the view
// shows and becomes the view's background; with its B4XPath and B4XRect.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import anywheresoftware.b4a.BA;

public class B4XCanvas {
	private View view;
	private Bitmap bitmap;
	private Canvas canvas;
	private final B4XRect target = new B4XRect();

	public void Initialize(B4XViewWrapper view) {
		this.view = view.getObject();
		bitmap = view.Snapshot().getObject();
		canvas = new Canvas(bitmap);
		target.Initialize(0, 0, bitmap.getWidth(), bitmap.getHeight());
		this.view.setBackground(new BitmapDrawable(this.view.getResources(), bitmap));
	}
	public B4XRect getTargetRect() {
		return target;
	}
	private static Paint paint(int color, boolean filled, float strokeWidth) {
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
		p.setColor(color);
		p.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
		p.setStrokeWidth(strokeWidth);
		return p;
	}
	private Paint textPaint(B4XViewWrapper.B4XFont font, int color) {
		Paint p = paint(color, true, 0);
		p.setTypeface(font.typeface);
		p.setTextSize(font.size * view.getResources().getDisplayMetrics().density);
		return p;
	}
	public void ClipPath(B4XPath path) {
		canvas.save();
		canvas.clipPath(path.path);
	}
	public void RemoveClip() {
		canvas.restore();
	}
	public void DrawBitmap(Bitmap b, B4XRect dest) {
		canvas.drawBitmap(b, null, dest.rect, paint(0xFF000000, true, 0));
	}
	public void DrawCircle(float x, float y, float radius, int color, boolean filled, float strokeWidth) {
		canvas.drawCircle(x, y, radius, paint(color, filled, strokeWidth));
	}
	public void DrawRect(B4XRect rect, int color, boolean filled, float strokeWidth) {
		canvas.drawRect(rect.rect, paint(color, filled, strokeWidth));
	}
	public void DrawText(BA ba, String text, float x, float y, B4XViewWrapper.B4XFont font, int color, Paint.Align align) {
		Paint p = textPaint(font, color);
		p.setTextAlign(align);
		canvas.drawText(text, x, y, p);
	}
	/** The bounds of the text, relative to its baseline. */
	public B4XRect MeasureText(String text, B4XViewWrapper.B4XFont font) {
		Rect r = new Rect();
		textPaint(font, 0).getTextBounds(text, 0, text.length(), r);
		B4XRect b = new B4XRect();
		b.Initialize(r.left, r.top, r.right, r.bottom);
		return b;
	}
	public void Invalidate() {
		view.invalidate();
	}
	/** A copy of what is drawn. */
	public B4XViewWrapper.B4XBitmapWrapper CreateBitmap() {
		return B4XViewWrapper.B4XBitmapWrapper.wrap(bitmap.copy(Bitmap.Config.ARGB_8888, false));
	}
	public void Release() {
		canvas = null;
		bitmap = null;
	}

	public static class B4XPath {
		Path path;

		public void InitializeOval(B4XRect r) {
			path = new Path();
			path.addOval(r.rect, Path.Direction.CW);
		}
		public void InitializeRoundedRect(B4XRect r, float radius) {
			path = new Path();
			path.addRoundRect(r.rect, radius, radius, Path.Direction.CW);
		}
	}

	public static class B4XRect {
		final RectF rect = new RectF();

		public void Initialize(float left, float top, float right, float bottom) {
			rect.set(left, top, right, bottom);
		}
		public float getCenterX() {
			return rect.centerX();
		}
		public float getCenterY() {
			return rect.centerY();
		}
		public float getWidth() {
			return rect.width();
		}
		public float getHeight() {
			return rect.height();
		}
		public float getTop() {
			return rect.top;
		}
	}
}
