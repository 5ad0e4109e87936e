package cn.sylatec.cephalalgia.activity.fragment;

import com.handmark.pulltorefresh.library.l;

/**
 * Grid下拉刷新监听器
 * 
 */
final class GridRefreshListener implements l {

	private NewestIssueGridFragment fragment;

	/**
	 * Pulling to refresh fetches the full list again, and GridLoadCallback replaces items.
	 */
	GridRefreshListener(NewestIssueGridFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void a() {
		fragment.loadData();
	}

}
