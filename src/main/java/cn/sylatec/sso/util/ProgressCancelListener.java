/*
 * Cancel listener that showProgressDialog attaches. When the dialog is cancelled, it only toasts
 * the stored activity and does nothing else.
 */
package cn.sylatec.sso.util;

import android.app.Activity;
import android.content.DialogInterface;

final class ProgressCancelListener implements DialogInterface.OnCancelListener {

    private Activity activity;

    ProgressCancelListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        AppUtils.showToast(activity, "自动转入后台加载");
    }

}
