/*
 * Shows two switchable panels for the "Cephalalgia_cn" journal key: the latest issue and an
 * expandable list of earlier volumes. The constructor creates the two task callbacks. onCreateView
 * binds the views, attaches the helper listener classes and starts a FetchLatestIssueTask. The
 * callbacks and listeners read and write this fragment's package-private fields directly. The
 * volume list is fetched only when its tab is chosen, and VolumeCallback then fills volumeAdapter.
 */
package cn.sylatec.cephalalgia.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sylatec.common.util.image.SmartImageView;

import cn.sylatec.cephalalgia.R;
import cn.sylatec.cephalalgia.adapter.IssueExpandableAdapter;
import cn.sylatec.cephalalgia.api.JournalApi;
import cn.sylatec.cephalalgia.model.JournalIssue;
import cn.sylatec.cephalalgia.task.FetchLatestIssueTask;
import cn.sylatec.sso.task.TaskCallback;

import java.util.List;

public final class IssueFragment extends BaseFragment
{
    TextView issueTab;
    TextView volumeTab;
    TextView titleText;
    TextView issueInfoText;
    TextView articleText;
    SmartImageView coverImage;
    View issueView;
    ExpandableListView volumeList;
    /**
     * Both are null until their callbacks run; TabClickListener and IssueClickListener check them
     * before use.
     */
    List volumes;
    List articles;
    JournalApi api;
    IssueExpandableAdapter volumeAdapter;
    /**
     * Set by IssueCallback. It is null before the first result and after a fetch that returned
     * nothing, and in either case TabClickListener fetches again.
     */
    JournalIssue issue;
    private TextView issueButton;
    private LinearLayout headerLayout;
    /**
     * Built in field initialisers; their constructors only store this reference, so creating them
     * before the views exist is fine.
     */
    private View.OnClickListener headerClickListener = new IssueClickListener(this);
    private View.OnClickListener tabClickListener = new TabClickListener(this);
    private ExpandableListView.OnChildClickListener childClickListener = new VolumeClickListener(this);
    TaskCallback volumeCallback;
    TaskCallback issueCallback;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
	View v = inflater.inflate(R.layout.magzine_cn, container, false);
	issueTab = (TextView) v.findViewById(R.id.magzine_cn_current_issue);
	volumeTab = (TextView) v.findViewById(R.id.magzine_cn_prev_issue);
	headerLayout = (LinearLayout) v.findViewById(R.id.magzine_cn_current_layout);
	titleText = (TextView) v.findViewById(R.id.magzine_current_title);
	issueInfoText = (TextView) v.findViewById(R.id.magzine_current_desc);
	articleText = (TextView) v.findViewById(R.id.magzine_current_content);
	coverImage = (SmartImageView) v.findViewById(R.id.magzine_current_book_img);
	issueButton = (TextView) v.findViewById(R.id.magzine_current_detail_btn);
	// These are the two panels; the tab handlers keep exactly one of them visible.
	issueView = v.findViewById(R.id.magzine_cn_current);
	volumeList = (ExpandableListView) v.findViewById(R.id.magzine_detail_list_list);
	issueTab.setOnClickListener(tabClickListener);
	volumeTab.setOnClickListener(tabClickListener);
	volumeList.setOnChildClickListener(childClickListener);
	headerLayout.setOnClickListener(headerClickListener);
	issueButton.setOnClickListener(headerClickListener);
	// The starting state matches the current-issue branch of TabClickListener: issue tab
	// highlighted, issue panel shown, volume list gone.
	issueTab.setTextColor(getResources().getColorStateList(R.color.main_tab_text_select));
	volumeTab.setTextColor(getResources().getColorStateList(R.color.list_item_title));
	issueView.setVisibility(View.VISIBLE);
	volumeList.setVisibility(View.GONE);
	api = new JournalApi(getActivity());
	// issueCallback is already set here, because the constructor runs before onCreateView.
	new FetchLatestIssueTask(issueCallback, api).execute(new String[] { "Cephalalgia_cn" });
	return v;
    }

    /**
     * Creates both callbacks here so they exist before onCreateView or a tab click starts a fetch.
     */
    public IssueFragment()
    {
	issueCallback = new IssueCallback(this);
	volumeCallback = new VolumeCallback(this);
    }
}
