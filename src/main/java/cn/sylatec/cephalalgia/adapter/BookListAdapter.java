/*
 * Binds a list of Article2 entries to book rows with a cover loaded from a URL, a title, a cleaned
 * summary, a date, a comment count and colours that show the read state. The view lookups are kept
 * in a BookViewHolder on the row's tag, so recycled rows skip findViewById. Item ids are just
 * positions.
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
import cn.sylatec.common.util.image.SmartImageView;

import java.util.List;

public final class BookListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List items;

	public BookListAdapter(Context context, List items) {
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BookViewHolder bookViewHolder;
		if( convertView == null ) {
			bookViewHolder = new BookViewHolder();
			convertView = inflater.inflate(R.layout.list_item_book, null);
			bookViewHolder.coverView = (SmartImageView) convertView.findViewById(R.id.list_item_book_cover);
			bookViewHolder.titleView = (TextView) convertView.findViewById(R.id.list_item_news_title);
			bookViewHolder.summaryView = (TextView) convertView.findViewById(R.id.list_item_book_summary);
			bookViewHolder.dateView = (TextView) convertView.findViewById(R.id.list_item_book_date);
			bookViewHolder.countView = (TextView) convertView.findViewById(R.id.list_item_book_count);
			convertView.setTag(bookViewHolder);
		}
		else {
			bookViewHolder = (BookViewHolder) convertView.getTag();
		}
		Article2 book = (Article2) items.get(position);
		if( book != null ) {
			bookViewHolder.coverView.loadUrl(book.getImagePath());
			bookViewHolder.titleView.setText(book.getTitle());
			// Removes p tags and tabs from the description, turns "<br />" into a newline and
			// trims the ends, then parses what is left as HTML. For example, "<p>A<br />B</p>"
			// becomes "A\nB" before parsing.
			bookViewHolder.summaryView.setText(Html.fromHtml(book.getDescription().replaceAll("<p>", "").replaceAll("</p>", "").replaceAll("\t", "").replaceAll("<br />", "\n").trim()));
			bookViewHolder.dateView.setText(HttpUtils.getDateString(book.getArticleDate()));
			// Shows the comment count with the "条" suffix, so 7 gives "7条".
			bookViewHolder.countView.setText(book.getCommentCount() + "条");
			// Colours are set in both branches because rows are recycled; without the else, a row
			// reused from a read item would keep grey text. Read items turn all four texts the
			// same grey, while unread ones keep a darker title than the rest.
			if( book.isRead() ) {
				bookViewHolder.titleView.setTextColor(0xFFA5A5A5);
				bookViewHolder.summaryView.setTextColor(0xFFA5A5A5);
				bookViewHolder.dateView.setTextColor(0xFFA5A5A5);
				bookViewHolder.countView.setTextColor(0xFFA5A5A5);
			}
			else {
				bookViewHolder.titleView.setTextColor(0xFF333333);
				bookViewHolder.summaryView.setTextColor(0xFF666666);
				bookViewHolder.dateView.setTextColor(0xFF666666);
				bookViewHolder.countView.setTextColor(0xFF666666);
			}
		}
		return convertView;
	}
}
