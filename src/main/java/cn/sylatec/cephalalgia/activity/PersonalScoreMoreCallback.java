package cn.sylatec.cephalalgia.activity;

import cn.sylatec.sso.callback.TaskCallback;
import com.handmark.pulltorefresh.library.a_2;

final class PersonalScoreMoreCallback implements TaskCallback {
    private PersonalScoreActivity activity;

    PersonalScoreMoreCallback(PersonalScoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onResult(Object obj) {
        a_2 result = (a_2) obj;
        if (null != result) {
            activity.retryNeeded = false;
            if (result.c()) {
                activity.isLoading = true;
                activity.updateFooter(activity.isLoading);
                // Adds result.a() to the loaded gift pages and refreshes the current adapter
                // rather than creating a new one.
                activity.giftPages.b(result.a());
                activity.adapter.notifyDataSetChanged();
                if (activity.giftPages.e()) {
                    activity.listView.removeFooterView(activity.footerView);
                }
            }
        } else {

            activity.isLoading = true;
            activity.retryNeeded = true;
            activity.updateFooter(activity.isLoading);
            // A null result steps the page back by one, e.g. 3 to 2, and flags a retry.
            int page = activity.paging.getCurrentPage();
            activity.paging.setCurrentPage(page-1);
        }
    }

}
