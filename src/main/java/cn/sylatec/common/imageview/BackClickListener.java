/*
 * Closes the PictureViewer it holds by calling finish when its view, the back button, is clicked.
 */
package cn.sylatec.common.imageview;

import android.view.View;

final class BackClickListener implements View.OnClickListener {

	private PictureViewer activity;

	BackClickListener(PictureViewer activity) {
		this.activity = activity;
	}

	public final void onClick(View paramView) {
		activity.finish();
	}
}
