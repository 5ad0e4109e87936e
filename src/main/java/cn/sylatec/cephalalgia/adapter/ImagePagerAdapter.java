/*
 * Pages through a list of SlideItem banners, each a view_banner layout whose image is loaded from
 * the item's imgsrc. Inflated pages are cached by position in viewCache, and instantiateItem
 * reuses a cached view. destroyItem frees the page's bitmap, detaches the view and drops it from
 * the cache, so a page that comes back is inflated and loaded again.
 */
package cn.sylatec.cephalalgia.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.sylatec.cephalalgia.R;
import cn.sylatec.cephalalgia.model.SlideItem;
import cn.sylatec.common.util.image.SmartImageView;
import cn.sylatec.sso.util.AppUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ImagePagerAdapter extends PagerAdapter {
	private List<SlideItem> images;
	private LayoutInflater inflater;
	private Map viewCache; // page views kept by position
	private ViewPager.LayoutParams params;
	
	public ImagePagerAdapter(LayoutInflater inflater, List<SlideItem> images) {
		this.images = images;
		this.inflater = inflater;
		viewCache = new HashMap();
		// Shared layout params that centre every page in the pager.
		params = new ViewPager.LayoutParams();
		params.gravity = Gravity.CENTER;
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Looks up the cached view by position, so a position must have been cached by
		// instantiateItem before it is destroyed.
		SmartImageView smartImageView = (SmartImageView) ((View) viewCache.get(position)).findViewById(R.id.banner_image);
		smartImageView.releaseBitmap();
		container.removeView((View) viewCache.get(position));
		viewCache.remove(position);
	}
	
	@Override
	public int getCount() {
		return images.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = null;
		if( viewCache.containsKey(position) ) {
			view = (View) viewCache.get(position);
		}
		else {
			view = inflater.inflate(R.layout.view_banner, null);
			
			SmartImageView smartImageView = (SmartImageView) view.findViewById(R.id.banner_image);
			String imgsrc = images.get(position).imgsrc;
			if( AppUtils.isNotBlank(imgsrc) ) {
				// Swaps a "_small" variant for the full image. The 10 characters "_small.png" are
				// cut off and ".png" is added, so "cover_small.png" becomes "cover.png"; jpg works
				// the same way. Blank sources reach loadUrl unchanged.
				if( imgsrc.endsWith("_small.png") ) {
					imgsrc = imgsrc.substring(0, imgsrc.length() - 10) + ".png";
				}
				else if( imgsrc.endsWith("_small.jpg") ) {
					imgsrc = imgsrc.substring(0, imgsrc.length() - 10) + ".jpg";
				}
			}
			smartImageView.loadUrl(imgsrc);
			viewCache.put(position, view);
		}
		// Whether cached or new, the view is added to the container each time and returned as the
		// page key, which isViewFromObject compares by identity.
		container.addView(view, params);
		return view;
	}
	
	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
	
}
