/*
 * Handles JPush broadcasts; only the notification-opened action starts anything. It opens
 * MainActivity2 when some running task already has it on top, otherwise LoadingActivity, and
 * passes the push extras along.
 */
package cn.sylatec.cephalalgia.service;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.sylatec.cephalalgia.activity.LoadingActivity;
import cn.sylatec.cephalalgia.activity.MainActivity2;
import cn.jpush.android.api.JPushInterface;

import java.util.List;

public class MyPushReceiver extends BroadcastReceiver {
	private static final String TAG = MyPushReceiver.class.getSimpleName();

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
			String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
		} else if (JPushInterface.ACTION_UNREGISTER.equals(intent.getAction())) {
			String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
		} else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
			List<ActivityManager.RunningTaskInfo> runningTaskInfos = ((ActivityManager) context
					.getSystemService(Context.ACTIVITY_SERVICE)).getRunningTasks(Integer.MAX_VALUE);
			Intent i = null;
			boolean flag = false;
			// Matches the component string of each task's top activity, ignoring case, against
			// this app's MainActivity2; the first match ends the search.
			for (int j = 0; j < runningTaskInfos.size(); j++) {
				if (runningTaskInfos.get(j).topActivity.toString().equalsIgnoreCase(
						"ComponentInfo{cn.sylatec.cephalalgia/cn.sylatec.cephalalgia.activity.MainActivity2}")) {
					flag = true;
					break;
				}
			}
			if (flag) {
				i = new Intent(context, MainActivity2.class);
			} else {
				i = new Intent(context, LoadingActivity.class);
			}
			i.putExtras(bundle);
			// A receiver has no activity task of its own, so starting an activity from its context
			// needs FLAG_ACTIVITY_NEW_TASK.
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(i);

		}
	}

}
