package cn.sylatec.common.imageview.zoom;

import java.util.Observable;

/**
 * Pan and zoom of the picture: the centre (x, y) as a 0..1 fraction of the bitmap and the zoom
 * scale. Each setter marks the position changed; notifyObservers redraws.
 */
public final class ZoomPosition extends Observable {

	private float x;
	private float y;
	private float scale;

	public final float getX() {
		return x;
	}

	public final void setX(float x) {
		if (x != this.x) {
			this.x = x;
			setChanged();
		}
	}

	public final float getY() {
		return y;
	}

	public final void setY(float y) {
		if (y != this.y) {
			this.y = y;
			setChanged();
		}
	}

	public final float getScale() {
		return scale;
	}

	public final void setScale(float scale) {
		if (scale != this.scale) {
			this.scale = scale;
			setChanged();
		}
	}

	/**
	 * Horizontal zoom for the aspect quotient (bitmap aspect / view aspect) of ZoomState.
	 */
	public final float getXRatio(float aspect) {
		return Math.min(scale, scale * aspect);
	}

	/**
	 * Vertical zoom for the aspect quotient of ZoomState.
	 */
	public final float getYRatio(float aspect) {
		return Math.min(scale, scale / aspect);
	}
}
