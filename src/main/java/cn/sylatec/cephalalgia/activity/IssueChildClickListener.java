/*
 * Casts the tapped child to a map of strings. It copies the map's "id" and "typeName" (under
 * "title") into a Bundle. The activity's language field then picks the detail screen.
 */
package cn.sylatec.cephalalgia.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import cn.sylatec.sso.util.AppUtils;

import java.util.Map;

/**
 * Opens an article of the issue list: MagzineCnDetailActivity for "cn", MagzineEnDetailActivity for
 * "en", as MagazineChildClickListener does for the newest issue.
 */
final class IssueChildClickListener implements ExpandableListView.OnChildClickListener {

  private IssueListActivity activity;

  IssueChildClickListener(IssueListActivity activity) {
    this.activity = activity;
  }

  @Override
  public final boolean onChildClick(ExpandableListView parent,
      View v, int groupPosition, int childPosition, long id) {
    Map<String, String> child =
        (Map<String, String>) activity.adapter.getChild(groupPosition, childPosition);
    if (child != null) {
      Bundle bundle = new Bundle();
      bundle.putString("id", child.get("id"));
      bundle.putString("title", child.get("typeName"));
      // A language other than exactly "cn" or "en" opens nothing, and so does a null or blank one.
      if (AppUtils.isNotBlank(activity.language) && activity.language.equals("cn")) {
        activity.openActivity(MagzineCnDetailActivity.class, bundle);
      } else if (AppUtils.isNotBlank(activity.language) && activity.language.equals("en")) {
        activity.openActivity(MagzineEnDetailActivity.class, bundle);
      }
    }
    // Returning false reports the click as not consumed by this listener.
    return false;
  }
}
