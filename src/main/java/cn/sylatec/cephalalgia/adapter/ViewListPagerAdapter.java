/*
 * Pages through a list of Views built by the caller. instantiateItem attaches the view at a
 * position and returns it as its own key, and destroyItem detaches that same view, so views are
 * reused and never rebuilt here.
 */
package cn.sylatec.cephalalgia.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public final class ViewListPagerAdapter extends PagerAdapter {
	private List items;
	
	public ViewListPagerAdapter(List items) {
		this.items = items;
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) items.get(position));
	}

	@Override
	public int getCount() {
		// A null list counts as zero pages.
		return (items != null) ? items.size() : 0;
	}
	
	@Override
	public int getItemPosition(Object object) {
		// Keeps PagerAdapter's default, which reports every page as unchanged.
		return super.getItemPosition(object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView((View) items.get(position));
		return items.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return (view == object);
	}

}
