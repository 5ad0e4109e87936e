/*
 * Pull-to-refresh handler for the points list. Each pull calls the activity's loadScore, the same
 * call a confirmed delete makes.
 */
package cn.sylatec.cephalalgia.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;

final class PersonalScoreRefreshListener implements OnRefreshListener<ListView> {
    private PersonalScoreActivity activity;

    PersonalScoreRefreshListener(PersonalScoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.loadScore();
    }
}
