package cn.sylatec.cephalalgia.activity;

final class PersonalScoreRefreshRunnable implements Runnable {
    private PersonalScoreActivity activity;

    PersonalScoreRefreshRunnable(PersonalScoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Makes the same pullToRefresh.onRefreshComplete() call the load callback makes first.
        activity.pullToRefresh.onRefreshComplete();
    }
}
