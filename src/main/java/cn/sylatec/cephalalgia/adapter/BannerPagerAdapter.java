/*
 * Turns a list of articles into ArticleFragment pages. The list is copied both on construction and
 * in setItems, so changes to the caller's list show only after setItems is called.
 */
package cn.sylatec.cephalalgia.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import cn.sylatec.cephalalgia.activity.fragment.ArticleFragment;
import cn.sylatec.cephalalgia.model.Article2;

import java.util.ArrayList;
import java.util.List;

/**
 * One banner page per Article2 with a first image. New items rebuild every page.
 */
public final class BannerPagerAdapter extends FragmentStatePagerAdapter {
	private List items = new ArrayList();

	public BannerPagerAdapter(FragmentManager fm, List items) {
		super(fm);
		this.items.addAll(items);
	}

	public void setItems(List items) {
		this.items = new ArrayList(items);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Fragment getItem(int position) {
		return ArticleFragment.newInstance((Article2) items.get(position));
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes the pager drop and recreate every page on notifyDataSetChanged,
		// which is how setItems refreshes pages already on screen.
		return POSITION_NONE;
	}
}
