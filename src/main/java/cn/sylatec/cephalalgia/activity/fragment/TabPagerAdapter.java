/*
 * Supplies the two pages of ArticleTabFragment: positions 0 and 1 are NewsListFragment instances
 * for two fixed tags. Each is created on first request and stored on the owning fragment, so later
 * calls return the same instance; any other position gives null.
 */
package cn.sylatec.cephalalgia.activity.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

final class TabPagerAdapter extends FragmentPagerAdapter
{
    private ArticleTabFragment fragment;

    public TabPagerAdapter(ArticleTabFragment fragment, FragmentManager fm)
    {
	super(fm);
	this.fragment = fragment;
    }

    @Override
    public final int getCount()
    {
	// Must match the two cases in getItem and the two tabs that ArticleTabFragment wires up.
	return 2;
    }

    @Override
    public final Fragment getItem(int position)
    {
	Fragment newFragment = null;
	switch (position)
	{
	case 0:
	    if (fragment.firstFragment == null)
	    {
		fragment.firstFragment = NewsListFragment.newInstance("32988");
	    }
	    newFragment = fragment.firstFragment;
	    break;
	case 1:
	    if (fragment.secondFragment == null)
	    {
		fragment.secondFragment = NewsListFragment.newInstance("32989");
	    }
	    newFragment = fragment.secondFragment;
	    break;
	default:
	    break;
	}
	return newFragment;
    }
}
