/*
 * Shows one article as a single image page for a banner pager. The article travels in the fragment
 * arguments rather than a constructor argument, so it is still there when Android recreates the
 * fragment; newInstance is the way to build one.
 */
package cn.sylatec.cephalalgia.activity.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.sylatec.cephalalgia.model.Article2;
import cn.sylatec.common.util.image.SmartImageView;

/**
 * A banner page: the article's first image; a tap opens the article.
 */
public final class ArticleFragment extends Fragment {
	Article2 article;

	public static ArticleFragment newInstance(Article2 article) {
		ArticleFragment fragment = new ArticleFragment();
		Bundle bundle = new Bundle();
		// The key "article" must match the one read in onCreate, and putSerializable requires
		// Article2 to be Serializable.
		bundle.putSerializable("article", article);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This relies on newInstance having set the arguments before the fragment was added.
		article = (Article2) getArguments().getSerializable("article");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		SmartImageView image = new SmartImageView(getActivity());
		image.setScaleType(ImageView.ScaleType.CENTER_CROP);
		image.loadUrl(article.getFirstImage());
		image.setOnClickListener(new DetailClickListener(this));
		return image;
	}
}
