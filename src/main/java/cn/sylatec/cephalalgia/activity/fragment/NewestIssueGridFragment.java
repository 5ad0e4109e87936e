/*
 * Shows every journal in a pull-to-refresh grid; tapping a cell opens its issue list. loadData
 * starts a LoadAllTask whose result goes to GridLoadCallback, which replaces items and refreshes
 * gridAdapter, and the refresh listener calls loadData again.
 */
package cn.sylatec.cephalalgia.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import cn.sylatec.cephalalgia.R;
import cn.sylatec.cephalalgia.adapter.IssueGridAdapter;
import cn.sylatec.cephalalgia.api.JournalApi;
import cn.sylatec.cephalalgia.task.LoadAllTask;
import cn.sylatec.sso.task.TaskListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部刊物
 * 
 */
public final class NewestIssueGridFragment extends BaseFragment {

	PullToRefreshGridView gridView;
	IssueGridAdapter gridAdapter;
	/**
	 * Shared with GridLoadCallback, which swaps in the filtered, padded list; it outlives the
	 * view.
	 */
	List items;

	private JournalApi api;
	private TaskListener loadCallback = new GridLoadCallback(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		api = new JournalApi(getActivity());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_issue_grid, container, false);
		gridView = (PullToRefreshGridView) view.findViewById(R.id.grid_view);
		gridView.setOnRefreshListener(new GridRefreshListener(this));
		gridView.setOnItemClickListener(new GridItemClickListener(this));
		// Items kept from an earlier view are reused, so data is fetched only while the list is
		// empty.
		if (items == null) {
			items = new ArrayList();
		}
		// A new adapter is made for each view over the kept items.
		gridAdapter = new IssueGridAdapter(context, items);
		gridView.setAdapter(gridAdapter);
		if (items.size() == 0) {
			loadData();
		}
		return view;
	}

	final void loadData() {
		new LoadAllTask(loadCallback, api).execute();
	}

}
