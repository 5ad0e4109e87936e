/*
 * Task callback for MagzineEnDetailActivity. onStart stores a progress dialog in the activity.
 * onResult dismisses that dialog, keeps the result as the activity's magazine and, when it is not
 * null, fills the title, volume and issue views.
 */
package cn.sylatec.cephalalgia.activity;

import cn.sylatec.cephalalgia.model.DetailInfo;
import cn.sylatec.sso.task.TaskCallback;
import cn.sylatec.sso.util.AppUtils;

final class MagzineEnDetailCallback implements TaskCallback {
	
	private MagzineEnDetailActivity activity;
	
	MagzineEnDetailCallback(MagzineEnDetailActivity paramMagzineEnDetailActivity) {
		this.activity = paramMagzineEnDetailActivity;
	}

	@Override
	public final void onStart() {
		this.activity.progressDialog = AppUtils
				.showProgressDialog(this.activity.activity);
	}

	@Override
	public final void onResult(Object paramObject) {
		if (this.activity.progressDialog != null) {
			this.activity.progressDialog.dismiss();
		}
		this.activity.magazine = ((DetailInfo) paramObject);
		if (this.activity.magazine != null) {
			this.activity.titleView.setText(android.support.v4.a.HttpUtils.filterN(this.activity.magazine
					.getSubtitle()));
			// The two parts are joined with one space, so authors "Li" and summary "Vol 3" show
			// "Li Vol 3"; a null part prints as "null".
			this.activity.volumeView.setText(this.activity.magazine
					.getAuthors()
					+ " " + this.activity.magazine.getSummary());
			this.activity.issueView.setText(android.support.v4.a.HttpUtils.filterN(this.activity.magazine
					.getTitle()));
		}
	}
}
