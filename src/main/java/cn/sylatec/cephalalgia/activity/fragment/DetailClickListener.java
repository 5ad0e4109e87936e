/*
 * Opens NewsDetailActivity for the ArticleFragment's article, passing only its id as a string
 * under "id". The article is read at click time, and the host must be a BaseActivity.
 */
package cn.sylatec.cephalalgia.activity.fragment;

import android.os.Bundle;
import android.view.View;

import cn.sylatec.cephalalgia.activity.BaseActivity;
import cn.sylatec.cephalalgia.activity.NewsDetailActivity;

final class DetailClickListener implements View.OnClickListener
{
    private ArticleFragment fragment;

    DetailClickListener(ArticleFragment fragment)
    {
	this.fragment = fragment;
    }

    @Override
    public final void onClick(View v)
    {
	Bundle bundle = new Bundle();
	bundle.putString("id", String.valueOf(fragment.article.getArticleId()));
	((BaseActivity) fragment.getActivity()).openActivity(NewsDetailActivity.class, bundle);
    }
}
