/*
 * Changes a ZoomPosition for pan and zoom requests and keeps it within limits, reading the
 * aspect-ratio scale from a ZoomState it observes. Each pan or zoom updates the position, clamps
 * the zoom to between 1 and 16 and the centre so the visible window stays on the image, then
 * notifies the position's observers. setState must be called before pan, zoom or any clamping,
 * since they all read the state's scale.
 */
package cn.sylatec.common.imageview.zoom;

import java.util.Observable;
import java.util.Observer;

public final class ZoomController implements Observer {

	private final ZoomPosition position = new ZoomPosition();

	private ZoomState state;

	/**
	 * With ratio f the view shows 1/f of the image on that axis, so the centre may move 0.5·(1 −
	 * 1/f) from the middle. For example, f = 2 gives 0.25, so x stays between 0.25 and 0.75;
	 * ratios of 1 or less give 0 and pin the centre.
	 */
	private static float computeMargin(float f) {
		return Math.max(0.0F, 0.5F * ((f - 1.0F) / f));
	}

	private void clampScale() {
		if (position.getScale() < 1.0F)
			position.setScale(1.0F);
		else if (position.getScale() > 16.0F)
			position.setScale(16.0F);
	}

	private void clampPosition() {
		float f1 = state.getScale();
		float f2 = position.getXRatio(f1);
		float f3 = position.getYRatio(f1);
		float f4 = 0.5F - computeMargin(f2);
		float f5 = 0.5F + computeMargin(f2);
		float f6 = 0.5F - computeMargin(f3);
		float f7 = 0.5F + computeMargin(f3);
		if (position.getX() < f4)
			position.setX(f4);
		if (position.getX() > f5)
			position.setX(f5);
		if (position.getY() < f6)
			position.setY(f6);
		if (position.getY() > f7)
			position.setY(f7);
	}

	public final ZoomPosition getPosition() {
		return position;
	}

	public final void pan(float dx, float dy) {
		float f = state.getScale();
		float x = position.getX();
		// dx is divided by the ratio, so at ratio 2 a move of 0.2 shifts the centre by 0.1 of the
		// image.
		position.setX(x + dx / position.getXRatio(f));
		float y = position.getY();
		position.setY(y + dy / position.getYRatio(f));
		clampPosition();
		position.notifyObservers();
	}

	public final void zoom(float factor, float focusX, float focusY) {
		float f1 = state.getScale();
		float scale = position.getScale();
		float xRatio = position.getXRatio(f1);
		float yRatio = position.getYRatio(f1);
		position.setScale(scale * factor);
		// The zoom is clamped before the ratios are read again, so the position is then clamped
		// against the zoom actually used.
		clampScale();
		float f5 = position.getXRatio(f1);
		float f6 = position.getYRatio(f1);
		// the focus offset is weighted by zero, so the position only gets re-clamped
		float f7 = 0.0F * (1.0F / xRatio - 1.0F / f5);
		position.setX(f7 + position.getX());
		float f8 = 0.0F * (1.0F / yRatio - 1.0F / f6);
		position.setY(f8 + position.getY());
		clampPosition();
		position.notifyObservers();
	}

	public final void setState(ZoomState paramZoomState) {
		if (state != null)
			state.deleteObserver(this);
		state = paramZoomState;
		state.addObserver(this);
	}

	/**
	 * When the state's scale changes, the current position is reclamped to fit the new proportions
	 * without notifying the view.
	 */
	public final void update(Observable paramObservable, Object paramObject) {
		clampScale();
		clampPosition();
	}
}
