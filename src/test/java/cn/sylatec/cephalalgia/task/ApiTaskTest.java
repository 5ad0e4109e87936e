/*
 * Calls each API class through its task with a Recorder listener, against the local server, and
 * checks the parsed models, the error toasts and the network edge cases. run executes a task,
 * polls until onResult has fired and checks that onStart was called. setUp starts the server,
 * marks external storage as mounted for the article cache and clears the session, so every test
 * begins signed out; tests that need a user call login. The last two tests change the shared HTTP
 * client or the proxy settings and undo those changes in finally blocks.
 */
package cn.sylatec.cephalalgia.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.support.v4.a.HttpUtils;

import cn.sylatec.cephalalgia.MyApplication;
import cn.sylatec.cephalalgia.TestSupport;
import cn.sylatec.cephalalgia.api.ArticleApi;
import cn.sylatec.cephalalgia.api.SupportApi;
import cn.sylatec.cephalalgia.api.JournalApi;
import cn.sylatec.cephalalgia.api.RewardApi;
import cn.sylatec.cephalalgia.api.UserProfileApi;
import cn.sylatec.cephalalgia.model.Article;
import cn.sylatec.cephalalgia.model.Article2;
import cn.sylatec.cephalalgia.model.ArticlePage;
import cn.sylatec.cephalalgia.model.Comment;
import cn.sylatec.cephalalgia.model.DetailInfo;
import cn.sylatec.cephalalgia.model.GiftPage;
import cn.sylatec.cephalalgia.model.ImageItem;
import cn.sylatec.cephalalgia.model.JournalIssue;
import cn.sylatec.cephalalgia.model.Pagination;
import cn.sylatec.cephalalgia.model.ResultStatus;
import cn.sylatec.cephalalgia.model.TypeGroup;
import cn.sylatec.cephalalgia.model.UserPoint;
import cn.sylatec.cephalalgia.model.UserProfile;
import cn.sylatec.cephalalgia.model.VolumeInfo;
import cn.sylatec.sso.api.AuthApi;
import cn.sylatec.sso.api2.ApiClient;
import cn.sylatec.sso.model.ResponseCode;
import cn.sylatec.sso.task.CallbackTask;
import cn.sylatec.sso.task.TaskCallback;
import cn.sylatec.sso.util.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpHost;
import org.apache.http.conn.params.ConnRoutePNames;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import cn.sylatec.cephalalgia.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

/** The API classes through their tasks and listeners, against the backend stand-in. */
@RunWith(AppTestRunner.class)
public class ApiTaskTest {

    private Application app;

    /** A listener of the most derived kind, so every task takes it. */
    static final class Recorder implements TaskCallback {
        boolean started, done;
        Object result;

        public void onStart() { started = true; }

        public void onResult(Object r) { result = r; done = true; }
    }

    /** Runs the task with plain values, as the screens call execute(x), and returns its result. */
    static Object run(CallbackTask task, Recorder r, Object... args) {
        // The arguments are passed as varargs, so the task receives the same array a screen's
        // execute call would give it.
        task.execute(args);
        // The wait is on done rather than result, because several tasks deliver null.
        TestSupport.waitFor(() -> r.done);
        assertTrue(r.started);
        return r.result;
    }

    @Before
    public void setUp() {
        TestSupport.startServer();
        // the article cache lives under external storage, as on a device
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        app = RuntimeEnvironment.getApplication();
        MyApplication.instance.clearSession();
    }

    private void login() {
        ResponseCode rc = new AuthApi(app, new ApiClient(app), MyApplication.instance).login("alice", "alice123");
        assertEquals(0, (int) rc.getCode());
    }

    @Test
    public void articlesDetailAndComments() {
        ArticleApi api = new ArticleApi(app);
        Recorder r = new Recorder();
        ArticlePage page = (ArticlePage) run(new FetchArticleListTask(r, api), r, "32983", "1");
        // There are 11 articles at 10 per page, so page 1 holds 10 and page 3 lies past the end.
        assertEquals(11, page.getTotal());
        assertEquals(10, page.getItems().size());
        assertEquals(102, ((Article2) page.getItems().get(0)).getArticleId());

        r = new Recorder();
        Article article = (Article) run(new FetchEntryTask(r, api), r, 101);
        assertEquals("偏头痛的急性期治疗进展", article.title);
        assertTrue(article.videoAndroid.endsWith("/media/a101.mp4"));

        // 21 or more comments: a full page of 20, then the rest; the page after that is a new
        // one, not page 2 again
        Pagination paging = new Pagination();
        r = new Recorder();
        assertEquals(20, ((List) run(new LoadListTask(r, api, paging), r, 101)).size());
        assertEquals(2, paging.nextPage());
        r = new Recorder();
        assertEquals(paging.getRowCount() - 20, ((List) run(new LoadListTask(r, api, paging), r, 101)).size());
        assertEquals(3, paging.nextPage());

        login();
        r = new Recorder();
        // Posting needs the session from login. The new comment then comes first on article 102's
        // first page, with alice as its author.
        assertEquals(Boolean.TRUE, run(new PostCommentTask(r, api), r, "102", "有帮助"));
        r = new Recorder();
        List comments = (List) run(new LoadListTask(r, api, new Pagination()), r, 102);
        assertEquals("有帮助", ((Comment) comments.get(0)).body);
        assertEquals("alice", ((Comment) comments.get(0)).username);
    }

