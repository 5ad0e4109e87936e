/*
 * Cancel-button listener for the login prompt shown by AskDocumentClickListener; a click does
 * nothing, and the constructor argument is not kept.
 */
package cn.sylatec.cephalalgia.activity;

import android.content.DialogInterface;

/**
 * 登录提示框的“取消”监听器
 * 
 * @see AskDocumentClickListener
 */
final class AskDocumentCancelListener implements DialogInterface.OnClickListener {
  
  /**
   * 不做任何处理
   */
  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // ignored.
  }

  AskDocumentCancelListener(AskDocumentClickListener activity) {
  }
}
