/*
 * Exercises the article, case and news detail screens. Each test opens a screen with id and tagId
 * extras, then waits through TestSupport.waitFor until its loads fill fields such as articleTitle
 * and commentList. It then checks views, menu actions and results. Actions that need a session
 * first show a dialog leading to LoginActivity; the tests then sign in through AuthApi against
 * MyApplication.session and repeat the action. Counts and comments use a new user or unique text
 * because the server's data persists across runs.
 */
package cn.sylatec.cephalalgia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.View;

import cn.sylatec.cephalalgia.MyApplication;
import cn.sylatec.cephalalgia.R;
import cn.sylatec.cephalalgia.TestSupport;
import cn.sylatec.cephalalgia.component.ObservableScrollView;
import cn.sylatec.sso.api.AuthApi;
import cn.sylatec.sso.api2.ApiClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import cn.sylatec.cephalalgia.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The article, case and news pages, their comments, support and share, against the backend stand-in. */
@RunWith(AppTestRunner.class)
public class DetailTest {

    @Before
    public void setUp() {
        // The screens call the server as soon as they are built, so the server must be up first.
        TestSupport.startServer();
    }

    static void login() {
        // This is a fixed account with a known password. Its server-side state, such as a case it
        // has already supported, is shared by every test that uses it.
        auth().login("alice", "alice123");
    }

    /** A new user, so the server (shared by every test run on the machine) holds nothing of theirs. */
    static void loginNewUser() {
        // nanoTime gives a name not yet used on the server. Registering and then logging in makes
        // this user the current session.
        String name = "u" + System.nanoTime();
        auth().register(name, "secret1", name + "@example.com");
        auth().login(name, "secret1");
    }

    static AuthApi auth() {
        // The API writes into MyApplication.session, so a login done here is seen by screens
        // opened or acted on afterwards.
        return new AuthApi(RuntimeEnvironment.getApplication(), new ApiClient(RuntimeEnvironment.getApplication()),
                MyApplication.session);
    }

    static <T extends Activity> T open(Class<T> type, String id, String tagId) {
        // These are the two extras every detail screen reads. setup() runs the full lifecycle, so
        // the screen's loads start at once.
        return Robolectric.buildActivity(type, new Intent().putExtra("id", id).putExtra("tagId", tagId)).setup().get();
    }

    static String text(Activity activity, int id) {
        // The cast assumes the view is a TextView. findViewById returns the first match, so inside
        // a list this reads the first row.
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the dialog's button and returns the screen it opened. */
    static Intent confirmDialog(Activity activity) {
        // This acts on the latest alert dialog, which is the login prompt a guarded action opened.
        // Idling lets the click's posted work start the next screen.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void articleShowsItsBodyAndPagesItsComments() {
        CommonDetailActivity page = open(CommonDetailActivity.class, "101", "54613");
        TestSupport.waitFor(() -> page.articleTitle != null && page.commentList != null);
        assertEquals("偏头痛的急性期治疗进展", page.titleView.getText().toString());
        assertEquals(View.VISIBLE, page.playIcon.getVisibility());
        assertEquals(page.getString(R.string.download_video), page.downloadButton.getText().toString());
        // The body is loaded as HTML data, and it must contain both the article text and the
        // Android.viewBigPicture call.
        String html = shadowOf(page.webView).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("曲坦类药物") && html.contains("Android.viewBigPicture"));
        // 21 comments or more: a page of 20, the next page once the page is scrolled to its bottom
        int total = page.pageState.getRowCount();
        // More than 20 comments are needed so that a second page exists. For 25 comments, the
        // first page shows 20 and the scroll brings the total to min(25, 40) = 25.
        assertTrue(total > 20);
        assertEquals(20, page.commentContainer.getChildCount());
        assertEquals("Comments (" + total + ")", page.commentCountView.getText().toString());
        ObservableScrollView view = (ObservableScrollView) page.findViewById(R.id.detail_scrollview);
        // Scrolling far past the end reaches the bottom whatever the content height, and that
        // starts loading the next page.
        view.scrollTo(0, 100000);
        TestSupport.waitFor(() -> page.commentContainer.getChildCount() == Math.min(total, 40));
    }

    @Test
    public void commentNeedsLoginTextAndReloadsTheList() {
        CommonDetailActivity page = open(CommonDetailActivity.class, "103", "54614");
        // Without a session the comment menu asks the user to log in, and its positive button
        // opens LoginActivity.
        shadowOf(page).clickMenuItem(R.id.news_menu_comment);
        assertEquals(LoginActivity.class.getName(), confirmDialog(page).getComponent().getClassName());

        login();
        shadowOf(page).clickMenuItem(R.id.news_menu_comment);
        // The intent is kept so it can be passed back with the result below.
        Intent intent = shadowOf(page).getNextStartedActivity();
        CommentActivity comment = Robolectric.buildActivity(CommentActivity.class, intent).setup().get();
        shadowOf(comment).clickMenuItem(R.id.comment_menu_send);
        assertEquals(comment.getString(R.string.comment_add_comment_empty_notice_message), ShadowToast.getTextOfLatestToast());
        assertFalse(comment.isFinishing());
        // 150 characters are typed but the input holds only 140, so the field caps its length and
        // the counter reads 0 left.
        comment.commentInput.setText(new String(new char[150]).replace('\0', 'x'));
        assertEquals(140, comment.commentInput.length());
        assertEquals("0 characters left", comment.countView.getText().toString());

        // nanoTime keeps the text unique, so the check below finds this comment and not an older
        // one.
        String posted = "吸氧确实有效 " + System.nanoTime();
        comment.commentInput.setText(posted);
        shadowOf(comment).clickMenuItem(R.id.comment_menu_send);
        TestSupport.waitFor(comment::isFinishing);
        // 1001 is the result code the comment screen sets on success, and the detail screen is
        // handed it below.
        assertEquals(1001, shadowOf(comment).getResultCode());
        // The list loads again from the first page, newest first
        shadowOf(page).receiveResult(intent, 1001, null);
        // The first row must match exactly, so a list left stale from before the post fails this
        // check.
        TestSupport.waitFor(() -> page.commentContainer.getChildCount() > 0 && text(page, R.id.comment_item_body).equals(posted));
    }

