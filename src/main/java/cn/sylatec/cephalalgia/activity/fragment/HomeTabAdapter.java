/*
 * Gives HomeTabFragment's pager two NewsListFragment pages, each built once with a fixed tag id
 * and kept on the owning fragment so later calls return the same instance.
 */
package cn.sylatec.cephalalgia.activity.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

final class HomeTabAdapter extends FragmentPagerAdapter {

	private HomeTabFragment fragment;

	public HomeTabAdapter(HomeTabFragment fragment, FragmentManager fm) {
		super(fm);
		this.fragment = fragment;
	}

	@Override
	public int getCount() {
		return 2;
	}

	@Override
	public Fragment getItem(int position) {
		Fragment newFragment = null;
		switch (position) {
		case 0:
			if (fragment.firstFragment == null) {
				fragment.firstFragment = NewsListFragment.newInstance("54613");
			}
			newFragment = fragment.firstFragment;
			break;
		case 1:
			if (fragment.secondFragment == null) {
				fragment.secondFragment = NewsListFragment.newInstance("54614");
			}
			newFragment = fragment.secondFragment;
			break;
		// Positions other than 0 and 1 return null; getCount keeps the pager to these two.
		default:
			break;
		}
		return newFragment;
	}

}
