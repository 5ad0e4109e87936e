/*
 * Dialog button listener that ignores every click; the activity passed to it is not kept.
 */
package cn.sylatec.cephalalgia.activity;

import android.content.DialogInterface;

/**
 * 不做任何处理的对话框按钮监听
 */
final class NoOpDialogListener implements DialogInterface.OnClickListener {

  NoOpDialogListener(BaseActivity activity) {
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // ignored.
  }

}
