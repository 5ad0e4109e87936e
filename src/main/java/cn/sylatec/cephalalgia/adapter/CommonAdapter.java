package cn.sylatec.cephalalgia.adapter;

import android.content.Context;

import java.util.List;

/**
 * Rows of the topic essence list (tag 54613).
 */
public final class CommonAdapter extends ArticleAdapter {

	public CommonAdapter(Context context, List items) {
		super(context, items);
	}
}
