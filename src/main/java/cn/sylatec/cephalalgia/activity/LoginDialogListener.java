/*
 * OK-button handler for the login alert: it opens LoginActivity with no extras, using the activity
 * held by the AskLoginClickListener that created it.
 */
package cn.sylatec.cephalalgia.activity;

import android.content.DialogInterface;

final class LoginDialogListener
    implements android.content.DialogInterface.OnClickListener
{

    LoginDialogListener(AskLoginClickListener parentListener)
    {
        this.parentListener = parentListener;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        parentListener.activity.openActivity(LoginActivity.class, null);
    }

    private AskLoginClickListener parentListener;
}
