/*
 * Applies a favorite-state check to NewsDetailActivity. A successful result shows the collected
 * label and disables the collect button. A non-success result changes nothing, and a null result
 * runs the check again.
 */
package cn.sylatec.cephalalgia.activity;

import cn.sylatec.cephalalgia.MyApplication;
import cn.sylatec.cephalalgia.R;
import cn.sylatec.cephalalgia.api.SupportApi;
import cn.sylatec.cephalalgia.task.FetchSupportStateTask;
import cn.sylatec.sso.task.TaskListener;
import cn.sylatec.sso.util.AppUtils;

final class NewsDetailStatusCallback implements TaskListener {
    private NewsDetailActivity activity;

    NewsDetailStatusCallback(NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStart() {
	}

    @Override
	public final void onResult(Object result) {
		AppUtils collectResult = (AppUtils)result;
		if (collectResult != null) {
            // A non-success answer leaves the button enabled so the user can still collect the
            // item.
            if (collectResult.success) {
				activity.favoriteView.setText(activity.getString(R.string.collected));
				activity.collectButton.setEnabled(false);
			}
			
		} else {
			// A null result starts a FetchSupportStateTask with the news id and the account token, which
			// reports to favoriteCheckListener.
			SupportApi newsApi = new SupportApi(activity.context);
			FetchSupportStateTask statusTask = new FetchSupportStateTask(activity.favoriteCheckListener,newsApi);
			// The order is fixed: the news id first, then the token.
			String[] params = new String[2];
			params[0] = activity.newsId;
			// Needs a logged-in account, because MyApplication.account must be non-null to supply
			// the token.
			params[1] = MyApplication.account.getToken();
			statusTask.execute(params);
		}
	}
}
