/*
 * Handles a tap on the list footer by showing the loading text and requesting the next page, which
 * is appended instead of replacing the list.
 */
package cn.sylatec.cephalalgia.activity.fragment;

import android.view.View;

import cn.sylatec.cephalalgia.R;

/**
 * 加载更多点击监听
 * 
 */
final class BannerListLoadMoreClickListener implements View.OnClickListener {

	private BannerListFragment fragment;

	BannerListLoadMoreClickListener(BannerListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.footerText.setText(fragment.getString(R.string.loading));
		fragment.page++;
		fragment.reloading = false;
		fragment.loadPage();
	}

}
