/*
 * Supplies the five main-screen fragments to a pager through FragmentPagerAdapter. That base class
 * keeps created fragments in the FragmentManager and calls getItem only for a position that has no
 * fragment yet.
 */
package cn.sylatec.cephalalgia.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import cn.sylatec.cephalalgia.R;
import cn.sylatec.cephalalgia.activity.fragment.ArticleTabFragment;
import cn.sylatec.cephalalgia.activity.fragment.BaseFragment;
import cn.sylatec.cephalalgia.activity.fragment.JournalTabFragment;
import cn.sylatec.cephalalgia.activity.fragment.HomeTabFragment;
import cn.sylatec.cephalalgia.activity.fragment.NewsListFragment;
import cn.sylatec.cephalalgia.activity.fragment.BannerListFragment;

public final class MainPagerAdapter extends FragmentPagerAdapter {
	
	public MainPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public int getCount() {
		return 5;
	}

	@Override
	public Fragment getItem(int position) {
		BaseFragment fragment = null;
		// Compares position against the menu ids R.id.menu_01 to menu_05. A value that matches
		// none leaves fragment null, and null is returned. The two list fragments are given fixed
		// id strings.
		switch( position ) {
		case R.id.menu_01:
			fragment = BannerListFragment.newInstance("32983");
			break;
		case R.id.menu_02:
			fragment = NewsListFragment.newInstance("54612");
			break;
		case R.id.menu_03:
			fragment = new JournalTabFragment();
			break;
		case R.id.menu_04:
			fragment = new ArticleTabFragment();
			break;
		case R.id.menu_05:
			fragment = new HomeTabFragment();
			break;
		}
		return fragment;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Delegates unchanged, so fragment reuse stays with FragmentPagerAdapter.
		return super.instantiateItem(container, position);
	}

}
