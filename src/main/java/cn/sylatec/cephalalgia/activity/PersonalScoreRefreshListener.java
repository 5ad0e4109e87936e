package cn.sylatec.cephalalgia.activity;

import com.handmark.pulltorefresh.library.l;

final class PersonalScoreRefreshListener implements l {
    private PersonalScoreActivity activity;

    PersonalScoreRefreshListener(PersonalScoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        // Delegates to loadScore, the same reload that the delete confirmation uses.
        activity.loadScore();
    }
}
