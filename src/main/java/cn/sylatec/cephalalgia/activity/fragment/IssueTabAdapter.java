/*
 * Gives JournalTabFragment's pager two pages, an IssueFragment at position 0 and a
 * NewestIssueGridFragment at position 1. The count is fixed at 2, and any other position yields
 * null.
 */
package cn.sylatec.cephalalgia.activity.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * 刊物的Tab分页
 * 
 */
final class IssueTabAdapter extends FragmentPagerAdapter {

	private JournalTabFragment fragment;

	/**
	 * Fragments are cached on the owning JournalTabFragment, so each position always gets the same
	 * instance back.
	 */
	public IssueTabAdapter(JournalTabFragment fragment, FragmentManager fm) {
		super(fm);
		this.fragment = fragment;
	}

	@Override
	public int getCount() {
		return 2;
	}

	@Override
	public Fragment getItem(int position) {
		// The caches are only filled here, so the first request for each position creates its
		// fragment.
		Fragment newFragment = null;
		switch (position) {
		case 0:
			if (fragment.firstFragment == null) {
				fragment.firstFragment = new IssueFragment();
			}
			newFragment = fragment.firstFragment;
			break;
		case 1:
			if (fragment.secondFragment == null) {
				fragment.secondFragment = new NewestIssueGridFragment();
			}
			newFragment = fragment.secondFragment;
			break;
		default:
			break;
		}
		return newFragment;
	}

}
