/*
 * Lists the articles of one journal issue in an expandable list with every group expanded. The
 * extras name the issue ("issn", "vol", "issue", "year", "language") and may carry a ready "list".
 * A non-empty list is shown at once; otherwise QueryTask fetches it, reporting to loadListener, an
 * IssueListCallback that holds this activity.
 */
package cn.sylatec.cephalalgia.activity;

import android.os.Bundle;
import android.widget.ExpandableListView;

import cn.sylatec.cephalalgia.R;
import cn.sylatec.cephalalgia.adapter.ArticleExpandableAdapter;
import cn.sylatec.cephalalgia.api.JournalApi;
import cn.sylatec.cephalalgia.task.QueryTask;
import cn.sylatec.sso.task.TaskCallback;

import java.util.List;

public class IssueListActivity extends BaseActivity
{
  List issues;
  private ExpandableListView listView;
  ArticleExpandableAdapter adapter;
  private String year;
  private String volume;
  private String issue;
  String language;
  private TaskCallback loadListener = new IssueListCallback(this);

  /**
   * Reads the issues field and does nothing when it is null or empty. The adapter is built once
   * with year, volume and issue, and later calls only swap its groups. After that every group is
   * expanded and the child click listener is set again.
   */
  final void populateList()
  {
    if ((this.issues != null) && (this.issues.size() > 0))
    {
      if (this.adapter == null)
      {
        this.adapter = new ArticleExpandableAdapter(this.context, this.issues, this.year, this.volume, this.issue);
        this.listView.setAdapter(this.adapter);
      }
      else
      {
        this.adapter.setGroups(this.issues);
      }
      for (int i = 0; i < this.adapter.getGroupCount(); i++)
        this.listView.expandGroup(i);
      this.listView.setOnChildClickListener(new IssueChildClickListener(this));
    }
  }

  @Override
  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    setContentView(R.layout.issue_list);

    Bundle localBundle = getIntent().getExtras();
    String str1 = localBundle.getString("issn");
    this.volume = localBundle.getString("vol");
    this.issue = localBundle.getString("issue");
    this.year = localBundle.getString("year");
    this.language = localBundle.getString("language");
    this.issues = ((List)localBundle.getSerializable("list"));
    // Built before the leading zero is stripped, so year "2014", vol "3" and issue "05" give the
    // title "2014年3卷05期".
    String str2 = this.year + "年" + this.volume + "卷" + this.issue + "期";
    setupActionBar(str2);
    this.listView = ((ExpandableListView)findViewById(R.id.issue_list));
    if ((this.issues != null) && (this.issues.size() > 0))
    {
      populateList();
    }
    else
    {
      // the query expects the issue number without a leading zero
      if (this.issue.startsWith("0"))
        this.issue = this.issue.substring(1);
      // Only one zero is removed: "05" becomes "5", while "005" becomes "05". The task gets ISSN,
      // volume and issue in that order.
      new QueryTask(this.loadListener, new JournalApi(this.context)).execute(new String[] { str1, this.volume, this.issue });
    }
  }
}
