/*
 * Dialog button listener on the news detail screen; a click opens LoginActivity with null extras,
 * ignoring the dialog and button index.
 */
package cn.sylatec.cephalalgia.activity;

import android.content.DialogInterface;
import android.os.Bundle;

/**
 * 点击“登录”后跳转到登录页面
 *
 */
final class NewsDetailLoginListener implements DialogInterface.OnClickListener {

  private NewsDetailActivity activity;

  NewsDetailLoginListener(NewsDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    Bundle params = new Bundle();
    params.putBoolean("isToMain", false);
    activity.openActivity(LoginActivity.class, null);
  }
}
