/*
 * Shows VolumeInfo groups titled by year, whose children are the Map entries from getBooks, each
 * shown as year, volume and issue with its publish date. Child order depends on the group's first
 * book: if its "issue" is "01" the list is read back to front, otherwise in stored order.
 * getChildView goes through getChild, so rows follow that order, while getChildrenCount uses the
 * plain list size. expandAll needs the list view this adapter is set on.
 */
package cn.sylatec.cephalalgia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sylatec.cephalalgia.R;
import cn.sylatec.cephalalgia.model.VolumeInfo;

import java.util.List;
import java.util.Map;

public final class IssueExpandableAdapter extends BaseExpandableListAdapter {
	private LayoutInflater inflater;
	private List groups;

	public IssueExpandableAdapter(Context context, List groups) {
		this.inflater = LayoutInflater.from(context);
		this.groups = groups;
	}

	public void expandAll(ExpandableListView listView) {
		// Expands groups 0 to size-1 of the current list, so groups added by a later setGroups
		// stay collapsed until this runs again.
		for( int i = 0; i < groups.size(); i++ ) {
			listView.expandGroup(i);
		}
	}

	public void setGroups(List groups) {
		this.groups = groups;
		notifyDataSetChanged();
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		VolumeInfo volumeInfo = (VolumeInfo) groups.get(groupPosition);
		List list = volumeInfo.getBooks();
		// Needs a non-empty books list whose first entry has a non-null "issue"; otherwise get(0)
		// or equals throws. With 4 books starting at issue "01", child 0 maps to index 3 and child
		// 3 maps to index 0.
		if( ((String) ((Map) list.get(0)).get("issue")).equals("01") ) { // 当期数是"01"时，是按倒序排列，否则是正序排列
			return list.get(list.size() - childPosition - 1);
		}
		return list.get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		IssueChildViewHolder childViewHolder;
		if( convertView == null ) {
			convertView = inflater.inflate(R.layout.list_item_issue_child, null);
			childViewHolder = new IssueChildViewHolder();
			childViewHolder.titleView = (TextView) convertView.findViewById(R.id.list_item_issue_child_title);
			childViewHolder.dateView = (TextView) convertView.findViewById(R.id.list_item_issue_child_date);
			convertView.setTag(childViewHolder);
		}
		else {
			childViewHolder = (IssueChildViewHolder) convertView.getTag();
		}
		Map book = (Map) getChild(groupPosition, childPosition);
		if( book != null ) {
			VolumeInfo volumeInfo = (VolumeInfo) groups.get(groupPosition);
			// Joins the group's year and volume with this book's issue, adding the 年, 卷 and 期
			// labels. For example, year Y, volume V and issue "03" give "Y年  V卷  03期".
			childViewHolder.titleView.setText(volumeInfo.getYear() + "年  " + volumeInfo.getVol() + "卷  " + (String) book.get("issue") + "期");
			// Shows the stored "date" value as it is, after the "刊出日期" label.
			childViewHolder.dateView.setText("刊出日期  " + (String) book.get("date"));
		}
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		VolumeInfo volumeInfo = (VolumeInfo) groups.get(groupPosition);
		return volumeInfo.getBooks().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return groups.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		IssueGroupViewHolder groupViewHolder;
		if( convertView == null ) {
			// Groups reuse the article group layout and its ids, bound here to
			// IssueGroupViewHolder.
			convertView = inflater.inflate(R.layout.list_item_article_group, null);
			groupViewHolder = new IssueGroupViewHolder();
			groupViewHolder.iconView = (ImageView) convertView.findViewById(R.id.list_item_article_group_icon);
			groupViewHolder.titleView = (TextView) convertView.findViewById(R.id.list_item_article_group_title);
			convertView.setTag(groupViewHolder);
		}
		else {
			groupViewHolder = (IssueGroupViewHolder) convertView.getTag();
		}
		VolumeInfo volumeInfo = (VolumeInfo) groups.get(groupPosition);
		if( volumeInfo != null ) {
			groupViewHolder.titleView.setText(volumeInfo.getYear());
		}
		groupViewHolder.iconView.setImageResource(R.drawable.expandablelistview_group_defaulticon);
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
