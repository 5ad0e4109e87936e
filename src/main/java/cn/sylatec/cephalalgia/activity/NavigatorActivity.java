/*
 * Shows a full-screen guide without a title bar, with three pages in a ViewPager and a circle
 * indicator. onCreate inflates one navi_pager view per drawable and sets its image. It makes the
 * start button visible only on the last page and wires it to NavigateClickListener.
 */
package cn.sylatec.cephalalgia.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import cn.sylatec.cephalalgia.R;
import cn.sylatec.cephalalgia.adapter.ViewListPagerAdapter;
import cn.sylatec.common.component.CirclePageIndicator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NavigatorActivity extends BaseActivity {

	private ViewPager viewPager;
	private CirclePageIndicator pageIndicator;

	private ViewListPagerAdapter guideAdapter;
	private List guidePages = new ArrayList();

	private OnClickListener startClickListener = new NavigateClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		requestWindowFeature((long) Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_navigator);

		pageIndicator = (CirclePageIndicator) findViewById(R.id.guide_indicator);
		viewPager = (ViewPager) findViewById(R.id.navigate_view);

		// Pages are collected in this local list and assigned to the field once all three are
		// inflated.
		List guidePages = new ArrayList();
		List pageResources = new ArrayList();
		pageResources.add(R.drawable.guide_one);
		pageResources.add(R.drawable.guide_two);
		pageResources.add(R.drawable.guide_three);
		LayoutInflater layoutInflater = LayoutInflater.from(this);
		Iterator i = pageResources.iterator();
		// Loops until the iterator is exhausted; each pass inflates one page for one drawable.
		do {
			if (!i.hasNext()) {
				break;
			}

			Integer resource = (Integer) i.next();
			View pageView = layoutInflater.inflate(R.layout.navi_pager, null);
			ImageView navigateImage = (ImageView) pageView.findViewById(R.id.guide_view);
			Button startButton = (Button) pageView.findViewById(R.id.guide_btn);
			// Only the last page shows the start button
			if (resource == pageResources.get(pageResources.size() - 1)) {
				startButton.setVisibility(View.VISIBLE);
				startButton.setOnClickListener(startClickListener);
			}
			navigateImage.setImageResource(resource);
			guidePages.add(pageView);
		} while (true);
		this.guidePages = guidePages;
		guideAdapter = new ViewListPagerAdapter(this.guidePages);
		viewPager.setAdapter(guideAdapter);
		// The indicator is attached after the adapter is set, so it sees all three pages.
		pageIndicator.setViewPager(viewPager);
	}
}
