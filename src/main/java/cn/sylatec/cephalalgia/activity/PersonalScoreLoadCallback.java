package cn.sylatec.cephalalgia.activity;

import android.view.View;

import cn.sylatec.cephalalgia.adapter.ScoreAdapter;
import cn.sylatec.sso.callback.TaskCallback;
import cn.sylatec.sso.util.AppUtils;
import com.handmark.pulltorefresh.library.a_2;

final class PersonalScoreLoadCallback implements TaskCallback {
    private PersonalScoreActivity activity;

    PersonalScoreLoadCallback(PersonalScoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStart() {
        if (activity.progressDialog == null) {
            activity.progressDialog = AppUtils
                    .showProgressDialog(activity.activity);
        }
    }

    @Override
    public final void onResult(Object obj) {
        // pullToRefresh.o() runs first, for every result including null.
        activity.pullToRefresh.o();
        activity.isLoading = true;
        activity.updateFooter(activity.isLoading);
        if (null != activity.progressDialog) {
            activity.progressDialog.dismiss();
        }
        // The result replaces the gift pages; null leaves the adapter in place and flags a retry.
        activity.giftPages = (a_2) obj;
        if (activity.giftPages != null) {
            activity.retryNeeded = false;
            if (activity.giftPages.c()) {
                // ten items per page
                activity.paging.setPageCount(activity.giftPages.b()/10);
                activity.showScore(activity.giftPages.d());
                activity.adapter = new ScoreAdapter(activity.context,
                        activity.giftPages,activity.selectListener);
                activity.pullToRefresh.a(activity.adapter);
                // Adds the footer only while fewer than two footers exist, so repeated loads do
                // not stack it.
                if(activity.listView.getFooterViewsCount()<2){
                    activity.listView.addFooterView(activity.footerView);
                }
                activity.footerView.setVisibility(View.VISIBLE);
                // When e() is true the footer is removed again right after being shown.
                if (activity.giftPages.e()) {
                    activity.listView.removeFooterView(activity.footerView);
                }
            }
        } else {
            activity.retryNeeded = true;
        }
    }

}