    @Test
    public void journalsIssuesAndArticles() {
        JournalApi api = new JournalApi(app);
        Recorder r = new Recorder();
        List journals = (List) run(new LoadAllTask(r, api), r);
        assertEquals(3, journals.size());
        assertTrue(((ImageItem) journals.get(1)).getImageUrl().endsWith("/img/cover_1000-0001.png"));

        r = new Recorder();
        List volumes = (List) run(new LoadListByKeyTask(r, api), r, "1000-0001");
        assertEquals(3, ((VolumeInfo) volumes.get(0)).getBooks().size());

        r = new Recorder();
        JournalIssue issue = (JournalIssue) run(new QueryTask(r, api), r, "Cephalalgia_cn", "34", "3");
        // groupByType gathers the issue's contents by article type. Here group 0 carries the
        // expected type name and group 1 holds 2 items.
        List groups = TypeGroup.groupByType(new ArrayList(issue.getContents()));
        assertEquals("综述", ((TypeGroup) groups.get(0)).typeName);
        assertEquals(2, ((TypeGroup) groups.get(1)).items.size());

        r = new Recorder();
        DetailInfo detail = (DetailInfo) run(new FetchByIdTask(r, api), r, "6001");
        assertEquals("Medication overuse in a headache clinic", detail.getSubtitle());
        assertTrue(detail.getLink().endsWith("/pdf/6001.pdf"));
    }

    @Test
    public void pointsGiftsAndProfile() {
        login();
        RewardApi rewards = new RewardApi(app);
        Recorder r = new Recorder();
        UserPoint point = (UserPoint) run(new LoadPointTask(r, rewards), r);

        r = new Recorder();
        GiftPage gifts = (GiftPage) run(new FetchGiftPageTask(r, rewards), r, "1");
        assertTrue(gifts.isSuccess());
        // The gift page reports the same point total as LoadPointTask and a count of 12. Adding
        // page 2's gifts brings the list to 12, after which isAllLoaded is true.
        assertEquals(point.getPoint(), gifts.getPoint());
        assertEquals(12, gifts.getCount());
        assertFalse(gifts.isAllLoaded());
        r = new Recorder();
        gifts.addGifts(((GiftPage) run(new FetchGiftPageTask(r, rewards), r, "2")).getGifts());
        assertEquals(12, gifts.getGifts().size());
        assertTrue(gifts.isAllLoaded());

        r = new Recorder();
        assertEquals(Boolean.TRUE, run(new ReportTypeTask(r, rewards), r, 2));

        UserProfileApi profiles = new UserProfileApi(app);
        r = new Recorder();
        UserProfile profile = (UserProfile) run(new FetchProfileTask(r, profiles), r);
        assertNotNull(profile);
        // FetchProfileTask also stores the profile it returns in UserProfile.current.
        assertSame(profile, UserProfile.current);
        // the daily reward is given once a day
        r = new Recorder();
        assertNotNull(run(new FetchRewardStatusTask(r, profiles), r));
        r = new Recorder();
        assertFalse(((ResultStatus) run(new FetchRewardStatusTask(r, profiles), r)).isSuccess());
    }

    @Test
    public void supportIsGivenOnceAndCounted() {
        login();
        SupportApi api = new SupportApi(app);
        Recorder r = new Recorder();
        // The first support succeeds. The second on the same item returns success false with the
        // server's message, and the count includes at least this run's support.
        run(new SendSupportTask(r, api), r, "103");
        r = new Recorder();
        AppUtils again = (AppUtils) run(new SendSupportTask(r, api), r, "103");
        assertFalse(again.success);
        assertEquals("已经赞过了", again.message);
        r = new Recorder();
        AppUtils count = (AppUtils) run(new FetchSupportCountTask(r, api), r, "103");
        assertTrue(Integer.parseInt(count.message) >= 1);
        r = new Recorder();
        assertTrue(((AppUtils) run(new FetchSupportStateTask(r, api), r, "103", "alice")).success);
    }

