/*
 * Handles a ResultStatus result, and onStart does nothing. When the status is not null and reports
 * success, a centred long toast shows the score message. Either way, points are then reloaded with
 * LoadPointTask and the activity's scoreCallback. A null status instead calls
 * MainActivity2.saveDailyRecord with the current username and false.
 */
package cn.sylatec.cephalalgia.activity;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.sylatec.cephalalgia.MyApplication;
import cn.sylatec.cephalalgia.R;
import cn.sylatec.cephalalgia.model.ResultStatus;
import cn.sylatec.cephalalgia.api.RewardApi;
import cn.sylatec.cephalalgia.task.LoadPointTask;
import cn.sylatec.sso.task.TaskCallback;

final class MainUserCallback implements TaskCallback {
	private MainActivity2 activity;

	MainUserCallback(MainActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public final void onStart() {
	}

	@Override
	public final void onResult(Object paramObject) {
		ResultStatus status = (ResultStatus) paramObject;
		if (status != null) {
			if (status.isSuccess()) {
				// custom centered toast announcing the earned score
				Context context = this.activity.context;
				// The integer 2 fills the first format specifier in toast_score.
				String text = String.format(this.activity
						.getString(R.string.toast_score), 2);
				Toast toast = new Toast(context);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.setDuration(Toast.LENGTH_LONG);
				// The custom layout is inflated with no parent and replaces the toast's default
				// view.
				View view = ((LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
						R.layout.toast_custom_layout, null);
				((TextView) view.findViewById(R.id.toast_msg)).setText(text);
				toast.setView(view);
				toast.show();
			}
			new LoadPointTask(this.activity.scoreCallback, new RewardApi(
					this.activity.context))
					.execute(new String[0]);
		} else {
			MainActivity2.saveDailyRecord(
					MyApplication.account.getUsername(), false);
		}
	}
}
