/*
 * Dialog button listener whose constructor and onClick do nothing; the activity passed in is not
 * kept.
 */
package cn.sylatec.cephalalgia.activity;

import android.content.DialogInterface;

final class MainEmptyDialogListener
  implements DialogInterface.OnClickListener
{
  MainEmptyDialogListener(MainActivity2 activity)
  {
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
  }
}
