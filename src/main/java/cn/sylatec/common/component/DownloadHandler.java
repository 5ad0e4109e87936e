/*
 * Turns message codes from a download into UI updates on the handler's thread, reading and
 * changing fields of the DownloadActivity it was built with. Codes -2 and -1 end a failed
 * download: -2 always shows a network-error toast, while -1 shows its error toast only when
 * showErrorMessage is set. Code 1 ends a successful download, closing the dialog or switching the
 * notification to a finished layout. Code 2 redraws progress from the current length of the file
 * being written.
 */
package cn.sylatec.common.component;

import android.app.Notification;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.RemoteViews;

import cn.sylatec.common.R;
import cn.sylatec.sso.util.AppUtils;

final class DownloadHandler extends Handler {

	private DownloadActivity owner;

	DownloadHandler(DownloadActivity owner) {
		this.owner = owner;
	}

	public final void handleMessage(Message msg) {
		switch (msg.what) {
		// Any code other than -2, -1, 1 and 2 is ignored.
		default:
			break;
		case -2:
			DownloadActivity.finishDownload(owner, owner.downloadFile);
			DownloadActivity.setDownloading(owner, false);
			AppUtils.showToast(owner.activity, owner.activity
					.getString(R.string.network_error_try_again));
			break;
		case -1:
			DownloadActivity.finishDownload(owner, owner.downloadFile);
			if (owner.showErrorMessage) {
				AppUtils.showToast(owner.activity,
						owner.activity.getString(R.string.download_error));
			}
			DownloadActivity.setDownloading(owner, false);
			break;
		case 1:
			if (owner.progressDialog != null) {
				owner.progressDialog.dismiss();
			}
			DownloadActivity.setDownloading(owner, false);
			// downloadMode is the receiver of equals here and in the progress branch, so it must
			// be non-null before any 1 or 2 message arrives.
			if (owner.downloadMode.equals("notification")) {
				owner.notification.contentView = new RemoteViews(
						owner.activity.getPackageName(),
						R.layout.download_success_notification);
				owner.notification.contentView.setTextViewText(
						R.id.download_success_notification_title,
						owner.downloadFile.getName());
				owner.notification.icon = android.R.drawable.stat_sys_download_done;
				// FLAG_AUTO_CANCEL replaces all earlier flags, so tapping the finished
				// notification removes it.
				owner.notification.flags = Notification.FLAG_AUTO_CANCEL;
				owner.updateNotification();
			}
			AppUtils.showToast(owner.activity,
					owner.activity.getString(R.string.download_success));
			break;
		case 2:
			if (owner.downloadMode.equals("dialog")) {
				// Progress is the byte count of the file on disk, so progressMax must be in bytes
				// too; the int cast keeps only the low 32 bits of larger files.
				owner.progressDialog.setProgress((int) owner.downloadFile
						.length());
			} else if (owner.downloadMode.equals("notification")) {
				// The same content view is changed in place and then pushed again through
				// updateNotification.
				owner.notification.contentView.setProgressBar(
						R.id.download_notification_progress_bar,
						owner.progressMax, (int) owner.downloadFile.length(),
						false);
				owner.updateNotification();
			}
			break;
		}
	}
}
