package cn.sylatec.cephalalgia.activity;

import android.view.View;

import cn.sylatec.sso.SsoManager;

/**
 * 登录按钮点击监听器：以输入的帐号和密码登录，成功后关闭登录页面
 * 
 * @see SsoManager#loginWithRedirect
 */
final class LoginSubmitClickListener implements View.OnClickListener {

  private LoginActivity activity;

  LoginSubmitClickListener(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    String account = activity.accountInput.getText().toString();
    String password = activity.passwordInput.getText().toString();
    // The S5 pages (add a user name, activate) open in InfoActivity; success only closes the form.
    SsoManager manager = new SsoManager(activity.activity, "YOUR_SSO_APP_ID");
    manager.loginWithRedirect(false, activity.session, account, password, InfoActivity.class, null);
  }
}
