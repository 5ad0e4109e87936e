package cn.sylatec.sso;

import android.content.DialogInterface;

/**
 * 点击取消时候的监听类
 * <p>
 * 将会注销对话框
 * </p>
 *
 */
final class CancelClickListener implements DialogInterface.OnClickListener {

    /**
     * 使用注销管理实例化
     *
     * @param manager
     *            注销管理
     */
    CancelClickListener(SsoManager manager) {
    }

    /**
     * Does nothing; the dialog closes itself when a button is pressed.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }

}
