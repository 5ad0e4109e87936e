/*
 * Dialog button handler that takes no action, so pressing the button only lets the dialog close
 * itself.
 */
package cn.sylatec.cephalalgia.activity;

import android.content.DialogInterface;

final class NewsDetailIgnoreClickListener implements DialogInterface.OnClickListener {
    NewsDetailIgnoreClickListener(NewsDetailActivity activity) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
