/*
 * Opens LoginActivity with no extras from a dialog button, whichever button index is passed.
 */
package cn.sylatec.cephalalgia.activity;

import android.content.DialogInterface;

final class MainLoginDialogListener
  implements DialogInterface.OnClickListener
{
  private MainActivity2 activity;

  MainLoginDialogListener(MainActivity2 activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.activity.openActivity(LoginActivity.class, null);
  }
}
