/*
 * Reloads the journal grid when the user pulls it down.
 */
package cn.sylatec.cephalalgia.activity.fragment;

import android.widget.GridView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;

/**
 * Grid下拉刷新监听器
 * 
 */
final class GridRefreshListener implements OnRefreshListener<GridView> {

	private NewestIssueGridFragment fragment;

	GridRefreshListener(NewestIssueGridFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh(PullToRefreshBase<GridView> refreshView) {
		fragment.loadData();
	}

}
