/*
 * Observable holding the bitmap's aspect ratio divided by the view's; for example, a 2:1 bitmap in
 * a 1:1 view gives 2. It flags a change only when the value differs, and leaves notifying to the
 * caller.
 */
package cn.sylatec.common.imageview.zoom;

import java.util.Observable;

public final class ZoomState extends Observable {

	private float scale;

	public final float getScale() {
		return scale;
	}

	public final void updateScale(float viewWidth, float viewHeight,
			float bitmapWidth, float bitmapHeight) {
		float newScale = bitmapWidth / bitmapHeight / (viewWidth / viewHeight);
		if (newScale != scale) {
			scale = newScale;
			setChanged();
		}
	}
}
