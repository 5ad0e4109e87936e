/*
 * Lists a journal's volumes, each one expanding to its issues. The "issn", "title" and "language"
 * extras are read. A non-empty sharedList is shown at once; otherwise LoadListByKeyTask loads the
 * list using the issn, and MagzineIssueCallback stores the result in issues and shows it through
 * displayIssues. Taps on an issue go to MagzineIssueChildClickListener.
 */
package cn.sylatec.cephalalgia.activity;

import android.os.Bundle;
import android.widget.ExpandableListView;

import cn.sylatec.cephalalgia.R;
import cn.sylatec.cephalalgia.adapter.IssueExpandableAdapter;
import cn.sylatec.cephalalgia.api.JournalApi;
import cn.sylatec.cephalalgia.task.LoadListByKeyTask;
import cn.sylatec.sso.task.TaskCallback;

import java.util.List;

public class MagzineIssueActivity extends BaseActivity {
	private ExpandableListView listView;
	IssueExpandableAdapter adapter;
	List issues;
	String language;
	String issn;

	private ExpandableListView.OnChildClickListener childClickListener = new MagzineIssueChildClickListener(this);
	private TaskCallback loadListener = new MagzineIssueCallback(this);

	/**
	 * Ignores a null or empty list. The adapter is created once and later only gets new groups,
	 * and every group is expanded after each update.
	 */
	private void showIssues(List paramList) {
		if ((paramList != null) && (paramList.size() > 0)) {
			if (this.adapter == null) {
				this.adapter = new IssueExpandableAdapter(this.context, paramList);
				this.listView.setAdapter(this.adapter);
			} else {
				this.adapter.setGroups(paramList);
			}
			this.adapter.expandAll(this.listView);
		}
	}

	/**
	 * Package-visible route into the private showIssues.
	 */
	static void displayIssues(MagzineIssueActivity activity, List list) {
		activity.showIssues(list);
	}

	@Override
	protected void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		setContentView(R.layout.magzine_issue_list);

		Bundle localBundle = getIntent().getExtras();
		this.issn = localBundle.getString("issn");
		String str = localBundle.getString("title");
		this.language = localBundle.getString("language");

		{
			setupActionBar(str);

			this.listView = ((ExpandableListView) findViewById(R.id.issue_list));
			this.listView.setOnChildClickListener(this.childClickListener);

			if ((sharedList != null) && (sharedList.size() > 0)) {
				showIssues(sharedList);
			} else
				new LoadListByKeyTask(this.loadListener, new JournalApi(
						this.context)).execute(new String[] { this.issn });
		}
	}
}
