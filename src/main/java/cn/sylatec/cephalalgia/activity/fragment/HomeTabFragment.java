/*
 * Hosts two tabbed pages in a ViewPager with an underline indicator; tapping a tab label moves the
 * pager, and HomeTabAdapter builds and caches the pages in firstFragment and secondFragment. On
 * detach it clears the support Fragment's private child fragment manager by reflection.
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
 * 议题精华, 疼痛博士
 * 
 */
public final class HomeTabFragment extends BaseFragment implements View.OnClickListener {

	private ViewPager pager;
	private TextView firstTab, secondTab;
	private UnderlinePageIndicator indicator;
	/**
	 * Set lazily by HomeTabAdapter and kept so the same page instances are reused.
	 */
	Fragment firstFragment;
	Fragment secondFragment;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_case_tab, container, false);
		pager = (ViewPager) view.findViewById(R.id.pager);
		firstTab = (TextView) view.findViewById(R.id.tab1);
		secondTab = (TextView) view.findViewById(R.id.tab2);
		indicator = (UnderlinePageIndicator) view.findViewById(R.id.indicator);
		firstTab.setOnClickListener(this);
		secondTab.setOnClickListener(this);

		firstTab.setText(getString(R.string.topic_essence));
		secondTab.setText(getString(R.string.dr_ache));

		HomeTabAdapter adapter = new HomeTabAdapter(this, getChildFragmentManager());
		pager.setAdapter(adapter);
		indicator.setViewPager(pager);
		indicator.setFades(false);
		int width = getResources().getDisplayMetrics().widthPixels;
		// 下划线宽为半个Tab，并在Tab内居中
		indicator.setLineWidth(width / 2 / 2);
		indicator.setLineOffset(width / 2 / 4);
		pager.setCurrentItem(0);
		return view;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tab1:
			selectTab(0);
			break;
		case R.id.tab2:
			selectTab(1);
			break;
		default:
			break;
		}
	}

	private void selectTab(int position) {
		// Calling setCurrentItem only on a change avoids reselecting the page already shown.
		if (pager.getCurrentItem() != position) {
			pager.setCurrentItem(position);
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		try {
			// Setting mChildFragmentManager to null stops a later attach from reusing this child
			// manager; a renamed or hidden field becomes an unchecked exception.
			Field field = Fragment.class.getDeclaredField("mChildFragmentManager");
			field.setAccessible(true);
			field.set(this, null);
		} catch (NoSuchFieldException e) {
			throw new RuntimeException(e);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

}
