/*
 * Shows the user's points in MainActivity2's score text when the LoadPointTask started by
 * refreshUserInfo returns a UserPoint.
 */
package cn.sylatec.cephalalgia.activity;

import cn.sylatec.cephalalgia.R;
import cn.sylatec.cephalalgia.model.UserPoint;
import cn.sylatec.sso.task.SsoCallback;

final class ScoreTextCallback implements SsoCallback {
		private MainActivity2 activity;

		ScoreTextCallback(MainActivity2 activity) {
			this.activity = activity;
		}

		@Override
		public final void onStart() {}

		@Override
		public final void onResult(Object result) {
			// A null result leaves the score text empty, as refreshUserInfo left it.
			if (result != null) {
				UserPoint userPoint = (UserPoint) result;
				String text = String.format(activity.getString(R.string.show_userpoint_text), userPoint.getPoint());
				activity.scoreText.setShadowLayer(5, 1, 1, activity.getResources().getColor(R.color.red_bright));
				activity.scoreText.setTextColor(activity.getResources().getColor(R.color.white_bright));
				activity.scoreText.setText(text);
			}
		}
	}
