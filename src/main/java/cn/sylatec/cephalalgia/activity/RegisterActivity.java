/*
 * Registration screen. onCreate binds the four inputs and hooks the submit text to
 * RegisterClickListener. That listener reads the inputs, checks them with validateInputs and, if
 * they pass, registers through SsoManager.
 */
package cn.sylatec.cephalalgia.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import cn.sylatec.cephalalgia.activity.R;
import cn.sylatec.sso.util.AppUtils;

/**
 * 注册页面
 * 
 * @see cn.sylatec.sso.SsoManager#registerAsync
 */
public class RegisterActivity extends BaseActivity {

  /**
   * Package-visible so RegisterClickListener can read them when submit is tapped.
   */
  EditText nameInput, emailInput, passwordInput, confirmInput;

  private TextView submitButton;

  /**
   * 检验输入项，不合理时提示
   */
  static boolean validateInputs(RegisterActivity activity, String name,
      String email, String password, String confirmation) {
    // Checks run in order: name, email, password, confirmation, then equality. The first failing
    // check shows its toast and the method returns false, so a form with several problems shows
    // only one message. For example, a name "li" with a blank email gives only the email-required
    // toast.
    boolean isValid = false;
    if (AppUtils.isBlank(name)) {
      AppUtils.showToast(activity.context, activity.getString(R.string.error_name_required));
    } else if (AppUtils.isBlank(email)) {
      AppUtils.showToast(activity.context, activity.getString(R.string.error_email_required));
    } else if (AppUtils.isBlank(password)) {
      AppUtils.showToast(activity.context,
          activity.getString(R.string.error_password_required));
    } else if (AppUtils.isBlank(confirmation)) {
      AppUtils.showToast(activity.context,
          activity.getString(R.string.error_confirmation_required));
    } else if (!password.equals(confirmation)) {
      // The comparison is exact and case-sensitive, so "Abc1" and "abc1" end here with the
      // mismatch toast.
      AppUtils.showToast(activity.context, activity.getString(R.string.error_email_password));
    } else {
      isValid = true;
    }
    return isValid;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_register);

    setupActionBar(getString(R.string.sign_in));

    nameInput = (EditText) findViewById(R.id.edt_name);
    emailInput = (EditText) findViewById(R.id.edt_email);
    passwordInput = (EditText) findViewById(R.id.edt_password);
    confirmInput = (EditText) findViewById(R.id.edt_confirm_password);
    submitButton = (TextView) findViewById(R.id.txt_submit);
    // The listener reads the input fields at click time, so they must be looked up before any
    // click can arrive.
    submitButton.setOnClickListener(new RegisterClickListener(this));
  }
}
