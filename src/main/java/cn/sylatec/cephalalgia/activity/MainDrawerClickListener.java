package cn.sylatec.cephalalgia.activity;

import android.view.View;

/**
 * Any click here only refreshes the user info shown in the drawer.
 */
final class MainDrawerClickListener implements View.OnClickListener
{
  private MainActivity2 activity;

  MainDrawerClickListener(MainActivity2 paramExampleDrawerActivity)
  {
    this.activity = paramExampleDrawerActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.activity.refreshUserInfo();
  }
}
