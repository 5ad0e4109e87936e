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
 * Two-tab pager of NewsListFragments, with an underline indicator sized to half of each tab.
 */
public final class ArticleTabFragment extends BaseFragment implements View.OnClickListener
{
    Fragment firstFragment;
    Fragment secondFragment;
    private TextView firstTab;
    private TextView secondTab;
    private ViewPager pager;
    private UnderlinePageIndicator indicator;

    @Override
    public final void onClick(View view)
    {
	// 2131099780 and 2131099781 are 0x7f060084 and 0x7f060085 in decimal, the ids given to
	// firstTab and secondTab below.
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
	firstTab.setText(getString(0x7f0700b4));
	secondTab.setText(getString(0x7f0700b5));
	TabPagerAdapter adapter = new TabPagerAdapter(this, getChildFragmentManager());
	pager.setAdapter(adapter);
	indicator.setViewPager(pager);
	indicator.setFades(false);
	// Integer division before the cast. Example: 1080 px gives a 270 px line at a 135 px offset,
	// centred in a 540 px tab.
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
	    // Runs after super.onDetach. If this support library has no such field, the detach fails
	    // with a RuntimeException.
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
