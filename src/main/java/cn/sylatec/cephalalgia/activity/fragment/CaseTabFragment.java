package cn.sylatec.cephalalgia.activity.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.sylatec.common.component.UnderlinePageIndicator;

import java.lang.reflect.Field;

/**
 * Same layout and sizing as ArticleTabFragment, but its pages come from IssueTabAdapter.
 */
public final class CaseTabFragment extends BaseFragment implements View.OnClickListener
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
	// 2131099780 and 2131099781 are 0x7f060084 and 0x7f060085, the firstTab and secondTab ids.
	switch (view.getId())
	{
	case 2131099780:
	    selectTab(0);
	    break;
	case 2131099781:
	    selectTab(1);
	    break;
	default:
	    break;
	}
    }

    private void selectTab(int index)
    {
	if (pager.getCurrentItem() != index)
	    pager.setCurrentItem(index);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
	View v = inflater.inflate(0x7f03002a, container, false);
	pager = (ViewPager) v.findViewById(0x7f060087);
	firstTab = (TextView) v.findViewById(0x7f060084);
	secondTab = (TextView) v.findViewById(0x7f060085);
	indicator = (UnderlinePageIndicator) v.findViewById(0x7f060086);
	firstTab.setOnClickListener(this);
	secondTab.setOnClickListener(this);
	firstTab.setText(getString(0x7f0700b2));
	secondTab.setText(getString(0x7f0700b3));
	IssueTabAdapter adapter = new IssueTabAdapter(this, getChildFragmentManager());
	pager.setAdapter(adapter);
	indicator.setViewPager(pager);
	indicator.setFades(false);
	// Example: 1080 px gives a 270 px line at a 135 px offset within each 540 px tab.
	int width = getResources().getDisplayMetrics().widthPixels;
	indicator.setLineWidth((float) (width / 2 / 2));
	indicator.setLineOffset((float) (width / 2 / 4));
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
