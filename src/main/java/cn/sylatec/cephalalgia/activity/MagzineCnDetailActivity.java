/*
 * Detail screen for one item. The "id" extra goes to FetchByIdTask, whose result is delivered to
 * loadListener, a MagzineCnDetailCallback that holds this activity, and the "title" extra sets the
 * action bar. The read and share buttons share one MagzineCnClickListener. The static openPdf and
 * fileExists helpers are package-visible and take the activity as an argument.
 */
package cn.sylatec.cephalalgia.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.sylatec.cephalalgia.R;
import cn.sylatec.cephalalgia.api.JournalApi;
import cn.sylatec.cephalalgia.model.DetailInfo;
import cn.sylatec.cephalalgia.task.FetchByIdTask;
import cn.sylatec.sso.task.TaskCallback;
import cn.sylatec.sso.util.AppUtils;

import java.io.File;

public class MagzineCnDetailActivity extends BaseActivity {
	TextView titleView;
	TextView authorView;
	TextView dateView;
	TextView readButton;
	private TextView shareButton;
	DetailInfo magazine;
	String id;
	
	private View.OnClickListener clickListener = new MagzineCnClickListener(this);
	private TaskCallback loadListener = new MagzineCnDetailCallback(this);

	// opens the given file in an external PDF viewer
	static void openPdf(MagzineCnDetailActivity activity, File file) {
		// Sent as ACTION_VIEW with the type application/pdf. When no installed app handles it, the
		// ActivityNotFoundException is caught and a toast asks the user to install a reader
		// instead of crashing.
		Uri uri = Uri.fromFile(file);
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(uri, "application/pdf");
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		try {
			activity.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			AppUtils.showToast(activity.context, activity.getString(R.string.message_magzinecn_detail_install_reader));
		}
	}

	/**
	 * Looks only under the download path: a path of "/sdcard/dl" with "a.pdf" checks
	 * "/sdcard/dl/a.pdf". The activity argument is not read.
	 */
	static boolean fileExists(MagzineCnDetailActivity activity, String fileName) {
		return new File(AppUtils.getDownloadPath() + File.separator + fileName).exists();
	}

	@Override
	protected void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		setContentView(R.layout.magzine_cn_detail);

		String str = getIntent().getExtras().getString("title");
		this.id = getIntent().getExtras().getString("id");
		
		setupActionBar(str);
		this.titleView = ((TextView) findViewById(R.id.item_title));
		this.authorView = ((TextView) findViewById(R.id.item_author));
		this.dateView = ((TextView) findViewById(R.id.item_date));
		this.readButton = ((TextView) findViewById(R.id.item_read));
		this.shareButton = ((TextView) findViewById(R.id.item_share));
		this.readButton.setOnClickListener(this.clickListener);
		this.shareButton.setOnClickListener(this.clickListener);
		new FetchByIdTask(this.loadListener,
				new JournalApi(this.context)).execute(new String[] { this.id });
	}
}
