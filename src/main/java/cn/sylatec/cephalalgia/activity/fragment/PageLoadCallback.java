/*
 * Applies one fetched article page to NewsListFragment. A non-empty page is merged into cachedList
 * (after clearing it for a refresh), copied into displayList, shown and saved to the disk cache.
 * The load-more footer is added, or removed once the loaded count reaches the total. A null result
 * rolls back the page increment, and an empty page changes no data. For any result, it resets the
 * footer text, ends the pull refresh, dismisses any progress dialog and clears the refreshing and
 * loadingMore flags.
 */
package cn.sylatec.cephalalgia.activity.fragment;

import android.view.View;

import cn.sylatec.cephalalgia.R;
import cn.sylatec.cephalalgia.model.ArticlePage;
import cn.sylatec.cephalalgia.storage.DiskCache;
import cn.sylatec.sso.task.TaskCallback;

import java.util.List;

final class PageLoadCallback implements TaskCallback
{
    private NewsListFragment listFragment;

    PageLoadCallback(NewsListFragment listFragment)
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
	ArticlePage articlePage = (ArticlePage) result;
	// A null page means the fetch failed; when page is above 1 it is moved back, so the next
	// attempt asks for the same page again.
	if (articlePage != null)
	{
	    List list = articlePage.getItems();
	    if (list != null && list.size() > 0)
	    {
		if (listFragment.listView.getFooterViewsCount() < 2)
		    listFragment.listView.addFooterView(listFragment.footerView);
		// Example for the check below: on page 3 the footer goes once articlePage.getTotal() is 30 or less.
		listFragment.footerView.setVisibility(View.VISIBLE);
		// all pages loaded: drop the load-more footer
		if (listFragment.page * 10 >= articlePage.getTotal() && listFragment.listView
			.getFooterViewsCount() > 0)
		{
		    listFragment.listView.removeFooterView(listFragment.footerView);
		}
		// On a refresh the old entries are removed first, so page 1 replaces everything; otherwise
		// the page is appended.
		if (listFragment.refreshing)
		    listFragment.cachedList.clear();

		listFragment.cachedList.addAll(list);
		listFragment.displayList.clear();
		listFragment.displayList.addAll(listFragment.cachedList);
		listFragment.adapter.notifyDataSetChanged();
		listFragment.cacheMap.put(listFragment.tagId, listFragment.cachedList);
		DiskCache.getInstance().saveInfoList(listFragment.cacheMap);
		listFragment.tagId.equals("54612");
	    }
	} else if (listFragment.page > 1)
	{
	    listFragment.page -= 1;
	}
	// getString needs the fragment to be attached, hence the isAdded check.
	if (listFragment.isAdded())
	{
	    listFragment.footerText.setText(listFragment.getString(R.string.next_ten));
	    listFragment.footerText.setClickable(true);
	}
	if (listFragment.refreshList.isRefreshing())
	    listFragment.refreshList.onRefreshComplete();

	// For this fragment the dialog is shown by onCreateView when nothing was cached; it is
	// dismissed here whatever the outcome.
	if (listFragment.progressDialog != null)
	    listFragment.progressDialog.dismiss();

	// Cleared last so that another scroll or refresh can start a new load.
	listFragment.refreshing = false;
	listFragment.loadingMore = false;
    }
}
