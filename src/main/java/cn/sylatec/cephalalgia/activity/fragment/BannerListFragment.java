/*
 * Shows one tag's articles as a pull-to-refresh list with an auto-scrolling banner header. Among
 * the first pageSize cached articles, those with a first image become banners and the rest become
 * list rows, and every later article is a list row. Each load goes loadPage, then
 * FetchArticleListTask, then BannerLoadCallback, which writes this fragment's package-private
 * fields directly. cachedList is stored per tagId in the disk cache map, read when the view is
 * built and written after each load or read-state change.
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
import cn.sylatec.cephalalgia.adapter.BannerPagerAdapter;
import cn.sylatec.cephalalgia.model.Article2;
import cn.sylatec.cephalalgia.component.AutoScrollViewPager;
import cn.sylatec.cephalalgia.storage.DiskCache;
import cn.sylatec.cephalalgia.task.FetchArticleListTask;
import cn.sylatec.common.component.CirclePageIndicator;
import cn.sylatec.sso.task.TaskListener;
import cn.sylatec.sso.util.AppUtils;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 按标签加载的列表，带Banner
 * 
 */
public final class BannerListFragment extends BaseListFragment implements AdapterView.OnItemClickListener, OnLastItemVisibleListener, OnRefreshListener<ListView> {

	PullToRefreshListView pullListView;
	ListView listView;
	View footerView;
	TextView footerText;
	View headerView;
	TextView headerTitle;
	/**
	 * Every fetched article for this tag in load order; bannerList and displayList are always
	 * rebuilt from it, and it is what gets saved under tagId.
	 */
	ArrayList cachedList;// 缓存列表
	ArrayList displayList;// 展示列表
	Map cacheMap;
	ArrayList bannerList;
	BannerPagerAdapter bannerAdapter;
	/**
	 * One-based page of the latest request; raised before loading more and lowered again by the
	 * callback on a null result.
	 */
	int page;
	/**
	 * When true, the next result replaces cachedList instead of being appended.
	 */
	boolean reloading;

	boolean loadingMore = false;
	private AutoScrollViewPager bannerPager;
	private CirclePageIndicator bannerIndicator;
	int bannerPosition = 0;
	/**
	 * Both the page size and the leading window in which imaged articles become banners.
	 */
	int pageSize = 10;

	public static BannerListFragment newInstance(String tagId) {
		BannerListFragment fragment = new BannerListFragment();
		Bundle bundle = new Bundle();
		bundle.putString("tagId", tagId);
		fragment.setArguments(bundle);
		return fragment;
	}

	private TaskListener callback = new BannerLoadCallback(this);

	/**
	 * Only the first pageSize articles are scanned, keeping those whose first image is not blank.
	 * With 12 articles and pageSize 10, items 10 and 11 never become banners.
	 */
	final List getBannerItems(List listItems) {
		List bannerItems = new ArrayList();
		int size = listItems.size() > pageSize ? pageSize : listItems.size();
		for (int i = 0; i < size; i++) {
			Article2 item = (Article2) listItems.get(i);
			if (AppUtils.isNotBlank(item.getFirstImage())) {
				bannerItems.add(item);
			}
		}
		return bannerItems;
	}

	/**
	 * Complement of getBannerItems: imageless articles from the first pageSize, then every article
	 * after that window. With 12 articles, 3 of the first 10 imaged, this gives 7 plus 2, so 9
	 * rows. BannerLoadCallback repeats this split inline, so both must change together.
	 */
	private List getListItems(List listItems) {
		List newListItems = new ArrayList();
		int size = listItems.size() > pageSize ? pageSize : listItems.size();
		for (int i = 0; i < size; i++) {
			if (AppUtils.isBlank(((Article2) listItems.get(i)).getFirstImage())) {
				newListItems.add(listItems.get(i));
			}
		}
		if (listItems.size() > pageSize) {
			newListItems.addAll(listItems.subList(pageSize, listItems.size()));
		}
		return newListItems;
	}

	/**
	 * Page 1 passes 3 as the task's third argument and later pages pass 0; tag id and page go as
	 * strings.
	 */
	final void loadPage() {
		if (page == 1) {
			new FetchArticleListTask(callback, api, 3).execute(tagId, String.valueOf(page));
		} else {
			new FetchArticleListTask(callback, api, 0).execute(tagId, String.valueOf(page));
		}
	}

	/**
	 * Restarts at page 1; reloading makes the callback clear cachedList before adding the result.
	 */
	private void reload() {
		page = 1;
		reloading = true;
		loadPage();
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		reload();
	}

