/*
 * A pull-to-refresh list of articles for one tag, seeded from a disk cache and extended page by
 * page. onCreateView loads the tag's cached list into cachedList and copies it into displayList
 * for the adapter. It then either fetches page 1 under a progress dialog or starts a pull refresh.
 * reload, onLastItemVisible and LoadMoreClickListener all set page and the refreshing flag before
 * calling loadPage, and PageLoadCallback merges the result, rebuilds displayList and writes the
 * cache back. Tapping an item opens its detail screen and, when the network is up, records it as
 * read in the cache.
 */
package cn.sylatec.cephalalgia.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cn.sylatec.cephalalgia.MyApplication;
import cn.sylatec.cephalalgia.R;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import cn.sylatec.cephalalgia.model.Article2;
import cn.sylatec.cephalalgia.storage.DiskCache;
import cn.sylatec.cephalalgia.task.FetchArticleListTask;
import cn.sylatec.sso.task.TaskCallback;
import cn.sylatec.sso.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class NewsListFragment extends BaseListFragment implements OnLastItemVisibleListener, OnRefreshListener<ListView>, AdapterView.OnItemClickListener
{
    PullToRefreshListView refreshList;
    ListView listView;
    View footerView;
    TextView footerText;
    /**
     * cachedList is the list saved for this tag; displayList backs the adapter and is rebuilt from
     * cachedList after every load.
     */
    ArrayList cachedList;
    ArrayList displayList;
    /**
     * Maps each tagId to its cached list; the whole map is saved each time, so the other tags'
     * lists are kept.
     */
    Map cacheMap;
    int page;
    /**
     * When refreshing is true, the next result replaces cachedList instead of being appended.
     * loadingMore blocks a second scroll-triggered load until the pending result arrives.
     */
    boolean refreshing;
    boolean loadingMore = false;
    private TaskCallback loadCallback = new PageLoadCallback(this);

    public static NewsListFragment newInstance(String tagId)
    {
	NewsListFragment fragment = new NewsListFragment();
	Bundle bundle = new Bundle();
	bundle.putString("tagId", tagId);
	fragment.setArguments(bundle);
	return fragment;
    }

    /**
     * Runs asynchronously with tagId and page as strings; the result arrives in PageLoadCallback.
     */
    final void loadPage()
    {
	new FetchArticleListTask(loadCallback, api).execute(new String[] {
		tagId, String.valueOf(page) });
    }

    private void reload()
    {
	// Goes back to page 1 and requests a replacement, so a pull refresh drops the pages loaded
	// before.
	page = 1;
	refreshing = true;
	loadPage();
    }

    @Override
    public final void onRefresh(PullToRefreshBase<ListView> refreshView)
    {
	reload();
    }

    @Override
    public final void onLastItemVisible()
    {
	// pages hold 10 items; only a full last page may have a successor
	if (adapter.getCount() % 10 != 0 || loadingMore)
	    return;
	// Same check as PageLoadCallback: with fewer than two footers, the load-more footer is taken
	// as not yet attached.
	if (listView.getFooterViewsCount() < 2)
	    listView.addFooterView(footerView);
	footerText.setText(R.string.loading);

	// Example: with 20 items and no load pending, page goes from 2 to 3 and loadingMore stays true
	// until PageLoadCallback clears it; with 17 items the check above returns early.
	loadingMore = true;
	page = 1 + page;
	loadPage();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
	View v = inflater.inflate(R.layout.fragment_list, container, false);
	refreshList = (PullToRefreshListView) v.findViewById(R.id.fragment_list_list);
	refreshList.setOnLastItemVisibleListener(this);
	listView = (ListView) refreshList.getRefreshableView();
	refreshList.setOnRefreshListener(this);
	listView.setOnItemClickListener(this);

	// Only this tag gets the no-background selector and no dividers; every other tag gets the
	// standard selector with 1 px dividers.
	if (tagId.equals("54612"))
	{
	    listView.setSelector(getResources().getDrawable(R.drawable.case_list_item_no_bg));
	    listView.setDividerHeight(0);
	} else
	{
	    listView.setSelector(getResources().getDrawable(R.drawable.list_item_selector));
	    listView.setDividerHeight(1);
	}
	// A null map means nothing has been saved yet; a fresh map is used instead so the later put
	// and save calls work.
	cacheMap = DiskCache.getInstance().loadInfoList();
	if (cacheMap != null)
	{
	    cachedList = (ArrayList) cacheMap.get(tagId);
	} else
	{
	    cacheMap = new HashMap();
	}
	if (cachedList == null)
	    cachedList = new ArrayList();

	displayList = new ArrayList();
	displayList.addAll(cachedList);
	// createAdapter returns null for an unmatched tag, and the check below treats that like an
	// empty list.
	adapter = createAdapter(displayList);
	listView.setAdapter(adapter);

	// Inflated without a parent; it is added to the list only when a page loads or the end of the
	// list is reached.
	footerView = inflater.inflate(R.layout.list_footview, null);
	footerText = (TextView) footerView.findViewById(R.id.tv_next_ten);
	footerText.setOnClickListener(new LoadMoreClickListener(this));
	// Shows a dialog and fetches page 1 when there is nothing cached. Otherwise the cached list is
	// shown and setRefreshing() refreshes it from page 1.
	if (adapter == null || adapter.getCount() == 0)
	{
	    progressDialog = AppUtils.showProgressDialog(activity);
	    reload();
	} else
	{
	    refreshList.setRefreshing();
	}
	return v;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id)
    {
	// Positions are shifted by one, so position 1 is displayList item 0; position 0 and any row
	// after the last item are ignored.
	if (position > 0 && position < displayList.size() + 1)
	{
	    Article2 article = (Article2) displayList.get(position - 1);
	    openDetail(article, tagId);

	    // 已读
	    boolean netAvailable = AppUtils.isNetworkAvailable(MyApplication.appContext);
	    if (netAvailable)
	    {
		article.markRead(true);
		// The cached entry with the same id is marked too, and only the first match is changed.
		// The whole map is then saved, so the read mark is written to the cache.
		int n = cachedList.size();

		for (int i = 0; i < n; i++)
		{
		    if (article.getArticleId() != ((Article2) cachedList.get(i)).getArticleId())
			continue;

		    ((Article2) cachedList.get(i)).markRead(true);
		    break;
		}
		// Put again so that a tag with no earlier entry in the map gets one.
		cacheMap.put(tagId, cachedList);
		DiskCache.getInstance().saveInfoList(cacheMap);
		adapter.notifyDataSetChanged();
	    }
	}
    }

    @Override
    public final void onResume()
    {
	super.onResume();
	tagId.equals("54612");
    }

    public NewsListFragment()
    {
	new ReadStatusCallback(this);
    }
}
