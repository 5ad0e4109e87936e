/*
 * Hosts a two-page ViewPager under two text tabs and an underline indicator. Clicking a tab moves
 * the pager to that page, and the indicator follows the pager. The pages are nested on the child
 * fragment manager, whose private field is cleared by reflection when the fragment detaches.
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

/**
 * Same layout and sizing as ArticleTabFragment, but its pages come from IssueTabAdapter.
 */
public final class JournalTabFragment extends BaseFragment implements View.OnClickListener
{
    Fragment firstFragment;
    Fragment secondFragment;
    private ViewPager pager;
    private TextView firstTab;
    private TextView secondTab;
    private UnderlinePageIndicator indicator;

    @Override
    public final void onClick(View view)
    {
	// Only tab01 and tab02 map to pages, 0 and 1 in that order; clicks on any other view are
	// ignored.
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
	// The call is skipped when the page is already current, so tapping the active tab starts no
	// page change.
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
	firstTab.setText(getString(R.string.issue_tab_cn));
	secondTab.setText(getString(R.string.issue_tab_en));
	// The pages are built on the child fragment manager so that they belong to this fragment
	// rather than to the activity.
	IssueTabAdapter adapter = new IssueTabAdapter(this, getChildFragmentManager());
	pager.setAdapter(adapter);
	indicator.setViewPager(pager);
	indicator.setFades(false);
	// Example: 1080 px gives a 270 px line at a 135 px offset within each 540 px tab.
	int width = getResources().getDisplayMetrics().widthPixels;
	indicator.setLineWidth(width / 2 / 2);
	indicator.setLineOffset(width / 2 / 4);
	// The view opens on the first tab each time it is created.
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
	    // Runs after super.onDetach. A missing field or access failure is rethrown as
	    // RuntimeException.
	    childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
	    childFragmentManager.setAccessible(true);
	    // With the field cleared, the next getChildFragmentManager call after a reattach creates a
	    // new manager instead of reusing the one bound to the detached state.
	    childFragmentManager.set(this, null);
	} catch (NoSuchFieldException e)
	{
	    throw new RuntimeException(e);
	} catch (IllegalAccessException e)
	{
	    throw new RuntimeException(e);
	}
    }
}
