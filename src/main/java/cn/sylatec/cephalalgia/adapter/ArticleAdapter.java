/*
 * Binds a list of Article2 to rows showing title, plain-text summary and date. The list is kept by
 * reference, not copied, so changes the owner makes to it show after notifyDataSetChanged.
 */
package cn.sylatec.cephalalgia.adapter;

import android.content.Context;
import android.support.v4.a.HttpUtils;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.sylatec.cephalalgia.R;
import cn.sylatec.cephalalgia.model.Article2;

import java.util.List;

/**
 * Rows of Article2 entries without a cover: title, summary and date. Read rows turn grey, as in
 * BookListAdapter.
 */
public class ArticleAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List items;

	public ArticleAdapter(Context context, List items) {
		this.inflater = LayoutInflater.from(context);
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids do not stay with an article when the list
		// changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled rows are reused, but the three views are looked up again on every call because
		// no holder is kept.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_item_article, null);
		}
		TextView titleView = (TextView) convertView.findViewById(R.id.list_item_article_title);
		TextView summaryView = (TextView) convertView.findViewById(R.id.list_item_article_summary);
		TextView dateView = (TextView) convertView.findViewById(R.id.list_item_article_date);
		Article2 article = (Article2) items.get(position);
		titleView.setText(article.getTitle());
		// The description holds HTML. Converting it and trimming leaves plain text without markup
		// or surrounding whitespace.
		summaryView.setText(Html.fromHtml(article.getDescription()).toString().trim());
		dateView.setText(HttpUtils.getDateString(article.getArticleDate()));
		// Read rows use one grey for all three texts. Unread rows give the title a darker colour
		// than the summary and date.
		titleView.setTextColor(article.isRead() ? 0xFFA5A5A5 : 0xFF333333);
		summaryView.setTextColor(article.isRead() ? 0xFFA5A5A5 : 0xFF666666);
		dateView.setTextColor(article.isRead() ? 0xFFA5A5A5 : 0xFF666666);
		return convertView;
	}
}
