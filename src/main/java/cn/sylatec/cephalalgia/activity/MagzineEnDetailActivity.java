/*
 * Detail screen that fetches one item by the "id" extra with FetchByIdTask.
 * MagzineEnDetailCallback fills the three text views when the DetailInfo arrives, and the read
 * button gets an AskLoginClickListener.
 */
package cn.sylatec.cephalalgia.activity;

import android.os.Bundle;
import android.widget.TextView;

import cn.sylatec.cephalalgia.R;
import cn.sylatec.cephalalgia.api.JournalApi;
import cn.sylatec.cephalalgia.model.DetailInfo;
import cn.sylatec.cephalalgia.task.FetchByIdTask;
import cn.sylatec.sso.task.TaskCallback;

public class MagzineEnDetailActivity extends BaseActivity {

	TextView titleView;
	TextView volumeView;
	TextView issueView;
	private TextView readButton;

	DetailInfo magazine;
	String magazineId;

	private TaskCallback loadListener = new MagzineEnDetailCallback(this);

	@Override
	protected void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		setContentView(R.layout.magzine_en_detail);
		String str = getIntent().getExtras().getString("title");
		this.magazineId = getIntent().getExtras().getString("id");
		setupActionBar(str);
		this.titleView = ((TextView) findViewById(R.id.item_title));
		// The layout ids are shared: volumeView sits on item_author and issueView on item_date.
		// The callback writes the authors with the summary, and the title, into them.
		this.volumeView = ((TextView) findViewById(R.id.item_author));
		this.issueView = ((TextView) findViewById(R.id.item_date));
		this.readButton = ((TextView) findViewById(R.id.item_read));
		new FetchByIdTask(this.loadListener,
				new JournalApi(this.context)).execute(new String[] { this.magazineId });

		this.readButton.setOnClickListener(new AskLoginClickListener(this));
	}
}
