/*
 * Opens the detail page for a tapped child item in the grouped issue list. The child's map
 * supplies the id and typeName. The activity's language then picks the Chinese or the English
 * detail activity.
 */
package cn.sylatec.cephalalgia.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import cn.sylatec.sso.util.AppUtils;

import java.util.Map;

/**
 * 杂志每个子列表的item的点击监听
 * 
 * <p>
 * 中文期刊打开 MagzineCnDetailActivity，英文期刊打开 MagzineEnDetailActivity。
 *
 */
final class MagazineChildClickListener implements ExpandableListView.OnChildClickListener {

  private NewestIssueListActivity activity;

  MagazineChildClickListener(NewestIssueListActivity activity) {
    this.activity = activity;
  }

  @Override
  public final boolean onChildClick(ExpandableListView parent,
      View v, int groupPosition, int childPosition, long id) {

    // pass into next activity with appropriate parameters.
    Map<String, String> chid =
        (Map<String, String>) activity.issueAdapter
            .getChild(groupPosition, childPosition);
    // A null child opens nothing.
    if (chid != null) {
      Bundle bundle = new Bundle();
      bundle.putString("id", chid.get("id"));
      bundle.putString("title", chid.get("typeName"));

      // Only the exact values "cn" and "en" open a page. A blank value, or any other value such as
      // "CN", opens nothing.
      if (AppUtils.isNotBlank(activity.language)
          && activity.language
          .equals("cn")) {
        activity.openActivity(MagzineCnDetailActivity.class, bundle);
      } else if (AppUtils.isNotBlank(activity.language)
          && activity.language.equals("en")) {
        activity.openActivity(MagzineEnDetailActivity.class, bundle);
      }
    }
    // Returning false reports the click as not handled, so the list's own child-click handling
    // still runs.
    return false;
  }

}
