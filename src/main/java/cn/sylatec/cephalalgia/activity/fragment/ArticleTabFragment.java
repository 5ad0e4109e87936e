/*
 * Hosts a two-page ViewPager of list fragments, switched by two tab labels and an underline
 * indicator. onCreateView sends each tab's clicks to selectTab, which moves the pager.
 * TabPagerAdapter creates each page fragment on first request and keeps it in firstFragment or
 * secondFragment. The indicator's line is sized from the screen width so that it sits under the
 * selected half. onDetach runs the normal detach first and then clears the inherited child
 * fragment manager field by reflection.
 */
package cn.sylatec.cephalalgia.activity.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.sylatec.cephalalgia.R;
import cn.sylatec.common.component.UnderlinePageIndicator;

import java.lang.reflect.Field;

public final class ArticleTabFragment extends BaseFragment implements View.OnClickListener
{
    /**
     * Package-private so TabPagerAdapter can create each page once and return the same instance on
     * later calls; null until first requested.
     */
    Fragment firstFragment;
    Fragment secondFragment;
    private TextView firstTab;
    private TextView secondTab;
    private ViewPager pager;
    private UnderlinePageIndicator indicator;

    @Override
    public final void onClick(View view)
    {
	// The two tab ids map to pager indexes 0 and 1; clicks from any other view are ignored.
	switch (view.getId())
	{
	case R.id.tab01:
	    selectTab(0);
	    break;
	case R.id.tab02:
	    selectTab(1);
	    break;
	default:
	    break;
	}
    }

    private void selectTab(int index)
    {
	// Skips setCurrentItem when that page is already shown, so tapping the active tab does
	// nothing.
	if (pager.getCurrentItem() != index)
	    pager.setCurrentItem(index);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
	View v = inflater.inflate(R.layout.fragment_container_common, container, false);
	pager = (ViewPager) v.findViewById(R.id.container_viewpager);
	firstTab = (TextView) v.findViewById(R.id.tab01);
	secondTab = (TextView) v.findViewById(R.id.tab02);
	indicator = (UnderlinePageIndicator) v.findViewById(R.id.underlinePageIndicator);
	firstTab.setOnClickListener(this);
	secondTab.setOnClickListener(this);
	firstTab.setText(getString(R.string.guide_tab_description));
	secondTab.setText(getString(R.string.guide_tab_guide));
	// The adapter uses the child fragment manager, so the pages are nested inside this fragment.
	TabPagerAdapter adapter = new TabPagerAdapter(this, getChildFragmentManager());
	pager.setAdapter(adapter);
	indicator.setViewPager(pager);
	indicator.setFades(false);
	// Integer division. Example: 1080 px gives a 270 px line at a 135 px offset,
	// centred in a 540 px tab.
	int width = getResources().getDisplayMetrics().widthPixels;
	indicator.setLineWidth(width / 2 / 2);
	indicator.setLineOffset(width / 2 / 4);
	pager.setCurrentItem(0);
	return v;
    }

    @Override
    public final void onDetach()
    {
	super.onDetach();
	// reset the support library's private child fragment manager
	Field childFragmentManager;
	try
	{
	    // The field is looked up by its exact private name; if it is missing or cannot be
	    // accessed, the error is rethrown unchecked and the detach fails.
	    childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
	    childFragmentManager.setAccessible(true);
	    childFragmentManager.set(this, null);
	}
	catch (NoSuchFieldException e)
	{
    	throw new RuntimeException(e);
	}
	catch (IllegalAccessException e)
	{
	    throw new RuntimeException(e);
	}
    }
}
