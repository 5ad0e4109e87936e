/*
 * Each click zooms out by a factor of 0.8 about the centre; one click in and one out leaves 0.96
 * of the scale.
 */
package cn.sylatec.common.imageview;

import android.view.View;

final class ZoomOutClickListener implements View.OnClickListener {

	private PictureViewer viewer;

	ZoomOutClickListener(PictureViewer viewer) {
		this.viewer = viewer;
	}

	public final void onClick(View paramView) {
		viewer.zoomController.zoom(0.8F, 0.5F, 0.5F);
	}
}
