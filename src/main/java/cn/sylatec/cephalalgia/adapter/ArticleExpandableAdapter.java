/*
 * Feeds an expandable list where each group is a TypeGroup, shown by its typeName, and each child
 * is a Map from that group's items, shown as a title, an author and a page line. The book name,
 * volume and issue given to the constructor are the same for every child and are used only in that
 * page line. setGroups swaps the whole list and asks the list to redraw. Ids are plain positions,
 * so they are not declared stable.
 */
package cn.sylatec.cephalalgia.adapter;

import android.content.Context;
import android.support.v4.a.HttpUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sylatec.cephalalgia.R;
import cn.sylatec.cephalalgia.model.TypeGroup;

import java.util.List;
import java.util.Map;

public final class ArticleExpandableAdapter extends BaseExpandableListAdapter {
	private LayoutInflater inflater;
	/**
	 * Raw list in which every element is cast to TypeGroup, so any other element type fails on
	 * first access.
	 */
	private List groups;

	private String bookName;
	private String volumeNo;
	private String issueNo;

	public ArticleExpandableAdapter(Context context, List groups, String bookName, String volumeNo, String issueNo) {
		this.inflater = LayoutInflater.from(context);
		this.groups = groups;
		this.bookName = bookName;
		this.volumeNo = volumeNo;
		this.issueNo = issueNo;
	}

	/**
	 * Only the reference is replaced. notifyDataSetChanged then makes the list ask again for
	 * counts and views.
	 */
	public void setGroups(List groups) {
		this.groups = groups;
		notifyDataSetChanged();
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		TypeGroup tg = (TypeGroup) groups.get(groupPosition);
		return tg.items.get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		// The three text views are inflated and looked up only when no recycled view is passed in.
		// A recycled view brings its holder back through the tag, so findViewById runs once per
		// row view.
		ChildViewHolder childViewHolder;
		if( convertView == null ) {
			convertView = inflater.inflate(R.layout.list_item_article_child, null);
			childViewHolder = new ChildViewHolder();
			childViewHolder.titleView = (TextView) convertView.findViewById(R.id.list_item_article_child_title);
			childViewHolder.authorView = (TextView) convertView.findViewById(R.id.list_item_article_child_author);
			childViewHolder.pageView = (TextView) convertView.findViewById(R.id.list_item_article_child_page);
			convertView.setTag(childViewHolder);
		}
		else {
			childViewHolder = (ChildViewHolder) convertView.getTag();
		}
		// Child items are read as raw Maps with the keys "title", "author" and "pg", and "pg" is
		// cast to String.
		Map map = (Map) ((TypeGroup) groups.get(groupPosition)).items.get(childPosition);
		if( map != null ) {
			childViewHolder.titleView.setText(HttpUtils.filterN((String) map.get("title")));
			childViewHolder.authorView.setText((CharSequence) map.get("author"));
			// Example: bookName "J", volumeNo "12", issueNo "3" and pg "45" give "J Vol.12 (3):
			// 45".
			childViewHolder.pageView.setText(bookName + " Vol." + volumeNo + " (" + issueNo + "): " + (String) map.get("pg"));
		}
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Uses the size of the group's items list, the same list that getChild and getChildView
		// index into.
		return ((TypeGroup) groups.get(groupPosition)).items.size();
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
		GroupViewHolder groupViewHolder;
		if( convertView == null ) {
			convertView = inflater.inflate(R.layout.list_item_article_group, null);
			groupViewHolder = new GroupViewHolder();
			groupViewHolder.iconView = (ImageView) convertView.findViewById(R.id.list_item_article_group_icon);
			groupViewHolder.titleView = (TextView) convertView.findViewById(R.id.list_item_article_group_title);
			convertView.setTag(groupViewHolder);
		}
		else {
			groupViewHolder = (GroupViewHolder) convertView.getTag();
		}
		TypeGroup tg = (TypeGroup) groups.get(groupPosition);
		if( tg != null ) {
			groupViewHolder.titleView.setText(tg.typeName);
		}
		// The same default drawable is set as the group icon on every bind, expanded or not.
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
