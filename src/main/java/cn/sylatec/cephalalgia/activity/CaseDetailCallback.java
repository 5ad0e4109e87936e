package cn.sylatec.cephalalgia.activity;

import cn.sylatec.cephalalgia.api.SupportApi;
import cn.sylatec.cephalalgia.task.FetchSupportCountTask;
import cn.sylatec.sso.task.TaskCallback;
import cn.sylatec.sso.util.AppUtils;

final class CaseDetailCallback implements TaskCallback {

	private CaseDetailActivity activity;

	CaseDetailCallback(CaseDetailActivity activity) {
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
				// Only a success updates the support count, with the message wrapped in brackets.
				activity.supportCountView.setText("("+collectResult.message+")");
			}
			
		} else {
			// A null result starts FetchSupportCountTask again with the article id, which reports to
			// supportCountCallback.
			SupportApi api = new SupportApi(activity.context);
			FetchSupportCountTask task = new FetchSupportCountTask(activity.supportCountCallback,api);
			task.execute(new String[]{activity.articleId});
		}
	}

    
}
