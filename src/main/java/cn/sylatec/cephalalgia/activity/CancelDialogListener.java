/*
 * Cancel-button handler for the login alert; it takes the parent listener but does not keep it,
 * and it ignores every click.
 */
package cn.sylatec.cephalalgia.activity;

import android.content.DialogInterface;

final class CancelDialogListener
    implements android.content.DialogInterface.OnClickListener
{

    CancelDialogListener(AskLoginClickListener parentListener)
    {
        super();
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
    }
}
