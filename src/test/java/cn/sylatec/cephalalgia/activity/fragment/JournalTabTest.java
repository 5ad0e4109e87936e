/*
 * Hosts the journal fragments in a bare BaseActivity and checks what they display and which screen
 * each tap starts, against the local server. show adds a fragment to the content view and runs the
 * transaction at once, so its views exist when show returns. The data still arrive asynchronously,
 * so each test polls for the fragment fields it needs. The tests read those fields directly, call
 * load callbacks by hand to feed chosen results, and read the started intents from the host's
 * shadow.
 */
package cn.sylatec.cephalalgia.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import cn.sylatec.cephalalgia.R;
import cn.sylatec.cephalalgia.TestSupport;
import cn.sylatec.cephalalgia.activity.BaseActivity;
import cn.sylatec.cephalalgia.activity.IssueListActivity;
import cn.sylatec.cephalalgia.activity.NewestIssueListActivity;
import cn.sylatec.cephalalgia.model.ImageItem;

import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import cn.sylatec.cephalalgia.AppTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(AppTestRunner.class)
public class JournalTabTest {

    private BaseActivity host;

    @Before
    public void setUp() {
        TestSupport.startServer();
        host = Robolectric.buildActivity(BaseActivity.class).setup().get();
    }

    private <T extends Fragment> T show(T fragment) {
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        // Executing pending transactions runs the commit now instead of on a later looper pass, so
        // the fragment's views exist before the caller touches them.
        host.getSupportFragmentManager().executePendingTransactions();
        return fragment;
    }

    @Test
    public void currentIssueShowsAndOpensItsContents() {
        JournalTabFragment tabs = show(new JournalTabFragment());
        // The tab fragment fills in its first page later, so both firstFragment and that page's
        // issue must be set before any text is read.
        TestSupport.waitFor(() -> tabs.firstFragment != null && ((IssueFragment) tabs.firstFragment).issue != null);
        IssueFragment f = (IssueFragment) tabs.firstFragment;
        assertEquals(host.getString(R.string.issue_cn_title), f.titleText.getText().toString());
        assertTrue(f.issueInfoText.getText().toString().contains(f.issue.getYear() + "\u5E74"));
        assertTrue(f.articleText.getText().toString().contains("\u8BBA\u8457"));

        f.getView().findViewById(R.id.magzine_current_detail_btn).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(IssueListActivity.class.getName(), next.getComponent().getClassName());
        // The contents button passes the language "cn" and the same article list the fragment
        // holds.
        assertEquals("cn", next.getStringExtra("language"));
        assertEquals(f.articles, next.getSerializableExtra("list"));

        // a later fetch that brings no issue leaves the old contents, which then open nothing
        f.issueCallback.onResult(null);
        f.getView().findViewById(R.id.magzine_current_detail_btn).performClick();
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void pastVolumesShowAndOpenAnIssue() {
        IssueFragment f = show(new IssueFragment());
        TestSupport.waitFor(() -> f.issue != null);
        f.volumeTab.performClick();
        // The volume adapter is only built after the volume tab is tapped, so the test waits for
        // it before checking the list.
        TestSupport.waitFor(() -> f.volumeAdapter != null);
        assertEquals(View.VISIBLE, f.volumeList.getVisibility());
        assertEquals(f.volumes.size(), f.volumeAdapter.getGroupCount());

        // The expected issue is child 0 of group 0, which is the row at flat position 1 when the
        // first group is expanded.
        f.volumeList.performItemClick(null, 1, 0);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(IssueListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Cephalalgia_cn", next.getStringExtra("issn"));
        assertEquals(((java.util.Map) f.volumeAdapter.getChild(0, 0)).get("issue"), next.getStringExtra("issue"));
    }

    @Test
    public void gridShowsOtherJournalsAndOpensOne() {
        NewestIssueGridFragment f = show(new NewestIssueGridFragment());
        // A progress dialog is showing while the grid loads and is dismissed once items arrive.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        TestSupport.waitFor(() -> f.gridAdapter.getCount() > 0);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(2, f.gridAdapter.getCount());
        ImageItem first = (ImageItem) f.gridAdapter.getItem(0);
        assertEquals("1000-0001", first.getCode());

        // setRefreshing calls the grid's refresh listener, which loads the list again.
        f.gridView.setRefreshing();
        TestSupport.waitFor(() -> !f.gridView.isRefreshing());
        assertEquals(2, f.gridAdapter.getCount());

        f.gridView.getRefreshableView().performItemClick(null, 0, 0);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(NewestIssueListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1000-0001", next.getStringExtra("issn"));
        assertEquals("en", next.getStringExtra("language"));
    }

    @Test
    public void oddGridGetsABlankCellThatOpensNothing() throws Exception {
        NewestIssueGridFragment f = show(new NewestIssueGridFragment());
        TestSupport.waitFor(() -> f.gridAdapter.getCount() > 0);
        // Four items are parsed, one of them with the app's own code Cephalalgia_cn. A count of 4
        // with a null last item means three journals remain and the odd count is padded with one
        // blank cell.
        List three = ImageItem.parseImages(new JSONObject("{status:1,imgSite:'',contents:["
                + "{code:'a',title:'A'},{code:'Cephalalgia_cn',title:'CN'},{code:'b',title:'B'},{code:'c',title:'C'}]}"));
        new GridLoadCallback(f).onResult(three);
        assertEquals(4, f.gridAdapter.getCount());
        assertNull(f.gridAdapter.getItem(3));
        // Row 0's view is passed in as the recycled view, which checks that the blank cell clears
        // the text it inherits.
        View blank = f.gridAdapter.getView(3, f.gridAdapter.getView(0, null, null), null);
        assertEquals("", ((TextView) blank.findViewById(R.id.magazine_grid_item_text)).getText().toString());

        // Clicking the blank cell at position 3 starts nothing.
        f.gridView.getRefreshableView().performItemClick(null, 3, 3);
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
