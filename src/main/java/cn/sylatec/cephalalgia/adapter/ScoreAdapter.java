package cn.sylatec.cephalalgia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.sylatec.cephalalgia.R;
import cn.sylatec.cephalalgia.model.Gift;
import cn.sylatec.cephalalgia.model.GiftPage;
import cn.sylatec.common.util.image.SmartImageView;

/**
 * Rows show the gifts of the loaded pages: picture, title, points and a trade button that hands the
 * gift to the listener. The list is read from the page holder at each call, so pages appended to it
 * show after notifyDataSetChanged.
 */
public final class ScoreAdapter extends BaseAdapter implements View.OnClickListener {
	private LayoutInflater inflater;
	private Context context;
	private GiftPage page;
	private OnGiftSelectListener listener;

	public ScoreAdapter(Context context, GiftPage page, OnGiftSelectListener listener) {
		this.inflater = LayoutInflater.from(context);
		this.context = context;
		this.page = page;
		this.listener = listener;
	}

	@Override
	public int getCount() {
		return page.getGifts().size();
	}

	@Override
	public Object getItem(int position) {
		return page.getGifts().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.gift_list_item, parent, false);
		}
		Gift gift = (Gift) getItem(position);
		((SmartImageView) convertView.findViewById(R.id.scoreGift_listView_img_imageView)).loadUrl(gift.getPicPath());
		((TextView) convertView.findViewById(R.id.scoreGift_listView_txt_title)).setText(gift.getTitle());
		((TextView) convertView.findViewById(R.id.scoreGift_listView_txt_point)).setText(
				context.getString(R.string.gift_point, gift.getPoint()));
		View trade = convertView.findViewById(R.id.scoreGift_listView_button_trade);
		trade.setTag(gift);
		trade.setOnClickListener(this);
		return convertView;
	}

	@Override
	public void onClick(View v) {
		listener.onGiftSelected((Gift) v.getTag());
	}
}
