/*
 * Shows a progress dialog when the fetch starts and closes it when the result arrives. The
 * DetailInfo is stored in activity.magazine even when it is null, and MagzineCnClickListener
 * ignores taps while it is null.
 */
package cn.sylatec.cephalalgia.activity;

import cn.sylatec.cephalalgia.model.DetailInfo;
import cn.sylatec.sso.task.TaskCallback;
import cn.sylatec.sso.util.AppUtils;

/**
 * Binds the result of the detail fetch to the Chinese detail screen: title, authors, and volume,
 * issue and pages.
 */
final class MagzineCnDetailCallback implements TaskCallback {

	private MagzineCnDetailActivity activity;

	MagzineCnDetailCallback(MagzineCnDetailActivity activity) {
		this.activity = activity;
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
			// The subtitle passes through HttpUtils.filterN before it is shown, and the summary,
			// not a date, fills dateView.
			this.activity.titleView.setText(android.support.v4.a.HttpUtils.filterN(this.activity.magazine
					.getSubtitle()));
			this.activity.authorView.setText(this.activity.magazine.getAuthors());
			this.activity.dateView.setText(this.activity.magazine.getSummary());
		}
	}
}
