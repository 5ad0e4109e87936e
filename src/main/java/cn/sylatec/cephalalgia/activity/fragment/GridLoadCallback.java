/*
 * Handles the journal list for NewestIssueGridFragment: it drops the item whose code is
 * "Cephalalgia_cn", pads an odd count with null, and hands the list to the grid adapter.
 */
package cn.sylatec.cephalalgia.activity.fragment;

import cn.sylatec.cephalalgia.adapter.IssueGridAdapter;
import cn.sylatec.cephalalgia.model.ImageItem;
import cn.sylatec.sso.task.TaskListener;
import cn.sylatec.sso.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 加载Grid后的操作
 * 
 */
final class GridLoadCallback implements TaskListener {

	private NewestIssueGridFragment fragment;

	GridLoadCallback(NewestIssueGridFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onStart() {
		// A blocking dialog is shown only when the grid has nothing to show yet.
		if (fragment.items == null || fragment.items.isEmpty()) {
			fragment.progressDialog = AppUtils.showProgressDialog(fragment.getActivity());
		}
	}

	@Override
	public void onResult(Object result) {
		if (fragment.progressDialog != null)
			fragment.progressDialog.dismiss();
		fragment.items = (List) result;
		// 去掉Cephalalgia_cn，数量为奇数时补一个空位
		List newItems = new ArrayList();
		if (fragment.items != null && fragment.items.size() > 0) {
			for (ImageItem item : (List<ImageItem>) fragment.items) {
				if (!item.getCode().equals("Cephalalgia_cn")) {
					newItems.add(item);
				}
			}
		}
		// Example: 5 remaining items get a null sixth, so the count is even.
		if (newItems.size() % 2 == 1) {
			newItems.add(null);
		}
		fragment.items = newItems;
		// An empty result leaves the adapter with its previous items.
		if (fragment.items != null && fragment.items.size() > 0) {
			if (fragment.gridAdapter == null) {
				fragment.gridAdapter = new IssueGridAdapter(fragment.getActivity(), fragment.items);
				fragment.gridView.setAdapter(fragment.gridAdapter);
			} else {
				fragment.gridAdapter.setItems(fragment.items);
			}
		}
		if (fragment.gridView.isRefreshing()) {
			fragment.gridView.onRefreshComplete();
		}
	}

}
