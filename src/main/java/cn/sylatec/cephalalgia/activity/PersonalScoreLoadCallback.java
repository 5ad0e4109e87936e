/*
 * Applies a first or refreshed points load to PersonalScoreActivity. The GiftPage result replaces
 * giftPages, sets the page count and the score, and puts a fresh ScoreAdapter on the
 * pull-to-refresh list. It shares isLoading, retryNeeded, giftPages, adapter and footerView with
 * PersonalScoreMoreCallback. That callback appends later pages to giftPages and this adapter, so
 * they must come from a successful load first.
 */
package cn.sylatec.cephalalgia.activity;

import android.view.View;

import cn.sylatec.cephalalgia.adapter.ScoreAdapter;
import cn.sylatec.cephalalgia.model.GiftPage;
import cn.sylatec.sso.callback.TaskCallback;
import cn.sylatec.sso.util.AppUtils;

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
        // pullToRefresh.onRefreshComplete() runs first, for every result including null.
        activity.pullToRefresh.onRefreshComplete();
        // Setting isLoading to true lets the scroll listener ask for the next page again.
        activity.isLoading = true;
        activity.updateFooter(activity.isLoading);
        if (null != activity.progressDialog) {
            activity.progressDialog.dismiss();
        }
        // The result replaces the gift pages; null leaves the adapter in place and flags a retry.
        activity.giftPages = (GiftPage) obj;
        if (activity.giftPages != null) {
            activity.retryNeeded = false;
            if (activity.giftPages.isSuccess()) {
                // ten items per page
                activity.paging.setPageCount(activity.giftPages.getCount()/10);
                activity.showScore(activity.giftPages.getPoint());
                activity.adapter = new ScoreAdapter(activity.context,
                        activity.giftPages,activity.selectListener);
                activity.pullToRefresh.setAdapter(activity.adapter);
                // The footer is added only while fewer than two footers exist, so repeated loads
                // do not stack it.
                if(activity.listView.getFooterViewsCount()<2){
                    activity.listView.addFooterView(activity.footerView);
                }
                activity.footerView.setVisibility(View.VISIBLE);
                // When every gift is already loaded, the footer is removed again at once.
                if (activity.giftPages.isAllLoaded()) {
                    activity.listView.removeFooterView(activity.footerView);
                }
            }
        } else {
            activity.retryNeeded = true;
        }
    }

}
