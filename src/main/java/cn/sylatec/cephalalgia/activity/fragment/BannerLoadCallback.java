/*
 * Applies an ArticlePage result to BannerListFragment: items are appended to cachedList, or
 * replace it on reload, then bannerList and displayList are rebuilt with the fragment's split, the
 * header is updated and the cache saved under tagId. Whatever the result, it then resets the
 * footer, ends the pull refresh, dismisses the dialog and clears reloading and loadingMore so
 * further loads can start.
 */
package cn.sylatec.cephalalgia.activity.fragment;

import android.view.View;

import cn.sylatec.cephalalgia.R;
import cn.sylatec.cephalalgia.model.Article2;
import cn.sylatec.cephalalgia.model.ArticlePage;
import cn.sylatec.cephalalgia.storage.DiskCache;
import cn.sylatec.sso.task.TaskListener;
import cn.sylatec.sso.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 加载列表后的结果回调
 * 
 */
final class BannerLoadCallback implements TaskListener {

	private BannerListFragment fragment;

	BannerLoadCallback(BannerListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onStart() {}

	@Override
	public void onResult(Object result) {
		final ArticlePage pageResult = (ArticlePage) result;
		if (pageResult != null) {
			List listItems = pageResult.getItems();
			// An empty page changes no list and keeps the raised page number.
			if (listItems != null && listItems.size() > 0) {
				// 控制加载更多
				if (fragment.listView.getFooterViewsCount() < 2) {
					fragment.listView.addFooterView(fragment.footerView);
				}
				fragment.footerView.setVisibility(View.VISIBLE);
				// Example: on page 3 with pageSize 10, once 30 reaches pageResult.getTotal() the footer
				// is removed and no further page is offered.
				if (fragment.page * fragment.pageSize >= pageResult.getTotal()) {// 数据加载完毕
					if (fragment.listView.getFooterViewsCount() > 0) {
						fragment.listView.removeFooterView(fragment.footerView);
					}
				}
				if (fragment.reloading) {
					fragment.cachedList.clear();
				}
				fragment.cachedList.addAll(listItems);
				fragment.bannerList.clear();
				fragment.displayList.clear();
				fragment.bannerList.addAll(fragment.getBannerItems(fragment.cachedList));
				// 根据分页大小来筛选有图片为banner，无图片为列表项
				List newListItems = new ArrayList();
				// Same split as getListItems: imageless articles from the first window, then all
				// later ones.
				int size = fragment.cachedList.size() > fragment.pageSize ? fragment.pageSize : fragment.cachedList.size();
				for (int i = 0; i < size; i++) {
					if (AppUtils.isBlank(((Article2) fragment.cachedList.get(i)).getFirstImage())) {
						newListItems.add(fragment.cachedList.get(i));
					}
				}
				if (fragment.cachedList.size() > fragment.pageSize) {
					for (int i = fragment.pageSize; i < fragment.cachedList.size(); i++) {
						newListItems.add(fragment.cachedList.get(i));
					}
				}
				fragment.displayList.addAll(newListItems);
				fragment.bannerAdapter.setItems(fragment.bannerList);// 有图片为banner
				fragment.adapter.notifyDataSetChanged();

				// With no banners the whole header is hidden instead of showing an empty pager.
				if (fragment.bannerList.size() <= 0) {
					fragment.headerView.setVisibility(View.GONE);
				} else {
					fragment.headerView.setVisibility(View.VISIBLE);
					fragment.headerTitle.setText(((Article2) fragment.bannerList.get(fragment.bannerPosition)).getTitle());
				}
				fragment.cacheMap.put(fragment.tagId, fragment.cachedList);// 按tagId放入相应的缓存
				DiskCache.getInstance().saveInfoList(fragment.cacheMap);
			}
		} else {
			// A null result lowers page so the same page is asked for again; page 1 is never
			// lowered.
			if (fragment.page > 1) {
				fragment.page--;
			}
		}
		// getString needs the fragment attached, so the footer is only touched while it is added.
		if (fragment.isAdded()) {
			fragment.footerText.setText(fragment.getString(R.string.loadmore));
			fragment.footerText.setClickable(true);
		}
		if (fragment.pullListView.isRefreshing()) {
			fragment.pullListView.onRefreshComplete();
		}
		if (fragment.progressDialog != null) {
			fragment.progressDialog.dismiss();
		}
		fragment.reloading = false;
		fragment.loadingMore = false;
	}

}
