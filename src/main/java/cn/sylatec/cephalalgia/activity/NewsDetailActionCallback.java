/*
 * Applies the result of collecting a news item to NewsDetailActivity. A success shows the
 * collected label, shows the returned message in brackets as the count, and disables the collect
 * button so the action cannot be repeated.
 */
package cn.sylatec.cephalalgia.activity;

import cn.sylatec.cephalalgia.R;
import cn.sylatec.sso.task.TaskListener;
import cn.sylatec.sso.util.AppUtils;

final class NewsDetailActionCallback implements TaskListener {
    private NewsDetailActivity activity;

    NewsDetailActionCallback(NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStart() {
	}

    @Override
	public final void onResult(Object result) {
		AppUtils collectResult = (AppUtils)result;
		if (collectResult != null) {
			if (collectResult.success) {
				activity.favoriteView.setText(activity.getString(R.string.collected));
				activity.supportCountView.setText("("+collectResult.message+")");
				activity.collectButton.setEnabled(false);
			} else {
				AppUtils.showToast(activity.context, collectResult.message);
			}
		} else {
			AppUtils.showToast(activity.context, activity.getString(R.string.collect_news_failed));
		}
	}
}
