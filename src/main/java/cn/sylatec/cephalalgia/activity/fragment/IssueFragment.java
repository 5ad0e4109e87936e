package cn.sylatec.cephalalgia.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sylatec.common.util.image.SmartImageView;

import cn.sylatec.cephalalgia.adapter.IssueExpandableAdapter;
import cn.sylatec.cephalalgia.api.JournalApi;
import cn.sylatec.cephalalgia.model.JournalIssue;
import cn.sylatec.cephalalgia.task.FetchLatestIssueTask;
import cn.sylatec.sso.task.TaskCallback;

import java.util.List;

/**
 * Latest issue and volume list for one journal key. Fields are package-visible for the listener
 * and callback classes.
 */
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
    List volumes;
    List articles;
    JournalApi presenter;
    IssueExpandableAdapter volumeAdapter;
    JournalIssue issue;
    private TextView issueButton;
    private LinearLayout headerLayout;
    private View.OnClickListener headerClickListener = new IssueClickListener(this);
    private View.OnClickListener tabClickListener = new TabClickListener(this);
    private ExpandableListView.OnChildClickListener childClickListener = new VolumeClickListener(this);
    TaskCallback volumeCallback;
    TaskCallback issueCallback;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
	View v = inflater.inflate(0x7f030040, container, false);
	issueTab = (TextView) v.findViewById(0x7f0600bc);
	volumeTab = (TextView) v.findViewById(0x7f0600bd);
	headerLayout = (LinearLayout) v.findViewById(0x7f0600bf);
	titleText = (TextView) v.findViewById(0x7f0600c0);
	issueInfoText = (TextView) v.findViewById(0x7f0600c1);
	articleText = (TextView) v.findViewById(0x7f0600c3);
	coverImage = (SmartImageView) v.findViewById(0x7f0600bb);
	issueButton = (TextView) v.findViewById(0x7f0600c2);
	issueView = v.findViewById(0x7f0600be);
	volumeList = (ExpandableListView) v.findViewById(0x7f0600c4);
	issueTab.setOnClickListener(tabClickListener);
	volumeTab.setOnClickListener(tabClickListener);
	volumeList.setOnChildClickListener(childClickListener);
	headerLayout.setOnClickListener(headerClickListener);
	issueButton.setOnClickListener(headerClickListener);
	issueTab.setTextColor(getResources().getColorStateList(0x7f080021));
	volumeTab.setTextColor(getResources().getColorStateList(0x7f080023));
	// Starts on the issue view with the volume list gone. The volume list is fetched only when its
	// tab is first opened.
	issueView.setVisibility(0x0);
	volumeList.setVisibility(0x8);
	presenter = new JournalApi(getActivity());
	// Every view creation fetches the issue again. issueCallback must be set before this point.
	new FetchLatestIssueTask(issueCallback, presenter).execute(new String[] { "Cephalalgia_cn" });
	return v;
    }

    /**
     * The callbacks are built here so they exist before the first onCreateView.
     */
    public IssueFragment()
    {
	issueCallback = new IssueCallback(this);
	volumeCallback = new VolumeCallback(this);
    }
}
