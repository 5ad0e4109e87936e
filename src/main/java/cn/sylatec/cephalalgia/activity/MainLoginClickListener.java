/*
 * Refreshes the user info first. A logged-in account then gets the SsoManager logout dialog, and
 * otherwise LoginActivity opens. The options menu is invalidated afterwards so it is rebuilt for
 * the new state.
 */
package cn.sylatec.cephalalgia.activity;

import android.view.View;

import cn.sylatec.cephalalgia.MyApplication;
import cn.sylatec.sso.SsoManager;

final class MainLoginClickListener implements View.OnClickListener
{
  private MainActivity2 activity;

  MainLoginClickListener(MainActivity2 activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.activity.refreshUserInfo();
    if (MyApplication.account.isLoggedIn())
      new SsoManager(this.activity.context, "YOUR_SSO_APP_ID").showLogoutDialog(LoginActivity.class, false, MyApplication.account);
    else
      this.activity.openActivity(LoginActivity.class, null);
    this.activity.invalidateOptionsMenu();
  }
}