    @Test
    public void caseSupportNeedsLoginAndCountsUpOnce() {
        // Case 104 has no pictures and is opened without a session, so both buttons give their
        // refusals.
        CaseDetailActivity page = open(CaseDetailActivity.class, "104", "54612");
        TestSupport.waitFor(() -> page.supportCountView.length() > 0 && page.articleTitle != null);
        // no pictures: the gallery only says so
        page.picturesButton.performClick();
        assertEquals(page.getString(R.string.msg_without_full_case), ShadowToast.getTextOfLatestToast());
        page.actionButton.performClick();
        assertEquals(LoginActivity.class.getName(), confirmDialog(page).getComponent().getClassName());

        loginNewUser();
        // A new screen is opened after login so its loads run with the new session.
        CaseDetailActivity again = open(CaseDetailActivity.class, "104", "54612");
        TestSupport.waitFor(() -> again.supportCountView.length() > 0);
        // Every non-digit is stripped, so "(12)" parses as 12 and the count must read "(13)" after
        // support.
        int count = Integer.parseInt(again.supportCountView.getText().toString().replaceAll("\\D", ""));
        again.actionButton.performClick();
        // The disabled button marks the support as done on the server.
        TestSupport.waitFor(() -> !again.actionButton.isEnabled());
        assertEquals(again.getString(R.string.collected), again.statusText.getText().toString());
        assertEquals("(" + (count + 1) + ")", again.supportCountView.getText().toString());
        // once supported, a tap sends nothing
        int toasts = ShadowToast.shownToastCount();
        again.actionButton.performClick();
        // Counting toasts, rather than reading the latest one, also catches a repeat of the same
        // message.
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void alreadySupportedCaseShowsItsState() {
        // alice has already supported case 101 on the server, so the screen must open with the
        // button disabled.
        login();
        CaseDetailActivity page = open(CaseDetailActivity.class, "101", "54612");
        TestSupport.waitFor(() -> !page.actionButton.isEnabled());
        assertEquals(page.getString(R.string.collected), page.statusText.getText().toString());
    }

    @Test
    public void newsPageShowsArticleCommentsAndSupport() {
        login();
        NewsDetailActivity page = open(NewsDetailActivity.class, "102", "32983");
        // This waits until the article, the comments and the supported state have all been
        // applied.
        TestSupport.waitFor(() -> page.articleTitle != null && page.commentList != null && !page.collectButton.isEnabled());
        assertEquals("紧张型头痛的非药物干预", page.titleView.getText().toString());
        assertTrue(page.commentContainer.getChildCount() >= 2);
        assertEquals("Comments (" + page.commentContainer.getChildCount() + ")", page.newsCommentCountView.getText().toString());
        assertEquals(page.getString(R.string.collected), page.favoriteView.getText().toString());
        // The support count is awaited on its own, as digits in brackets such as "(3)" rather than
        // a fixed value.
        TestSupport.waitFor(() -> page.supportCountView.getText().toString().matches("\\(\\d+\\)"));
    }

    @Test
    public void shareItemsReachTheirPlatformsAndReportTheOutcome() {
        // This registers an activity for com.sina.weibo with Robolectric's package manager, so a
        // text SEND intent to that package resolves. No WeChat target is registered, which
        // produces the second case.
        ResolveInfo weibo = new ResolveInfo();
        weibo.activityInfo = new ActivityInfo();
        weibo.activityInfo.packageName = "com.sina.weibo";
        weibo.activityInfo.name = "Share";
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage("com.sina.weibo");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(send, weibo);
        CommonDetailActivity page = open(CommonDetailActivity.class, "101", "54613");
        TestSupport.waitFor(() -> page.articleTitle != null);

        shadowOf(page).clickMenuItem(R.id.news_menu_sina);
        // The share reports through a toast, so that toast appearing marks the action done before
        // the started intent is read.
        TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        Intent shared = shadowOf(page).getNextStartedActivity();
        assertEquals("com.sina.weibo", shared.getPackage());
        // The shared text must begin with the article title in 「」 brackets.
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).startsWith("「偏头痛的急性期治疗进展」"));
        assertEquals(page.getString(R.string.message_share_success), ShadowToast.getTextOfLatestToast());

        shadowOf(page).clickMenuItem(R.id.news_menu_weixin);
        // There are two toasts in all, and the second is the WeChat failure, since no WeChat app
        // is registered.
        TestSupport.waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertEquals(page.getString(R.string.message_share_uninstall_wechat_failed), ShadowToast.getTextOfLatestToast());
    }
}
