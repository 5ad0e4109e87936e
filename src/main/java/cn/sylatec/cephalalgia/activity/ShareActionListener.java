/*
 * Forwards share results from the sharing SDK to a Handler as empty messages: 1 for error, 2 for
 * cancel, 3 for success. These are the codes ShareResultHandler switches on. Sending through the
 * Handler moves the handling onto that handler's thread.
 */
package cn.sylatec.cephalalgia.activity;

import android.os.Handler;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

/**
 * 文章分享回调：将成功、失败、取消的结果作为消息发到handler里处理
 * 
 * @see ShareResultHandler
 */
final class ShareActionListener implements PlatformActionListener {

  private Handler handler;

  ShareActionListener(Handler handler) {
    this.handler = handler;
  }

  /**
   * 将取消后的消息放到handler里，以进一步处理
   */
  @Override
  public final void onCancel(Platform platform, int action) {
    handler.sendEmptyMessage(2);
  }

  /**
   * 将成功后的消息放到handler里，以进一步处理
   */
  @Override
  public final void onComplete(Platform plat, int action,
      HashMap<String, Object> res) {
    handler.sendEmptyMessage(3);
  }

  /**
   * 将失败后的消息放到handler里，以进一步处理
   */
  @Override
  public final void onError(Platform platform, int action,
      Throwable t) {
    // The error is printed before the message is sent; the throwable itself is not passed on.
    t.printStackTrace();
    handler.sendEmptyMessage(1);
  }
}
