/*
 * start() runs on the UI thread: it shows a non-cancelable progress dialog and runs download() on
 * a new thread. That thread reports back only through handler messages. The package-level static
 * helpers end a failed download and change the downloading flag from outside.
 */
package cn.sylatec.common.component;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;

import cn.sylatec.common.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one URL into a file on a worker thread, with the progress in a dialog, which
 * DownloadHandler updates: what 2 is progress, 1 done, -1 an I/O error and -2 a network error.
 */
public class DownloadActivity {
	Activity activity;
	File downloadFile;
	boolean showErrorMessage = true;
	ProgressDialog progressDialog;
	String downloadMode;
	Notification notification;
	int progressMax;

	private String url;
	private boolean downloading;
	private DownloadHandler handler;

	/**
	 * Must be built on the UI thread, where the handler's messages are delivered.
	 */
	public DownloadActivity(Activity activity, String url, File downloadFile, String downloadMode) {
		this.activity = activity;
		this.url = url;
		this.downloadFile = downloadFile;
		this.downloadMode = downloadMode;
		this.handler = new DownloadHandler(this);
	}

	public final boolean isDownloading() {
		return downloading;
	}

	public final void start() {
		// The flag is set before the thread starts and is changed afterwards only through
		// setDownloading.
		downloading = true;
		progressDialog = new ProgressDialog(activity);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progressDialog.setMessage(activity.getString(R.string.downloading));
		progressDialog.setCancelable(false);
		progressDialog.show();
		new Thread(new Runnable() {
			public void run() {
				download();
			}
		}).start();
	}

	private void download() {
		InputStream in;
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			// Connecting and each read give up after 20 seconds.
			conn.setConnectTimeout(20000);
			conn.setReadTimeout(20000);
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				// A non-200 status is turned into an IOException, so it takes the same -2 path as
				// an unreachable server.
				throw new IOException("HTTP " + conn.getResponseCode());
			}
			progressMax = conn.getContentLength();
			in = conn.getInputStream();
		} catch (IOException e) {
			handler.sendEmptyMessage(-2);
			return;
		}
		// An unknown length (-1) or an empty body leaves the dialog's maximum untouched.
		if (progressDialog != null && progressMax > 0) {
			progressDialog.setMax(progressMax);
		}
		OutputStream out = null;
		try {
			// The target folder is created first, and an existing folder causes no error.
			downloadFile.getParentFile().mkdirs();
			out = new FileOutputStream(downloadFile);
			byte[] buffer = new byte[8192];
			long shown = 0;
			for (int n; (n = in.read(buffer)) != -1;) {
				out.write(buffer, 0, n);
				// Progress messages are limited to one per 300 ms. Because shown starts at 0, the
				// first chunk always sends one.
				if (System.currentTimeMillis() - shown > 300) {
					shown = System.currentTimeMillis();
					handler.sendEmptyMessage(2);
				}
			}
			out.close();
			// Clearing out after a successful close keeps the finally block from closing it twice.
			// A failed close reports -1 instead of 1.
			out = null;
			handler.sendEmptyMessage(1);
		} catch (IOException e) {
			handler.sendEmptyMessage(-1);
		} finally {
			try {
				// Close errors here are ignored because the outcome message has already been sent.
				in.close();
				if (out != null) {
					out.close();
				}
			} catch (IOException e) {
			}
		}
	}

	/**
	 * Ends a failed download: closes its dialog or notification and drops the partial file.
	 */
	static void finishDownload(DownloadActivity owner, File file) {
		if (owner.progressDialog != null) {
			owner.progressDialog.dismiss();
		}
		// The file is deleted whether or not a dialog existed.
		file.delete();
	}

	static void setDownloading(DownloadActivity owner, boolean downloading) {
		owner.downloading = downloading;
	}

	/**
	 * The URL's hash is the notification id, so repeated calls for one download replace the same
	 * notification.
	 */
	void updateNotification() {
		((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE))
				.notify(url.hashCode(), notification);
	}
}
