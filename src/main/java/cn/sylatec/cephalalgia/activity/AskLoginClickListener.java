/*
 * Click handler for a MagzineEnDetailActivity. When the session is logged in, it opens
 * AskDocumentActivity with the magazine's id, its subtitle as the name, and type "2". When it is
 * not, it shows an alert whose OK button goes through LoginDialogListener and whose cancel button
 * goes through CancelDialogListener.
 */
package cn.sylatec.cephalalgia.activity;

import android.os.Bundle;
import android.view.View;

import cn.sylatec.cephalalgia.MyApplication;

final class AskLoginClickListener implements android.view.View.OnClickListener
{

    AskLoginClickListener(MagzineEnDetailActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(View view)
    {
        // Taps made before the activity's magazine is set are ignored, because the request needs
        // its subtitle.
        if(activity.magazine != null)
            if(MyApplication.session.isLoggedIn())
            {
                Bundle bundle = new Bundle();
                bundle.putString("title", activity.getString(R.string.magzine_fulltext));
                bundle.putString("id", activity.magazineId);
                bundle.putString("name", activity.magazine.getSubtitle());
                bundle.putString("type", "2");
                activity.openActivity(AskDocumentActivity.class, bundle);
            } else
            {
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity.context);
                builder.setTitle(activity.getString(R.string.message_notice_title)).setMessage(activity.getString(R.string.magzinecn_detail_dialog_notice_message)).setIcon(android.R.drawable.ic_dialog_alert);
                builder.setPositiveButton(activity.getString(R.string.message_ok), new LoginDialogListener(this)).setNegativeButton(activity.getString(R.string.message_cancel), new CancelDialogListener(this)).show();
                return;
            }
    }

    final MagzineEnDetailActivity activity;
}
