package cn.sylatec.cephalalgia.activity;

import android.view.View;

/**
 * A click opens or closes the drawer and refreshes the user info shown in it.
 */
final class MainDrawerClickListener implements View.OnClickListener
{
  private MainActivity2 activity;

  MainDrawerClickListener(MainActivity2 activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.activity.toggleDrawer();
    this.activity.refreshUserInfo();
  }
}
