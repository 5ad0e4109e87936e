/*
 * Confirm-button listener for the login prompt from AskDocumentClickListener; a click opens
 * LoginActivity, with no extras, through the pictures activity held by that listener.
 */
package cn.sylatec.cephalalgia.activity;

import android.content.DialogInterface;

/**
 * 点击“确定”后，跳转到登录页面；
 * <p>
 * {@link LoginActivity}
 *
 */
final class LoginRedirectListener implements
    android.content.DialogInterface.OnClickListener {

  private AskDocumentClickListener parent;
  
  LoginRedirectListener(AskDocumentClickListener activity) {
    this.parent = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // to login activity.
    parent.activity.openActivity(LoginActivity.class, null);
  }
}
