/*
 * Runs on the looper it is given and turns numbered messages from the download thread into user
 * feedback: 3 refreshes the progress notification, 2 shows completion, 4 shows an error toast and
 * 0 a plain toast. It edits the notification and manager fields stored on the service, so the
 * service must set both before messages arrive.
 */
package cn.sylatec.cephalalgia.service;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.sylatec.sso.util.AppUtils;

final class DownloadHandler extends Handler {
	private DownloadService service;
	private Context context;

	public DownloadHandler(DownloadService service, Looper looper, Context context) {
		super(looper);
		this.service = service;
		this.context = context;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg == null)
			return;
		switch (msg.what) {
		// obj carries the integer percent and arg1 the notification id, so each download updates
		// its own notification entry.
		case 3: // 下载进度
			Intent intent = new Intent();
			// 将Intent封装进PendingIntent中，点击通知的消息后，就可以启动指定的组件
			PendingIntent pendingIntent = PendingIntent.getActivity(service, msg.arg1, intent, 0);
			service.notification.setLatestEventInfo(service, msg.getData().getString("name") + "正在下载", msg.obj + "%", pendingIntent);
			// 发出通知
			service.notificationManager.notify(msg.arg1, service.notification);
			break;
		case 4: // 下载出现异常情况
			AppUtils.showToast(this.context, msg.obj.toString());
			// 通知进度消失
			service.notificationManager.cancel(msg.arg1);
			// 停止后台服务
			service.stopSelf();
			break;
		case 2: // 下载完成
			Intent it = new Intent();
			// 将Intent封装进PendingIntent中，点击通知的消息后，就可以启动指定的组件
			PendingIntent pi = PendingIntent.getActivity(service, msg.arg1, it, 0);
			service.notification.setLatestEventInfo(service, msg.getData().getString("name") + "下载完成", "100%", pi);
			// 发出通知
			service.notificationManager.notify(msg.arg1, service.notification);
			// 通知进度消失
			service.notificationManager.cancel(msg.arg1);
			// 停止后台服务
			service.stopSelf();
			break;
		case 0: // 提示信息
		    AppUtils.showToast(this.context, msg.obj.toString());
		    break;
		}
	}
}
