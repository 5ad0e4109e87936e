/*
 * Footer tap for NewsListFragment: shows the loading text, moves to the next page, marks the load
 * as an append by clearing refreshing, and fetches the page. PageLoadCallback then adds the result
 * to the list.
 */
package cn.sylatec.cephalalgia.activity.fragment;

import android.view.View;

import cn.sylatec.cephalalgia.R;

final class LoadMoreClickListener implements View.OnClickListener
{
    private NewsListFragment listFragment;

    LoadMoreClickListener(NewsListFragment listFragment)
    {
	this.listFragment = listFragment;
    }

    @Override
    public final void onClick(View v)
    {
	listFragment.footerText.setText(listFragment.getString(R.string.loading));
	listFragment.page += 1;
	listFragment.refreshing = false;
	listFragment.loadPage();
    }
}
