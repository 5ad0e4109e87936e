/*
 * Handles the register button. It reads the four fields as strings and runs
 * RegisterActivity.validateInputs. Only when that passes does it start an asynchronous
 * registration through SsoManager with the activity's session.
 */
package cn.sylatec.cephalalgia.activity;

import android.view.View;

import cn.sylatec.sso.SsoManager;

/**
 * 注册按钮点击监听器
 * 
 * <p>
 * 首先检验输入项是否合理，如果合理则注册。
 * 
 * @see SsoManager#registerAsync
 */
final class RegisterClickListener implements View.OnClickListener {

  private RegisterActivity activity;

  RegisterClickListener(RegisterActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View v) {

    // read the inputs.
    String name = activity.nameInput.getText().toString();
    String email = activity.emailInput.getText().toString();
    String password = activity.passwordInput.getText().toString();
    String confirmation = activity.confirmInput.getText().toString();

    // Invalid input returns with nothing sent; validateInputs has already shown the toast.
    if (RegisterActivity.validateInputs(activity, name, email, password, confirmation)) {
      // The ApiClient passed below belongs to the activity.
      SsoManager manager = new SsoManager(activity.activity,
          "YOUR_APP_KEY");
      // Argument order is session, name, password, email, which differs from the order the inputs
      // were read in.
      manager.registerAsync(activity.session, name, password, email);
    }
  }
}
