package cn.sylatec.cephalalgia.activity;

import android.widget.AbsListView;

final class PersonalScoreScrollListener implements AbsListView.OnScrollListener {
    private PersonalScoreActivity activity;

    PersonalScoreScrollListener(PersonalScoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
        // Loads more only when isLoading is true and the last row is visible, e.g. first 10 +
        // visible 5 == total 15. No gift pages yet or e() true also blocks it.
        if (activity.isLoading.booleanValue()
                && firstVisibleItem + visibleItemCount == totalItemCount) {
            if (activity.giftPages != null && !activity.giftPages.isAllLoaded()) {
                PersonalScoreActivity.loadMore(activity);
            }
        }
    }
}
