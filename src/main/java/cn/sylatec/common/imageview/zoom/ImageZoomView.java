/*
 * Draws a bitmap that is scaled and panned according to a ZoomPosition, which it observes, and a
 * ZoomState, which it owns. The state holds the bitmap's aspect ratio against the view's and is
 * recomputed on setBitmap and on layout. Any notification from the position triggers a redraw.
 * onDraw maps the view onto a source window in bitmap pixels, then trims both rectangles where
 * that window passes the bitmap's edges.
 */
package cn.sylatec.common.imageview.zoom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import java.util.Observable;
import java.util.Observer;

public class ImageZoomView extends View implements Observer {

	private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
	private final Rect srcRect = new Rect();
	private final Rect dstRect = new Rect();

	private Bitmap bitmap;
	private final ZoomState zoomState = new ZoomState();
	private ZoomPosition position;

	public ImageZoomView(Context paramContext, AttributeSet paramAttributeSet) {
		super(paramContext, paramAttributeSet);
	}

	public final ZoomState getZoomState() {
		return zoomState;
	}

	/**
	 * Called before layout, width and height are 0, so the scale computed here is recomputed in
	 * onLayout once the size is known.
	 */
	public final void setBitmap(Bitmap paramBitmap) {
		bitmap = paramBitmap;
		zoomState.updateScale(getWidth(), getHeight(), bitmap.getWidth(),
				bitmap.getHeight());
		zoomState.notifyObservers();
		invalidate();
	}

	public final void setPosition(ZoomPosition paramZoomPosition) {
		if (position != null)
			position.deleteObserver(this);
		position = paramZoomPosition;
		position.addObserver(this);
		invalidate();
	}

	protected void onDraw(Canvas canvas) {
		if ((bitmap == null) || (position == null)) {
			return;
		}
		float scale = zoomState.getScale();
		int width = getWidth();
		int height = getHeight();
		int bitmapWidth = bitmap.getWidth();
		int bitmapHeight = bitmap.getHeight();
		float positionX = position.getX();
		float positionY = position.getY();
		float xRatio = position.getXRatio(scale);
		float yRatio = position.getYRatio(scale);
		// newXRatio is screen pixels per bitmap pixel, so the source window is bitmapWidth /
		// xRatio wide. For example, a 480-wide view, a 960-wide bitmap and xRatio 2 give newXRatio
		// 1. At positionX 0.5, the source then runs from 240 to 720.
		float newXRatio = width * xRatio / bitmapWidth;
		float newYRatio = height * yRatio /bitmapHeight; 
		srcRect.left =  (int) (positionX * bitmapWidth - width/(newXRatio * 2));
		srcRect.top = (int) (positionY * bitmapHeight - height/(newYRatio * 2));
		srcRect.right = (int) (width/newXRatio + srcRect.left);
		srcRect.bottom = (int) (height/newYRatio + srcRect.top);
		// The canvas is the view's own, so the destination starts at 0, 0 whatever the offset.
		dstRect.left = 0;
		dstRect.top = 0;
		dstRect.right = width;
		dstRect.bottom = height;
		// Where the window passes the bitmap's left edge, the missing pixels times newXRatio push
		// the destination's left inward. This leaves a blank margin instead of stretching the
		// image; the other three edges are handled the same way.
		if (srcRect.left < 0) {
			dstRect.left += -srcRect.left * newXRatio;
			srcRect.left = 0;
		}
		if (srcRect.right > bitmapWidth) {
			dstRect.right -= newXRatio * (srcRect.right - bitmapWidth);
			srcRect.right = bitmapWidth;
		}
		if (srcRect.top < 0) {
			dstRect.top += -srcRect.top * newYRatio;
			srcRect.top = 0;
		}
		if (srcRect.bottom > bitmapHeight) {
			dstRect.bottom -= newYRatio * (srcRect.bottom - bitmapHeight);
			srcRect.bottom = bitmapHeight;
		}
		canvas.drawBitmap(bitmap, srcRect, dstRect, paint);
	}

	protected void onLayout(boolean changed, int left, int top,
			int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// Recomputing here keeps the scale in step with size changes; notifying lets the
		// controller, which observes the state, reclamp the position.
		if (bitmap != null) {
			zoomState.updateScale(right - left, bottom - top,
					bitmap.getWidth(), bitmap.getHeight());
			zoomState.notifyObservers();
		}
	}

	/**
	 * Any notification from the observed position only triggers a redraw.
	 */
	public void update(Observable paramObservable, Object paramObject) {
		invalidate();
	}
}
