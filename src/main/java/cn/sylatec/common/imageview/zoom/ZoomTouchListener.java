package cn.sylatec.common.imageview.zoom;

import android.view.MotionEvent;
import android.view.View;

/**
 * A drag on the picture pans it through the ZoomController, by the distance as a fraction of the
 * view's size.
 */
public final class ZoomTouchListener implements View.OnTouchListener {

	private ZoomController controller;
	private float lastX;
	private float lastY;

	public final void setController(ZoomController controller) {
		this.controller = controller;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastX = x;
			lastY = y;
			break;
		case MotionEvent.ACTION_MOVE:
			controller.pan((lastX - x) / view.getWidth(), (lastY - y) / view.getHeight());
			lastX = x;
			lastY = y;
			break;
		}
		return true;
	}
}
