/*
 * Binds the account and password inputs and the help text to package-visible fields, and gives
 * this activity to the separate register-link and submit listeners. The options menu comes from
 * menu_register, and returning true from onCreateOptionsMenu makes it show.
 */
package cn.sylatec.cephalalgia.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import cn.sylatec.cephalalgia.R;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

/**
 * Login form screen; the login button submits it, the register link and the menu item both lead to
 * RegisterActivity.
 */
public class LoginActivity extends BaseActivity
{
  EditText accountInput;
  EditText passwordInput;
  private TextView registerLink;
  TextView helpView;

  @Override
  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    setContentView(R.layout.login);
    setupActionBar(getString(R.string.title_login));
    this.accountInput = ((EditText)findViewById(R.id.input_account));
    this.passwordInput = ((EditText)findViewById(R.id.input_password));
    this.registerLink = ((TextView)findViewById(R.id.link_register));
    this.helpView = ((TextView)findViewById(R.id.text_help));
    this.registerLink.setOnClickListener(new LoginRegisterClickListener(this));
    findViewById(R.id.login_login_btn).setOnClickListener(new LoginSubmitClickListener(this));
  }

  @Override
  public boolean onCreateOptionsMenu(Menu paramMenu)
  {
    getSupportMenuInflater().inflate(R.menu.menu_register, paramMenu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem paramMenuItem)
  {
    // The register case has no break and falls out of the switch, so the superclass result is
    // returned for every item, the register item included.
    switch (paramMenuItem.getItemId())
    {
    case R.id.menu_register:
      openActivity(RegisterActivity.class, null);
    }

    return super.onOptionsItemSelected(paramMenuItem);
  }
}
