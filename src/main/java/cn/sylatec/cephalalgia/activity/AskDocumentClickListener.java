/*
 * Handles taps on the ask-question button of ViewPicturesActivity. A logged-in account opens
 * AskDocumentActivity with a title and the pictures' id, name and type. A logged-out one gets an
 * alert instead: its confirm button leads to LoginActivity through LoginRedirectListener, and its
 * cancel button does nothing.
 */
package cn.sylatec.cephalalgia.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

import cn.sylatec.cephalalgia.MyApplication;
import cn.sylatec.cephalalgia.activity.R;

/**
 * 当用户点击“提问”时，如果用户没有登录，则会提示，否则跳转到“AskDocumentActivity”；
 * {@link AskDocumentActivity}
 *
 */
final class AskDocumentClickListener implements View.OnClickListener {

  /**
   * Package-visible so LoginRedirectListener can reach the pictures activity through this
   * listener.
   */
  final ViewPicturesActivity activity;

  AskDocumentClickListener(ViewPicturesActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    // Login state is read on every click, so logging in between taps changes the outcome without
    // rebuilding the listener.
    final boolean isLogin = MyApplication.account.isLoggedIn();
    if (isLogin) {
      Bundle bundle = new Bundle();
      bundle.putString("title", activity.getString(R.string.header_ask_question));
      bundle.putString("id", activity.id);
      bundle.putString("name", activity.name);
      bundle.putString("type", activity.type);
      activity.openActivity(AskDocumentActivity.class, bundle);
    } else {
      // The dialog is built on the activity's context field, not on the listener.
      AlertDialog.Builder builder =
          new AlertDialog.Builder(
          activity.context);
      builder.setTitle(activity.getString(R.string.dialog_alert_title))
          .setMessage(activity.getString(R.string.log_in_or_sign_in))
          .setIcon(android.R.drawable.ic_dialog_alert);
      // Both button listeners receive this object, but only LoginRedirectListener keeps it.
      builder.setPositiveButton(activity.getString(R.string.action_confirm), new LoginRedirectListener(this))
          .setNegativeButton(activity.getString(R.string.action_cancel), new AskDocumentCancelListener(this))
          .show();
    }
  }
}
