/*
 * Handles a task result for NewsListFragment, read as an AppUtils object with a success flag; a
 * null or unsuccessful result does nothing. On success it treats the fragment's adapter as a
 * CaseAdapter, walks its articles by position with their ids as strings, and ends with
 * notifyDataSetChanged.
 */
package cn.sylatec.cephalalgia.activity.fragment;

import cn.sylatec.cephalalgia.adapter.CaseAdapter;
import cn.sylatec.cephalalgia.model.Article2;
import cn.sylatec.sso.task.TaskCallback;
import cn.sylatec.sso.util.AppUtils;

import java.util.Map;
import java.util.Set;

final class ReadStatusCallback implements TaskCallback
{
    private NewsListFragment listFragment;

    ReadStatusCallback(NewsListFragment listFragment)
    {
	this.listFragment = listFragment;
    }

    @Override
    public final void onStart()
    {
    }

    @Override
    public final void onResult(Object result)
    {
	AppUtils appUtils = (AppUtils) result;
	if (appUtils != null)
	    if (appUtils.success)
	    {
		// The cast throws ClassCastException unless the fragment was created for the tag that
		// createAdapter maps to CaseAdapter.
		CaseAdapter adapter = (CaseAdapter) listFragment.adapter;
		int n = adapter.getCount();
		Set keys = ((Map) null).keySet();
		for (int i = 0; i < n; i++)
		{
		    Article2 article = adapter.getArticle(i);
		    String articleId = String.valueOf(article.getArticleId());
		    if (keys.contains(articleId))
			((Map) null).get(articleId);
		}
		adapter.notifyDataSetChanged();
	    }
    }
}
