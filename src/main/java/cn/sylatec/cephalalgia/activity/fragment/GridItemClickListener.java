/*
 * Opens NewestIssueListActivity for the tapped journal, passing its title, its code as "issn", and
 * "en" as the language.
 */
package cn.sylatec.cephalalgia.activity.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.sylatec.cephalalgia.activity.BaseActivity;
import cn.sylatec.cephalalgia.activity.NewestIssueListActivity;
import cn.sylatec.cephalalgia.model.ImageItem;

/**
 * Grid项点击监听器
 * 
 */
final class GridItemClickListener implements AdapterView.OnItemClickListener {

	private NewestIssueGridFragment fragment;

	GridItemClickListener(NewestIssueGridFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		ImageItem obj = (ImageItem) fragment.gridAdapter.getItem(position);
		// Null entries exist because GridLoadCallback pads odd-sized lists with a null slot;
		// tapping one does nothing.
		if (obj != null) {
			Bundle bundle = new Bundle();
			bundle.putString("title", obj.getTitle());
			bundle.putString("issn", obj.getCode());
			bundle.putString("language", "en");
			((BaseActivity) fragment.getActivity()).openActivity(NewestIssueListActivity.class, bundle);
		}
	}

}
