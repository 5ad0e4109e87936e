package cn.sylatec.cephalalgia.adapter;

import android.content.Context;

import java.util.List;

/**
 * Rows of the Dr. Ache list (tag 54614).
 */
public final class GuideAdapter extends ArticleAdapter {

	public GuideAdapter(Context context, List items) {
		super(context, items);
	}
}
