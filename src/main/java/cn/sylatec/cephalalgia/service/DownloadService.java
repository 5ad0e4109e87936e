/*
 * Starts one download per start command: it reads an id, a display name and a URL from the intent,
 * shows a notification at 0%, then hands the URL to a background thread. Progress and results come
 * back through a handler bound to the calling thread's looper, which reads the notification fields
 * kept here.
 */
package cn.sylatec.cephalalgia.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;

public class DownloadService extends Service{
	NotificationManager notificationManager;
	Notification notification;
	DownloadHandler handler;
	private boolean paused = false;
	/**
	 * service启动的时候调这个方法。
	 */
	@Override
	public void onStart(Intent intent, int startId){
		super.onStart(intent, startId);
	}
	
	/**
	 * 销毁service时调用（最后一次解除绑定后）调用此方法，
	 * 例如执行 stopService() , unbindService()
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A restart after the process was killed brings no intent, so there is nothing to download.
		if (intent == null) {
			stopSelf(startId);
			return START_NOT_STICKY;
		}
		notificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
		// Without an id extra a random id from 0 to 99 is used; for example a random value of
		// 0.457 gives 45.
		int id = intent.getIntExtra("id", (int) (Math.random() * 100.0));
		String name = intent.getStringExtra("name");
		String url = intent.getStringExtra("url");
		
		// 创建通知
		notification = new Notification();
		notification.icon = android.R.drawable.stat_sys_download;
		notification.tickerText = name + "开始下载";
		notification.when = System.currentTimeMillis();
		notification.defaults = Notification.DEFAULT_LIGHTS;
		notification.flags = Notification.FLAG_AUTO_CANCEL;
		
		// 下拉提示栏视图
		PendingIntent pendingIntent = PendingIntent.getActivity(this, id, new Intent(), 0);
		notification.setLatestEventInfo(this, name, "0%", pendingIntent);
		// 发出通知
		notificationManager.notify(id, notification);

		// The handler is replaced on each start, and the thread reads it through the service at
		// each send, so messages go to the newest handler.
		handler =  new DownloadHandler(DownloadService.this, Looper.myLooper(), this);
		new DownloadThread(this, url, name, id).start();
		return super.onStartCommand(intent, flags, startId);
	}
}
