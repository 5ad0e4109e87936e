/*
 * Lists a journal's articles, loaded by its issn, in an expandable list whose groups are all kept
 * open. onCreate reads the issn, title and language from the intent and starts LoadListByKeyTask
 * with the issn; showIssues binds whatever list is held in issues. The menu opens past issues by
 * passing the same three values to MagzineIssueActivity.
 */
package cn.sylatec.cephalalgia.activity;

import android.os.Bundle;
import android.widget.ExpandableListView;

import cn.sylatec.cephalalgia.R;
import cn.sylatec.cephalalgia.adapter.ArticleExpandableAdapter;
import cn.sylatec.cephalalgia.api.JournalApi;
import cn.sylatec.cephalalgia.task.LoadListByKeyTask;
import cn.sylatec.sso.task.SsoCallback;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.util.List;

public class NewestIssueListActivity extends BaseActivity {
	ExpandableListView issueListView;
	ArticleExpandableAdapter issueAdapter;
	List issues;
	String year;
	String volume;
	String issue;
	String language;
	String issn;
	private String journalTitle;

	private SsoCallback issueListCallback = new IssueListLoadCallback(this);
	SsoCallback issueDetailCallback = new IssueDetailLoadCallback(this);

	/**
	 * Does nothing while issues is null or empty. The first call creates the adapter with year,
	 * volume and issue; later calls only swap the groups into the existing adapter, then every
	 * group is expanded again.
	 */
	void showIssues() {
		if (issues != null && issues.size() > 0) {
			if (issueAdapter == null) {
				issueAdapter = new ArticleExpandableAdapter(context, issues, year, volume, issue);
				issueListView.setAdapter(issueAdapter);
			} else {
				issueAdapter.setGroups(issues);
			}
			// Keep every group expanded
			for (int i = 0; i < issueAdapter.getGroupCount(); i++) {
				issueListView.expandGroup(i);
			}
			issueListView.setOnChildClickListener(new MagazineChildClickListener(this));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_issue_list);

		// The intent must carry extras. The three values are kept so the past-issue menu item can
		// pass them on.
		Bundle extras = getIntent().getExtras();
		issn = extras.getString("issn");
		journalTitle = extras.getString("title");
		language = extras.getString("language");

		issueListView = (ExpandableListView) findViewById(R.id.issue_list);

		new LoadListByKeyTask(issueListCallback, new JournalApi(context)).execute(issn);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.menu_past_issue, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menu_past_issue:
			Bundle args = new Bundle();
			args.putString("title", journalTitle);
			args.putString("issn", issn);
			args.putString("language", language);
			openActivity(MagzineIssueActivity.class, args);
		}
		return super.onOptionsItemSelected(item);
	}
}
