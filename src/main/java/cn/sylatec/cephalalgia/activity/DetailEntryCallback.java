/*
 * Casts a non-null result to Article and hands it to the static CommonDetailActivity.showDetail.
 * onStart does nothing.
 */
package cn.sylatec.cephalalgia.activity;

import cn.sylatec.cephalalgia.model.Article;
import cn.sylatec.sso.task.TaskCallback;

/**
 * Shows the loaded article; a null result leaves the page empty.
 */
final class DetailEntryCallback implements TaskCallback {

    private CommonDetailActivity activity;

    DetailEntryCallback(CommonDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onResult(Object result) {
        if (result != null) {
            CommonDetailActivity.showDetail(activity, (Article) result);
        }
    }
}
