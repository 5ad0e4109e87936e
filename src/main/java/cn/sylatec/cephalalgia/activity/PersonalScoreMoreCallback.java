/*
 * Applies a next-page result to PersonalScoreActivity. It relies on giftPages and adapter having
 * been set by an earlier successful load. A successful page is appended, and the footer is removed
 * once all gifts are loaded.
 */
package cn.sylatec.cephalalgia.activity;

import cn.sylatec.cephalalgia.model.GiftPage;
import cn.sylatec.sso.callback.TaskCallback;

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
        GiftPage result = (GiftPage) obj;
        if (null != result) {
            activity.retryNeeded = false;
            // A non-null result that is not a success clears retryNeeded but leaves isLoading and
            // the page counter unchanged.
            if (result.isSuccess()) {
                activity.isLoading = true;
                activity.updateFooter(activity.isLoading);
                // Adds result.getGifts() to the loaded gift pages and refreshes the current adapter
                // rather than creating a new one.
                activity.giftPages.addGifts(result.getGifts());
                activity.adapter.notifyDataSetChanged();
                if (activity.giftPages.isAllLoaded()) {
                    activity.listView.removeFooterView(activity.footerView);
                }
            }
        } else {

            // A null result flags a retry and re-enables loading. It steps the page counter back
            // by one, for example from 3 to 2, so the same page is asked for again.
            activity.isLoading = true;
            activity.retryNeeded = true;
            activity.updateFooter(activity.isLoading);
            int page = activity.paging.getCurrentPage();
            activity.paging.setCurrentPage(page-1);
        }
    }

}
