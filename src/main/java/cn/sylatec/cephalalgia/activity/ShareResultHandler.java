/*
 * Turns the codes sent by ShareActionListener into toasts: 1 for failure, 2 for cancel, 3 for
 * success. It is built with Handler's no-argument constructor, so it is bound to the looper of the
 * thread that creates it.
 */
package cn.sylatec.cephalalgia.activity;

import android.os.Handler;
import android.os.Message;

import cn.sylatec.cephalalgia.activity.R;
import cn.sylatec.sso.util.AppUtils;

/**
 * 分享后的结果回调
 * 
 * @see ShareActionListener
 */
final class ShareResultHandler extends Handler {

  private BaseActivity activity;

  ShareResultHandler(BaseActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public final void handleMessage(Message msg) {
    switch (msg.what) {
    // For a failure, the text depends on isPackageInstalled for the named package id: if the
    // package is present, the generic failure message is shown; otherwise the not-installed
    // message is shown.
    case 1: {
      // 失败
      if (android.support.v4.a.HttpUtils.isPackageInstalled("com.tencent.mm", activity.context)) {
        AppUtils.showToast(activity.context,
            activity.getString(R.string.message_share_failed));
      } else {
        AppUtils.showToast(activity.context,
            activity.getString(R.string.message_share_uninstall_wechat_failed));
      }
    }
      break;
    case 2: {
      // 取消
      AppUtils.showToast(activity.context,
          activity.getString(R.string.message_share_cancel));
    }
      break;
    case 3: {
      // 成功
      AppUtils.showToast(activity.context,
          activity.getString(R.string.message_share_success));
    }
      break;
    // Any other code is ignored.
    default:
      break;
    }
  }
}
