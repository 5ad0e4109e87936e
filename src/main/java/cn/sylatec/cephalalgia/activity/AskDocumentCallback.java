/*
 * Tracks a document request for AskDocumentActivity. onStart stores a new progress dialog on the
 * activity, and onResult dismisses it, then reads the Boolean result.
 */
package cn.sylatec.cephalalgia.activity;

import cn.sylatec.cephalalgia.R;
import cn.sylatec.sso.task.TaskCallback;
import cn.sylatec.sso.util.AppUtils;

final class AskDocumentCallback implements TaskCallback {
    private AskDocumentActivity activity;

    AskDocumentCallback(AskDocumentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStart() {
        activity.progressDialog = AppUtils.showProgressDialog(activity.activity);
    }

    @Override
    public final void onResult(Object obj) {
        if (null != activity.progressDialog) {
            activity.progressDialog.dismiss();
        }
        // Only true shows the success toast and closes the screen; false leaves it open with no
        // message.
        if (((Boolean)obj).booleanValue()) {
            AppUtils.showToast(activity.context,activity.getString(R.string.ask_document_success));
            activity.finish();
        }
    }

}
