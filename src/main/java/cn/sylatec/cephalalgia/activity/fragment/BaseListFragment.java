/*
 * Shared base for article lists keyed by a tag. onCreate reads the "tagId" argument and builds an
 * ArticleApi. createAdapter then picks an adapter class from that tag, and openDetail picks a
 * detail activity from the tag it is given, passing the article id and tag in a Bundle. The host
 * activity saved in onAttach is used to build adapters, so both helpers work only after attach and
 * create.
 */
package cn.sylatec.cephalalgia.activity.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.BaseAdapter;

import cn.sylatec.cephalalgia.activity.BaseActivity;
import cn.sylatec.cephalalgia.activity.CaseDetailActivity;
import cn.sylatec.cephalalgia.activity.CommonDetailActivity;
import cn.sylatec.cephalalgia.activity.NewsDetailActivity;
import cn.sylatec.cephalalgia.adapter.ArticleAdapter;
import cn.sylatec.cephalalgia.adapter.BookListAdapter;
import cn.sylatec.cephalalgia.adapter.CaseAdapter;
import cn.sylatec.cephalalgia.adapter.CommonAdapter;
import cn.sylatec.cephalalgia.adapter.GuideAdapter;
import cn.sylatec.cephalalgia.api.ArticleApi;
import cn.sylatec.cephalalgia.model.Article2;

import java.util.List;

public abstract class BaseListFragment extends BaseFragment
{
    private Context hostActivity;
    protected ArticleApi api;
    protected BaseAdapter adapter;
    protected String tagId;

    // Picks the list adapter for the current tag; unknown tags yield null
    protected final BaseAdapter createAdapter(List items)
    {
	// tagId must be non-null here. The chosen adapter is stored in the adapter field as well as
	// returned, and for an unmatched tag the field keeps its previous value.
	if (tagId.equals("32983"))
	    adapter = new BookListAdapter(hostActivity, items);
	else if (tagId.equals("54612"))
	    adapter = new CaseAdapter(hostActivity, items);
	else if (tagId.equals("54613"))
	    adapter = new CommonAdapter(hostActivity, items);
	else if (tagId.equals("54614"))
	    adapter = new GuideAdapter(hostActivity, items);
	else if (tagId.equals("32988"))
	    adapter = new ArticleAdapter(hostActivity, items);
	else if (tagId.equals("32989"))
	    adapter = new ArticleAdapter(hostActivity, items);
	else
	    return null;
	return adapter;
    }

    /**
     * Uses the tagId parameter, not the field. The checks are separate ifs, but each literal
     * matches at most one of them, so at most one activity opens and an unmatched tag opens
     * nothing. The host activity must be a BaseActivity or the cast throws.
     */
    protected final void openDetail(Article2 article, String tagId)
    {
	Bundle bundle = new Bundle();
	bundle.putString("id", String.valueOf(article.getArticleId()));
	bundle.putString("tagId", tagId);
	if (tagId.equals("32983"))
	    ((BaseActivity) getActivity()).openActivity(NewsDetailActivity.class, bundle);
	if (tagId.equals("54612"))
	    ((BaseActivity) getActivity()).openActivity(CaseDetailActivity.class, bundle);
	if (tagId.equals("54613"))
	    ((BaseActivity) getActivity()).openActivity(CommonDetailActivity.class, bundle);
	if (tagId.equals("54614"))
	    ((BaseActivity) getActivity()).openActivity(CommonDetailActivity.class, bundle);
	if (tagId.equals("32989"))
	    ((BaseActivity) getActivity()).openActivity(CommonDetailActivity.class, bundle);
	if (tagId.equals("32988"))
	    ((BaseActivity) getActivity()).openActivity(CommonDetailActivity.class, bundle);
    }

    @Override
    public void onAttach(Activity activity)
    {
	super.onAttach(activity);
	hostActivity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
	super.onCreate(savedInstanceState);
	// getArguments() must be non-null, so the fragment has to be created with a "tagId" argument,
	// as NewsListFragment.newInstance does.
	tagId = getArguments().getString("tagId");
	api = new ArticleApi(getActivity());
    }
}
