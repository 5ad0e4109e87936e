/*
 * Exercises the main tabbed screen, the guide and the splash hand-off against a test server,
 * comparing what the lists show with pages fetched directly through ArticleApi. Helpers walk the
 * view tree for PullToRefreshListView instances and read row titles from the adapter inside each
 * HeaderViewListAdapter. tabLists waits until a tab shows the expected number of non-empty lists.
 * Each test starts with the DiskCache info list emptied, so cached rows and read marks from an
 * earlier test do not leak into the next. mainScreen calls markMeetingStarted(false) before
 * building MainActivity2.
 */
package cn.sylatec.cephalalgia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.sylatec.cephalalgia.MyApplication;
import cn.sylatec.cephalalgia.R;
import cn.sylatec.cephalalgia.TestSupport;
import cn.sylatec.cephalalgia.activity.fragment.NewsListFragment;
import cn.sylatec.cephalalgia.api.ArticleApi;
import cn.sylatec.cephalalgia.api.RewardApi;
import cn.sylatec.cephalalgia.model.Article2;
import cn.sylatec.cephalalgia.storage.DiskCache;
import cn.sylatec.sso.api.AuthApi;
import cn.sylatec.sso.api2.ApiClient;

import com.actionbarsherlock.internal.view.menu.MenuBuilder;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import cn.sylatec.cephalalgia.AppTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
public class MainScreenTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
        DiskCache.getInstance().saveInfoList(new HashMap());
    }

    private static MainActivity2 mainScreen() {
        MyApplication.settings.markMeetingStarted(false);
        return Robolectric.buildActivity(MainActivity2.class).setup().get();
    }

    /** The list views under a view, in layout order. */
    private static List<PullToRefreshListView> lists(View view, List<PullToRefreshListView> found) {
        // The search is depth-first in child order and stops at a match, so lists nested inside a
        // PullToRefreshListView are never collected.
        if (view instanceof PullToRefreshListView) {
            found.add((PullToRefreshListView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                lists(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    private static List<PullToRefreshListView> tabLists(Activity main, int count) {
        View content = main.findViewById(R.id.content_container);
        // The wait holds until exactly count lists sit under content_container and every one has a
        // row; a tab with a different number of lists never satisfies it. The tree is walked again
        // for the result because the lambda's list is thrown away.
        TestSupport.waitFor(() -> lists(content, new ArrayList<>()).size() == count
                && lists(content, new ArrayList<>()).stream().allMatch(l -> rows(l).size() > 0));
        return lists(content, new ArrayList<>());
    }

    /** The titles of the rows the list shows (its own header and footer left out). */
    private static List<String> rows(PullToRefreshListView list) {
        List<String> titles = new ArrayList<>();
        // A null adapter gives an empty list, which keeps tabLists waiting. The cast assumes the
        // list has a header or footer, so that its adapter is a HeaderViewListAdapter.
        if (list.getRefreshableView().getAdapter() != null) {
            HeaderViewListAdapter adapter = (HeaderViewListAdapter) list.getRefreshableView().getAdapter();
            for (int i = 0; i < adapter.getWrappedAdapter().getCount(); i++) {
                titles.add(((Article2) adapter.getWrappedAdapter().getItem(i)).getTitle());
            }
        }
        return titles;
    }

    /** A page of a tag as the server gives it; the news tab asks for 3 banners on page 1. */
    private static List<Article2> page(Activity context, String tagId, int page) throws Exception {
        // Only the news tag 32983 asks for banners, on its first page: ("32983", 1) gives 3,
        // ("32983", 2) gives 0, and any other tag, e.g. ("54612", 1), gives -1.
        int type = !tagId.equals("32983") ? -1 : page == 1 ? 3 : 0;
        return new ArticleApi(context).getArticleList(tagId, page, 10, type).getItems();
    }

    private static List<String> titles(List<Article2> items, Boolean withImage) {
        List<String> titles = new ArrayList<>();
        for (Article2 item : items) {
            // null keeps every item, true keeps items with a non-empty first image (banners),
            // false those with an empty one (plain rows).
            if (withImage == null || withImage == !item.getFirstImage().isEmpty()) {
                titles.add(item.getTitle());
            }
        }
        return titles;
    }

    private static int pointsOf(RewardApi api) {
        try {
            // Any failure to read the points is rethrown as an AssertionError, so the caller can
            // use the result inline in an assertion.
            return api.getUserPoint().getPoint();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void startAfterTheGuideOpensTheMainScreenWithTheExtras() {
        // Unlike the first-launch path, the hand-off here is waited for; the launch extras must
        // reach MainActivity2 unchanged.
        MyApplication.settings.markMeetingStarted(false);
        Intent launch = new Intent().putExtra("k", "v");
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class, launch).setup().get();
        TestSupport.waitFor(loading::isFinishing);
        Intent next = shadowOf(loading).getNextStartedActivity();
        assertEquals(MainActivity2.class.getName(), next.getComponent().getClassName());
        assertEquals("v", next.getStringExtra("k"));
    }

    @Test
    public void guideShowsThreePagesAndItsLastButtonEndsTheFirstLaunch() {
        NavigatorActivity guide = Robolectric.buildActivity(NavigatorActivity.class).setup().get();
        ViewPager pager = (ViewPager) guide.findViewById(R.id.navigate_view);
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(2);
        // Idling lets the page change be handled before the buttons are looked at.
        shadowOf(Looper.getMainLooper()).idle();
        List<View> buttons = new ArrayList<>();
        // The pager keeps neighbouring pages attached as children, so the button is searched
        // across all of them and exactly one should be visible on the last page.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View button = pager.getChildAt(i).findViewById(R.id.guide_btn);
            if (button.getVisibility() == View.VISIBLE) {
                buttons.add(button);
            }
        }
        assertEquals(1, buttons.size());
        assertTrue(MyApplication.settings.isFirstStartMeeting());
        buttons.get(0).performClick();
        assertFalse(MyApplication.settings.isFirstStartMeeting());
        assertEquals(MainActivity2.class.getName(),
                shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void eachTabShowsItsFirstPageFromTheServer() throws Exception {
        MainActivity2 main = mainScreen();
        // news: rows are the items without an image, the others are banners
        PullToRefreshListView news = tabLists(main, 1).get(0);
        // Page 1 of the news tag carries banners. Items without an image should be the rows, and
        // those with one should fill the auto pager.
        List<Article2> first = page(main, "32983", 1);
        assertEquals(titles(first, false), rows(news));
        ViewPager banner = (ViewPager) main.findViewById(R.id.auto_pager);
        assertEquals(titles(first, true).size(), banner.getAdapter().getCount());

        // Tabs and tags are parallel arrays in layout order: menu_02 shows one list for 54612, and
        // menu_04 and menu_05 each show two lists, in the order of their tags.
        int[] tabs = {R.id.menu_02, R.id.menu_04, R.id.menu_05};
        String[][] tags = {{"54612"}, {"32988", "32989"}, {"54613", "54614"}};
        for (int t = 0; t < tabs.length; t++) {
            main.findViewById(tabs[t]).performClick();
            assertEquals(tabs[t], main.currentTabId);
            List<PullToRefreshListView> shown = tabLists(main, tags[t].length);
            for (int i = 0; i < tags[t].length; i++) {
                assertEquals(titles(page(main, tags[t][i], 1), null), rows(shown.get(i)));
            }
        }

        // The journal tab is not a list; it should relabel tab01 with issue_tab_cn and show a
        // two-page pager, checked after the looper runs the switch.
        main.findViewById(R.id.menu_03).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(main.getString(R.string.issue_tab_cn), ((TextView) main.findViewById(R.id.tab01)).getText());
        assertEquals(2, ((ViewPager) main.findViewById(R.id.container_viewpager)).getAdapter().getCount());

        // made again, as after a rotation, the screen brings back the case list it held
        MyApplication.settings.markMeetingStarted(false);
        ActivityController<MainActivity2> turned = Robolectric.buildActivity(MainActivity2.class).setup();
        turned.get().findViewById(R.id.menu_02).performClick();
        tabLists(turned.get(), 1);
        // the loads the screen started end first, so only the rebuilding is under test here
        TestSupport.finishBackgroundLoads();
        turned.recreate();
        // The tag follows the "android:switcher:" + container id + ":" + item id form, so finding
        // NewsListFragment under R.id.menu_02 means the restored pages are keyed by tab id.
        assertTrue(turned.get().getSupportFragmentManager().findFragmentByTag(
                "android:switcher:" + R.id.content_container + ":" + R.id.menu_02) instanceof NewsListFragment);
    }

    @Test
    public void listsPageByFooterAndScrollAndRefreshOnPull() throws Exception {
        MainActivity2 main = mainScreen();
        main.findViewById(R.id.menu_04).performClick();
        // The first of menu_04's two lists is tag 32988, so its first 10 rows should equal page 1,
        // matching the page size of 10 used in page().
        PullToRefreshListView list = tabLists(main, 2).get(0);
        List<String> all = titles(page(main, "32988", 1), null);
        all.addAll(titles(page(main, "32988", 2), null));
        assertEquals(all.subList(0, 10), rows(list));

        // the footer's load more brings page 2; the last page takes the footer away
        ListView rowsView = list.getRefreshableView();
        // The footer sits at the last adapter position; a freshly made footer view is clicked,
        // which only works if getView wires the listener on every view it makes.
        rowsView.getAdapter().getView(rowsView.getAdapter().getCount() - 1, null, rowsView)
                .findViewById(R.id.tv_next_ten).performClick();
        // The wait ends once every title of pages 1 and 2 is shown, so the test relies on page 2
        // being the tag's last page; the one footer left counts only views other than the
        // load-more footer.
        TestSupport.waitFor(() -> rows(list).size() == all.size());
        assertEquals(all, rows(list));
        assertEquals(1, list.getRefreshableView().getFooterViewsCount());

        // a pull down at the top reloads page 1
        long t = SystemClock.uptimeMillis();
        // A drag from y 10 to y 400, all at time t, is far enough to trigger a refresh; the list
        // must report refreshing right after the up event.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 400, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 400, 0));
        assertTrue(list.isRefreshing());
        TestSupport.waitFor(() -> !list.isRefreshing());
        // The reload replaces the two loaded pages with page 1's 10 rows rather than adding to
        // them.
        assertEquals(all.subList(0, 10), rows(list));

        // a row opens its article and is kept as read
        rowsView.performItemClick(null, 1, 0);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(CommonDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("32988", detail.getStringExtra("tagId"));
        Article2 read = (Article2) ((List) DiskCache.getInstance().loadInfoList().get("32988")).get(0);
        assertEquals(String.valueOf(read.getArticleId()), detail.getStringExtra("id"));
        assertTrue(read.isRead());

        // on the news tab, reaching the end loads the next page although banners leave fewer rows
        main.findViewById(R.id.menu_01).performClick();
        PullToRefreshListView news = tabLists(main, 1).get(0);
        int before = rows(news).size();
        // The news tab has fewer rows than page 1's items because banners are left out, so
        // reaching the end must still start loading page 2.
        scrollToEnd(news);
        TestSupport.waitFor(() -> rows(news).size() > before);
        assertEquals(titles(page(main, "32983", 2), null), rows(news).subList(before, rows(news).size()));
    }

    @Test
    public void aCachedListIsRefreshedFromPageOneAndThenPagesOnWithoutRepeats() throws Exception {
        MainActivity2 first = mainScreen();
        PullToRefreshListView news = tabLists(first, 1).get(0);
        // The expected rows are page 1 without its banners, then all of page 2, since page 2 of
        // news asks for no banners.
        List<String> pages = titles(page(first, "32983", 1), false);
        pages.addAll(titles(page(first, "32983", 2), null));
        scrollToEnd(news);
        TestSupport.waitFor(() -> rows(news).size() == pages.size());

        // opened again, the list shown from the cache reloads page 1 over the cached rows
        PullToRefreshListView cached = tabLists(mainScreen(), 1).get(0);
        TestSupport.waitFor(() -> !cached.isRefreshing());
        assertEquals(titles(page(first, "32983", 1), false), rows(cached));
        scrollToEnd(cached);
        TestSupport.waitFor(() -> rows(cached).size() == pages.size());
        assertEquals(pages, rows(cached));
    }

    /** The list tells of its last row shown, then of the scroll coming to rest. */
    private static void scrollToEnd(PullToRefreshListView list) {
        ListView inner = list.getRefreshableView();
        // Passing first visible = count - 1 with one visible item reports the last row on screen;
        // e.g. a count of 12 gives onScroll(inner, 11, 1, 12).
        list.onScroll(inner, inner.getCount() - 1, 1, inner.getCount());
        list.onScrollStateChanged(inner, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    @Test
    public void bannerShowsTitlesScrollsByItselfAndOpensTheNews() throws Exception {
        MainActivity2 main = mainScreen();
        tabLists(main, 1);
        List<String> banners = titles(page(main, "32983", 1), true);
        ViewPager pager = (ViewPager) main.findViewById(R.id.auto_pager);
        TextView title = (TextView) main.findViewById(R.id.header_title);
        assertEquals(banners.get(0), title.getText().toString());

        int shown = pager.getCurrentItem();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Five idle seconds should advance the pager by exactly one and wrap at the end; with 3
        // banners, a current item of 2 becomes 0, and the header title follows the page.
        assertEquals((shown + 1) % banners.size(), pager.getCurrentItem());
        assertEquals(banners.get(pager.getCurrentItem()), title.getText().toString());

        // The pager may not have built its pages yet, so the click waits for a child; the first
        // child's first view opens a news page with a non-empty id.
        TestSupport.waitFor(() -> pager.getChildCount() > 0);
        ((ViewGroup) pager.getChildAt(0)).getChildAt(0).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertFalse(detail.getStringExtra("id").isEmpty());
    }

    @Test
    public void drawerPanelFollowsTheLoginAndTheDailyRewardComesOnce() throws Exception {
        MainActivity2 main = mainScreen();
        assertEquals(main.getString(R.string.default_welcome), ((TextView) main.findViewById(R.id.user_name)).getText());
        assertEquals(main.getString(R.string.default_login_text), main.scoreText.getText());
        main.findViewById(R.id.user_panel).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // a new user: the first open of the day toasts the reward and shows the raised points
        String name = "d" + System.nanoTime();
        AuthApi auth = new AuthApi(main, new ApiClient(main), MyApplication.account);
        auth.register(name, "pw", name + "@x.cn");
        auth.login(name, "pw");
        // A fresh screen is built after the login so that its start sees the session, and the
        // first open of the day should raise the points to 2.
        ActivityController<MainActivity2> controller = Robolectric.buildActivity(MainActivity2.class).setup();
        MainActivity2 loggedIn = controller.get();
        assertEquals(name, ((TextView) loggedIn.findViewById(R.id.user_name)).getText());
        RewardApi points = new RewardApi(main);
        String shown = String.format(main.getString(R.string.show_userpoint_text), 2);
        TestSupport.waitFor(() -> loggedIn.scoreText.getText().toString().equals(shown));
        assertEquals(2, pointsOf(points));
        assertEquals(String.format(main.getString(R.string.toast_score), 2),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_msg)).getText().toString());
        // back the same day: the points reload, no second reward
        int toasts = ShadowToast.shownToastCount();
        controller.pause().resume();
        TestSupport.waitFor(() -> loggedIn.scoreText.getText().toString().equals(shown));
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void optionsMenuOpensItsPagesAndItsLoginItemFollowsTheState() {
        MainActivity2 main = mainScreen();
        // A hand-made MenuBuilder lets onPrepareOptionsMenu be called directly and the login
        // item's title be read before and after the login.
        MenuBuilder menu = new MenuBuilder(main);
        main.onPrepareOptionsMenu(menu);
        assertEquals(main.getString(R.string.login), menu.findItem(R.id.menu_login).getTitle().toString());
        // logged out, the points page asks for a login first
        shadowOf(main).clickMenuItem(R.id.menu_spcp);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.login_dialog_title), shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        int[] items = {R.id.menu_spcp_rule, R.id.menu_spcp_profile, R.id.menu_about};
        // Items and URLs are parallel: the two points pages open InfoActivity with their URL,
        // while About has no URL, so null both picks AboutActivity and is the expected missing
        // extra.
        String[] urls = {main.getString(R.string.spcp_rule_url), main.getString(R.string.spcp_info_url), null};
        for (int i = 0; i < items.length; i++) {
            shadowOf(main).clickMenuItem(items[i]);
            Intent page = shadowOf(main).getNextStartedActivity();
            assertEquals((urls[i] != null ? InfoActivity.class : AboutActivity.class).getName(), page.getComponent().getClassName());
            assertEquals(urls[i], page.getStringExtra("url"));
        }
        shadowOf(main).clickMenuItem(R.id.menu_mark);
        assertEquals("market://details?id=" + main.getPackageName(), shadowOf(main).getNextStartedActivity().getDataString());

        // After a real login through AuthApi, the same menu shows logout and the points item opens
        // the score page without a dialog.
        new AuthApi(main, new ApiClient(main), MyApplication.account).login("alice", "alice123");
        main.onPrepareOptionsMenu(menu);
        assertEquals(main.getString(R.string.logout), menu.findItem(R.id.menu_login).getTitle().toString());
        shadowOf(main).clickMenuItem(R.id.menu_spcp);
        assertEquals(PersonalScoreActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backExitsOnlyOnASecondPressWithinTwoSeconds() {
        MainActivity2 main = mainScreen();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // Both presses come with no clock advance, so the second falls inside the two-second
        // window; the first only toasts the hint.
        main.dispatchKeyEvent(back);
        assertEquals(main.getString(R.string.show_press_again), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.dispatchKeyEvent(back);
        assertTrue(main.isFinishing());
    }
}
