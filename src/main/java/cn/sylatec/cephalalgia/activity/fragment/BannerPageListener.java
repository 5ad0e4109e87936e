/*
 * Records the selected banner page in bannerPosition and shows that banner article's title in the
 * header, skipping the title when there are no banners.
 */
package cn.sylatec.cephalalgia.activity.fragment;

import cn.sylatec.cephalalgia.model.Article2;

/**
 * Banner翻页监听，改变标题事件
 * 
 */
final class BannerPageListener extends android.support.v4.view.ViewPager.SimpleOnPageChangeListener {

	private BannerListFragment fragment;

	BannerPageListener(BannerListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPageSelected(int position) {
		fragment.bannerPosition = position;
		if (fragment.bannerList.size() > 0) {
			fragment.headerTitle.setText(((Article2) fragment.bannerList.get(fragment.bannerPosition)).getTitle());
		}
	}

}
