/*
 * Adds a typed getArticle accessor to ArticleAdapter; rows are drawn exactly as there.
 */
package cn.sylatec.cephalalgia.adapter;

import android.content.Context;

import cn.sylatec.cephalalgia.model.Article2;

import java.util.List;

/**
 * Rows of the case list (tag 54612).
 */
public final class CaseAdapter extends ArticleAdapter {

	public CaseAdapter(Context context, List items) {
		super(context, items);
	}

	/**
	 * The cast throws ClassCastException if the row item is not an Article2.
	 */
	public Article2 getArticle(int position) {
		return (Article2) getItem(position);
	}
}
