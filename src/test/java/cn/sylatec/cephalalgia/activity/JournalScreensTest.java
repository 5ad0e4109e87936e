/*
 * Drives the journal screens under Robolectric against a test server started before each test: the
 * Chinese and English article pages, the newest-issue list, the past-issue tree and the issue
 * contents. Each test opens a screen through open, then polls with TestSupport.waitFor until the
 * screen's loaded field is set. Only then does it click views and check toasts, dialogs,
 * downloaded files and the next started intent. Static BaseActivity.sharedList is cleared where a
 * test reads it, so a list left by an earlier test cannot pass for the new load.
 */
package cn.sylatec.cephalalgia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import cn.sylatec.cephalalgia.MyApplication;
import cn.sylatec.cephalalgia.R;
import cn.sylatec.cephalalgia.TestSupport;
import cn.sylatec.cephalalgia.model.VolumeInfo;
import cn.sylatec.sso.util.AppUtils;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import cn.sylatec.cephalalgia.AppTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
public class JournalScreensTest {

    /**
     * Every test needs the server running, and the PDF tests check files under
     * AppUtils.getDownloadPath(), so storage is reported as mounted before any screen is built.
     */
    @Before
    public void setUp() {
        TestSupport.startServer();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /**
     * Extras are read in key, value pairs, so open(X, "id", "5001") puts the string extra id =
     * 5001; an odd count throws ArrayIndexOutOfBoundsException when it reads the missing value.
     * setup() takes the activity through create, start and resume, so its loads are already under
     * way when it is returned.
     */
    static <T extends Activity> T open(Class<T> type, String... extras) {
        Intent intent = new Intent();
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void chineseArticlePdfDownloadsOnceThenOpens() {
        // The file is named after the article id and fixed before the screen opens, so the size
        // check and the expected view URI name the same path.
        File pdf = new File(AppUtils.getDownloadPath(), "5001.pdf");
        MagzineCnDetailActivity a = open(MagzineCnDetailActivity.class, "title", "论著", "id", "5001");
        TestSupport.waitFor(() -> a.magazine != null);
        assertEquals("Triptan response in chronic migraine", a.titleView.getText().toString());
        assertEquals("王明, 李华", a.authorView.getText().toString());
        // The share click is expected to end in the failure toast rather than open another app;
        // the wait polls because the toast need not be up when the click returns.
        a.findViewById(R.id.item_share).performClick();
        String noApp = a.getString(R.string.message_share_uninstall_wechat_failed);
        TestSupport.waitFor(() -> noApp.equals(ShadowToast.getTextOfLatestToast()));

        // The first read click downloads: the progress dialog shows and is closed by the time the
        // success toast appears, and no viewer starts because the file was absent when clicked.
        a.readButton.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        String done = a.getString(R.string.download_success);
        TestSupport.waitFor(() -> done.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(pdf.length() > 0);
        assertNull(shadowOf(a).getNextStartedActivity());

        // With the PDF now on disk, the same button skips the download and hands the file to a
        // viewer as an ACTION_VIEW intent of type application/pdf.
        a.readButton.performClick();
        Intent view = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertEquals(Uri.fromFile(pdf), view.getData());
    }

    @Test
    public void failedPdfDownloadCanBeTriedAgain() {
        MagzineCnDetailActivity a = open(MagzineCnDetailActivity.class, "title", "论著", "id", "5002");
        TestSupport.waitFor(() -> a.magazine != null);
        // The working link is kept so it can be put back after the failing attempt.
        String link = a.magazine.getLink();
        a.magazine.setLink("http://127.0.0.1:18080/pdf/0.pdf");
        // The swapped link is expected to fail with the network error toast, a closed dialog and
        // no 5002.pdf left behind, so the retry below is not mistaken for an already downloaded
        // file.
        a.readButton.performClick();
        String error = a.getString(R.string.network_error_try_again);
        TestSupport.waitFor(() -> error.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(new File(AppUtils.getDownloadPath(), "5002.pdf").exists());

        a.magazine.setLink(link);
        a.readButton.performClick();
        String done = a.getString(R.string.download_success);
        TestSupport.waitFor(() -> done.equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(new File(AppUtils.getDownloadPath(), "5002.pdf").exists());
    }

    @Test
    public void newestIssueLoadsAndOpensPastIssues() {
        // sharedList is static and read below, so it is cleared first to be sure the value read
        // comes from this screen's load.
        BaseActivity.sharedList = null;
        NewestIssueListActivity a = open(NewestIssueListActivity.class, "issn", "1000-0001", "title", "Headache Research", "language", "en");
        TestSupport.waitFor(() -> a.issues != null);
        // The screen should show the first volume in sharedList and its first book's issue with
        // one leading zero stripped, e.g. an issue of "03" becomes "3" while "10" stays "10".
        VolumeInfo newest = (VolumeInfo) BaseActivity.sharedList.get(0);
        assertEquals(newest.getVol(), a.volume);
        assertEquals(((String) ((Map) newest.getBooks().get(0)).get("issue")).replaceFirst("^0", ""), a.issue);

        shadowOf(a).clickMenuItem(R.id.menu_past_issue);
        Intent past = shadowOf(a).getNextStartedActivity();
        assertEquals(MagzineIssueActivity.class.getName(), past.getComponent().getClassName());
        assertEquals("1000-0001", past.getStringExtra("issn"));

        // a journal with no volumes yet closes the progress dialog all the same
        open(NewestIssueListActivity.class, "issn", "0000-0000", "title", "None", "language", "en");
        TestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void pastIssueOpensItsContentsAndAnArticle() {
        BaseActivity.sharedList = null;
        MagzineIssueActivity past = open(MagzineIssueActivity.class, "issn", "1000-0001", "title", "Headache Research", "language", "en");
        TestSupport.waitFor(() -> past.adapter != null);
        ExpandableListView tree = (ExpandableListView) past.findViewById(R.id.issue_list);
        // The click goes to flat position 1 with no view; the contents screen is then built from
        // the very intent this click started, so its extras are the ones the tree passed on.
        tree.performItemClick(null, 1, 0);
        Intent next = shadowOf(past).getNextStartedActivity();
        assertEquals(IssueListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1000-0001", next.getStringExtra("issn"));

        IssueListActivity list = Robolectric.buildActivity(IssueListActivity.class, next).setup().get();
        TestSupport.waitFor(() -> list.adapter != null);
        assertTrue(list.adapter.getGroupCount() > 0);
        ((ExpandableListView) list.findViewById(R.id.issue_list)).performItemClick(null, 1, 0);
        assertEquals(MagzineEnDetailActivity.class.getName(),
                shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyFirstVolumeIsSkippedForTheNewestIssue() throws Exception {
        List volumes = VolumeInfo.parseVolumes(new JSONObject("{status:1,magazine:{'1000-0001':["
                + "{year:'2015',vol:'55',books:[]},{year:'2014',vol:'54',books:[{issue:'2',date:''}]}]}}"), "1000-0001");
        NewestIssueListActivity a = open(NewestIssueListActivity.class, "issn", "1000-0001", "title", "HR", "language", "en");
        TestSupport.waitFor(() -> a.issueAdapter != null);
        // The parsed data has an empty first volume and a second volume with one issue. The
        // screen's own load is waited out and its adapter dropped, so the wait below passes only
        // once the callback has built a new adapter from that data.
        a.issueAdapter = null;
        new IssueListLoadCallback(a).onResult(volumes);
        TestSupport.waitFor(() -> a.issueAdapter != null);
        View row = a.issueAdapter.getChildView(0, 0, false, null, a.issueListView);
        // The first child row shows the 2014 volume's year, volume, issue and pages, proving the
        // empty 2015 volume was passed over.
        assertEquals("2014 Vol.54 (2): 201-207",
                ((TextView) row.findViewById(R.id.list_item_article_child_page)).getText().toString());
        a.issueListView.performItemClick(null, 1, 0);
        Intent article = shadowOf(a).getNextStartedActivity();
        assertEquals(MagzineEnDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("6003", article.getStringExtra("id"));

        // The past-issue adapter is read straight after setup without a wait, so its groups must
        // be ready as soon as the screen is built.
        MagzineIssueActivity past = open(MagzineIssueActivity.class, "issn", "1000-0001", "title", "HR", "language", "en");
        assertEquals(0, past.adapter.getChildrenCount(0));
        assertEquals(1, past.adapter.getChildrenCount(1));
    }

    @Test
    public void englishArticleAsksForItsFullTextOnceLoggedIn() {
        // The session is cleared so the first read click meets the logged-out path.
        MyApplication.session.clearSession();
        MagzineEnDetailActivity a = open(MagzineEnDetailActivity.class, "title", "Review", "id", "6002");
        TestSupport.waitFor(() -> a.magazine != null);
        assertEquals("Vestibular migraine", a.titleView.getText().toString());
        assertEquals("Wu F Vol. 54(3): 342-350", a.volumeView.getText().toString());
        View read = a.findViewById(R.id.item_read);

        read.performClick();
        AlertDialog login = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(login.isShowing());
        // Confirming the login dialog should start LoginActivity; the main looper is idled first
        // so work the click posted has run.
        login.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // Once a login is saved, the same button skips the dialog and asks for the full text,
        // passing the article's name, its id and type "2".
        MyApplication.session.saveLogin("token", "reader", "1");
        read.performClick();
        Intent ask = shadowOf(a).getNextStartedActivity();
        assertEquals(AskDocumentActivity.class.getName(), ask.getComponent().getClassName());
        assertEquals("Vestibular migraine", ask.getStringExtra("name"));
        assertEquals("6002", ask.getStringExtra("id"));
        assertEquals("2", ask.getStringExtra("type"));
    }
}
