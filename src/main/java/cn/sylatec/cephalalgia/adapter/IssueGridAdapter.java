/*
 * Feeds a grid of ImageItem cells, each showing a cover loaded from its URL and a title. Views are
 * recycled, with an IssueGridViewHolder kept in each view's tag. setItems swaps in the whole list
 * by reference and redraws the grid.
 */
package cn.sylatec.cephalalgia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.sylatec.cephalalgia.R;
import cn.sylatec.cephalalgia.model.ImageItem;
import cn.sylatec.common.util.image.SmartImageView;

import java.util.List;

/**
 * Grid cells show an ImageItem's cover and title. A null item is the padding cell and stays blank.
 */
public final class IssueGridAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List items;

	public IssueGridAdapter(Context context, List items) {
		this.inflater = LayoutInflater.from(context);
		this.items = items;
	}

	public void setItems(List items) {
		this.items = items;
		notifyDataSetChanged();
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
		IssueGridViewHolder holder;
		// A new cell is inflated and its holder stored in the tag. A recycled cell reuses that
		// holder, so the view lookups happen once per view.
		if( convertView == null ) {
			holder = new IssueGridViewHolder();
			convertView = inflater.inflate(R.layout.magazine_grid_item, null);
			holder.coverView = (SmartImageView) convertView.findViewById(R.id.magazine_grid_item_image);
			holder.titleView = (TextView) convertView.findViewById(R.id.magazine_grid_item_text);
			convertView.setTag(holder);
		}
		else {
			holder = (IssueGridViewHolder) convertView.getTag();
		}
		ImageItem item = (ImageItem) items.get(position);
		if( item != null ) {
			holder.coverView.loadUrl(item.getImageUrl());
			holder.titleView.setText(item.getTitle());
		}
		else {
			// A recycled cell may still show an earlier cover and title, so both are cleared for
			// the null padding cell.
			holder.coverView.setImageDrawable(null);
			holder.titleView.setText("");
		}
		return convertView;
	}
}
