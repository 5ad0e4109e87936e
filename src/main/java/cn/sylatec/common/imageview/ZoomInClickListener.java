/*
 * Each click zooms the viewer's image in by a factor of 1.2, with the view centre as focus.
 */
package cn.sylatec.common.imageview;

import android.view.View;

final class ZoomInClickListener implements View.OnClickListener {

	private PictureViewer viewer;

	ZoomInClickListener(PictureViewer viewer) {
		this.viewer = viewer;
	}

	public final void onClick(View paramView) {
		viewer.zoomController.zoom(1.2F, 0.5F, 0.5F);
	}
}