    @Test
    public void loginRejectsWrongPasswordThenSignsIn() {
        AuthApi auth = new AuthApi(app, new ApiClient(app), MyApplication.instance);
        ResponseCode wrong = auth.login("alice", "nope");
        // A wrong password gives code 1 with the server's message and leaves the session signed
        // out. A correct one stores the username and the avatar URL.
        assertEquals(1, (int) wrong.getCode());
        assertEquals("用户名或密码错误", wrong.getMessage());
        assertFalse(MyApplication.instance.isLoggedIn());

        assertEquals(0, (int) auth.login("alice", "alice123").getCode());
        assertTrue(MyApplication.instance.isLoggedIn());
        assertEquals("alice", MyApplication.instance.getUsername());
        assertTrue(MyApplication.instance.getAvatar().endsWith(".png"));
    }

    @Test
    public void statusCodesAndEmptyPages() {
        ArticleApi api = new ArticleApi(app);
        // status 0: no comments (no such article)
        Recorder r = new Recorder();
        // A status of 0 gives a null result plus a toast with the server's no-data text. A status
        // of -1 below gives FALSE, with the server's message as the toast.
        assertNull(run(new LoadListTask(r, api, new Pagination()), r, 9999));
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
        // status -1 with the server's message: not signed in
        r = new Recorder();
        assertEquals(Boolean.FALSE, run(new PostCommentTask(r, api), r, "101", "x"));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // a page past the end is empty but keeps the total
        r = new Recorder();
        ArticlePage page = (ArticlePage) run(new FetchArticleListTask(r, api), r, "32983", "3");
        assertEquals(11, page.getTotal());
        assertTrue(page.getItems().isEmpty());
    }

    @Test
    public void networkErrorGivesEmptyResult() {
        // every request of the shared client goes to a port where nothing listens
        HttpUtils.getHttpClient().getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, new HttpHost("127.0.0.1", 9));
        try {
            Recorder r = new Recorder();
            // With every request failing, LoadAllTask still delivers an empty list while
            // FetchArticleListTask delivers null, and each shows its own toast.
            assertTrue(((List) run(new LoadAllTask(r, new JournalApi(app)), r)).isEmpty());
            assertEquals("网络异常，请稍后再试", ShadowToast.getTextOfLatestToast());
            r = new Recorder();
            assertNull(run(new FetchArticleListTask(r, new ArticleApi(app)), r, "32983", "1"));
            assertEquals("网络错误，请稍后再试", ShadowToast.getTextOfLatestToast());
        } finally {
            // Removing the proxy parameter restores the shared client for the tests that follow.
            HttpUtils.getHttpClient().getParams().removeParameter(ConnRoutePNames.DEFAULT_PROXY);
        }
    }

    /** Makes the active network one that reports its type name, as a device's does. */
    private void activeNetwork(int type, String name) {
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true,
                NetworkInfo.State.CONNECTED);
        // The type name is set through reflection because the shadow NetworkInfo does not fill it
        // in, and this test needs the name to tell Wi-Fi from mobile.
        ReflectionHelpers.setField(info, "mTypeName", name);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(info);
    }

    @Test
    public void refusedRepliesFreeTheirConnectionsAndACarrierProxyServesOnlyTheRetry() {
        ApiClient client = new ApiClient(app);
        String refused = "http://127.0.0.1:18080/api/none";
        activeNetwork(ConnectivityManager.TYPE_WIFI, "WIFI");
        // more refused replies than the shared client has connections, then one that is served
        for (int n = 0; n < 6; n++) {
            // Each refused call returns an empty string. If any of them kept its connection, the
            // fetch below could not get one and would not return its 10 items.
            assertEquals("", client.get(refused));
        }
        Recorder r = new Recorder();
        assertEquals(10, ((ArticlePage) run(new FetchArticleListTask(r, new ArticleApi(app)), r, "32983", "1")).getItems().size());

        // on a mobile network a refused reply is tried again through the carrier proxy, which is
        // down here; back on Wi-Fi, requests go straight to the server again
        activeNetwork(ConnectivityManager.TYPE_MOBILE, "MOBILE");
        // The proxy properties point to port 9, where nothing listens, so the retry through the
        // carrier proxy also fails and the call still returns "".
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "9");
        try {
            assertEquals("", client.get(refused));
            activeNetwork(ConnectivityManager.TYPE_WIFI, "WIFI");
            // Back on Wi-Fi with proxyHost cleared, the fetch must reach the server directly.
            System.clearProperty("http.proxyHost");
            r = new Recorder();
            assertNotNull(run(new FetchArticleListTask(r, new ArticleApi(app)), r, "32983", "1"));
        } finally {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            // Any DEFAULT_PROXY left on the shared client is also cleared, so later tests reach
            // the server directly.
            HttpUtils.getHttpClient().getParams().removeParameter(ConnRoutePNames.DEFAULT_PROXY);
        }
    }
}