	@Override
	public void onLastItemVisible() {
		// The next page is requested only when the count is a multiple of pageSize and no load is
		// in flight. For example, 20 items request page 3, while 17 items request nothing. The
		// whole cache counts, banners included.
		if (cachedList.size() % pageSize == 0 && !loadingMore) { // 页数是否正确
			if (listView.getFooterViewsCount() < 2) {
				listView.addFooterView(footerView);
			}
			footerText.setText(R.string.loading);
			loadingMore = true;
			page++;
			loadPage();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_event_list, container, false);
		pullListView = (PullToRefreshListView) view.findViewById(R.id.list_view);
		pullListView.setOnLastItemVisibleListener(this);
		listView = (ListView) pullListView.getRefreshableView();
		pullListView.setOnRefreshListener(this);
		listView.setOnItemClickListener(this);
		// A missing map and a missing entry for this tag both end in an empty cachedList.
		cacheMap = DiskCache.getInstance().loadInfoList();
		if (cacheMap != null) {
			cachedList = (ArrayList) cacheMap.get(tagId);
		} else {
			cacheMap = new HashMap();
		}
		if (cachedList == null) {
			cachedList = new ArrayList();
		}
		bannerList = new ArrayList();
		displayList = new ArrayList();
		displayList.addAll(getListItems(cachedList));
		bannerList.addAll(getBannerItems(cachedList));
		adapter = createAdapter(displayList);

		footerView = inflater.inflate(R.layout.footer_event_item, null);
		footerText = (TextView) footerView.findViewById(R.id.footer_text);
		footerText.setOnClickListener(new BannerListLoadMoreClickListener(this));

		// The null checks reuse the banner adapter and header views kept from an earlier view of
		// this fragment instance.
		if (bannerAdapter == null) {
			bannerAdapter = new BannerPagerAdapter(getChildFragmentManager(), bannerList);
		}
		if (headerView == null) {
			headerView = inflater.inflate(R.layout.layout_banner_pager, null);
		}
		if (bannerPager == null) {
			bannerPager = (AutoScrollViewPager) headerView.findViewById(R.id.auto_pager);
		}
		if (bannerIndicator == null) {
			bannerIndicator = (CirclePageIndicator) headerView.findViewById(R.id.pager_indicator);
		}
		if (headerTitle == null) {
			headerTitle = (TextView) headerView.findViewById(R.id.header_title);
		}
		bannerPager.setAdapter(bannerAdapter);
		bannerIndicator.setViewPager(bannerPager);
		bannerPager.setWrapAround(true);
		bannerPager.setRecycle(true);
		bannerPager.setInterval(5 * 1000L);
		// Banners advance every five seconds and stop on touch; onDestroy stops the scrolling.
		bannerPager.startAutoScroll(5 * 1000);
		bannerPager.setStopOnTouch(true);

		if (!bannerList.isEmpty()) {
			headerTitle.setText(((Article2) bannerList.get(bannerPosition)).getTitle());
			bannerIndicator.setCurrentItem(bannerPosition);
		}
		bannerIndicator.setOnPageChangeListener(new BannerPageListener(this));
		if (listView.getHeaderViewsCount() <= 1) {
			listView.addHeaderView(headerView);
		}
		listView.setAdapter(adapter);
		// Cached items are shown and setRefreshing() reloads page 1 over them; with none, a blocking dialog is
		// shown and page 1 is loaded.
		if (adapter.getCount() != 0) {
			pullListView.setRefreshing();
		} else {
			progressDialog = AppUtils.showProgressDialog(activity);
			reload();
		}
		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		bannerPager.stopAutoScroll();
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// 根据头部数量来计算真正的position
		int headerCount = listView.getHeaderViewsCount();
		if (position >= headerCount && position < displayList.size() + headerCount) {
			Article2 article = (Article2) displayList.get(position - headerCount);
			openDetail(article, tagId);
			// Read state is saved only with a network: the article and the cachedList entry with
			// the same articleId are marked read, then the whole cache map is written to disk.
			if (AppUtils.isNetworkAvailable(MyApplication.context)) {
				// 更新已读状态
				article.markRead(true);
				int size = cachedList.size();
				for (int i = 0; i < size; i++) {
					if (article.getArticleId() == ((Article2) cachedList.get(i)).getArticleId()) {
						((Article2) cachedList.get(i)).markRead(true);
						break;
					}
				}
				cacheMap.put(tagId, cachedList);
				DiskCache.getInstance().saveInfoList(cacheMap);
				adapter.notifyDataSetChanged();
			}
		}
	}

}
