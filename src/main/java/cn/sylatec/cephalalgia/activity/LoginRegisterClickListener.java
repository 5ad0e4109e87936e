/*
 * Opens RegisterActivity with no extras and keeps only the login activity it was built with.
 */
package cn.sylatec.cephalalgia.activity;

import android.view.View;

/**
 * 注册链接点击监听器：打开注册页面
 */
final class LoginRegisterClickListener implements View.OnClickListener {

  private LoginActivity activity;

  LoginRegisterClickListener(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    activity.openActivity(RegisterActivity.class, null);
  }
}
