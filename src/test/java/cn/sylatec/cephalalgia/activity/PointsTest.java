/*
 * Drives the points screen (PersonalScoreActivity) and the profile screen (PersonalActivity) under
 * Robolectric, against a local server started before each test. UserProfile.current is cleared
 * first so no profile carries over between tests. Helpers log in through AuthApi, read the
 * server's point total, switch the shadow network on or off, build the screen and wait for its
 * adapter, press a row's trade button and answer alert dialogs by matching their message. The
 * redeem tests chain the two screens: a trade opens a confirm dialog, the points screen then
 * starts PersonalActivity for a result, and the test hands that result back itself with
 * receiveResult.
 */
package cn.sylatec.cephalalgia.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import cn.sylatec.cephalalgia.AppTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import cn.sylatec.cephalalgia.MyApplication;
import cn.sylatec.cephalalgia.R;
import cn.sylatec.cephalalgia.TestSupport;
import cn.sylatec.cephalalgia.api.RewardApi;
import cn.sylatec.cephalalgia.model.UserProfile;
import cn.sylatec.sso.api.AuthApi;
import cn.sylatec.sso.api2.ApiClient;

import com.actionbarsherlock.internal.view.menu.MenuBuilder;

@RunWith(AppTestRunner.class)
public class PointsTest {

  private Context app;

  @Before
  public void setUp() {
    TestSupport.startServer();
    // Clearing the static current profile keeps a profile loaded by an earlier test out of this
    // one.
    UserProfile.current = null;
    app = MyApplication.context;
  }

  private void login(String name, String password) {
    // A code of 0 means the login succeeded. The (int) cast makes assertEquals compare numbers
    // rather than boxed objects.
    assertEquals(0, (int) new AuthApi(app, new ApiClient(app), MyApplication.account)
        .login(name, password).getCode());
  }

  private int serverPoints() {
    try {
      // Any failure, such as a network or parse error, is wrapped in AssertionError so callers can
      // use the result as a plain int and the test still fails.
      return new RewardApi(app).getUserPoint().getPoint();
    } catch (Exception e) {
      throw new AssertionError(e);
    }
  }

  private void setOnline(boolean online) {
    ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    // When online is true this installs a connected Wi-Fi NetworkInfo. When it is false there is
    // no active network at all, which is how the screens see being offline.
    shadowOf(cm).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(
        android.net.NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
        android.net.NetworkInfo.State.CONNECTED) : null);
  }

  private static PersonalScoreActivity openPoints() {
    PersonalScoreActivity points =
        Robolectric.buildActivity(PersonalScoreActivity.class).setup().get();
    // setup() returns before the first gift page arrives, so this polls until the screen has
    // assigned its adapter.
    TestSupport.waitFor(() -> points.adapter != null);
    return points;
  }

  private static String scoreText(PersonalScoreActivity points) {
    return ((TextView) points.findViewById(R.id.txt_score)).getText().toString();
  }

  private static String points(PersonalScoreActivity points, int value) {
    // Formats a count with the same R.string.integral pattern the screen uses, so the expected
    // label matches the displayed one character for character.
    return String.format(points.getString(R.string.integral), value);
  }

  private static void trade(PersonalScoreActivity points, int row) {
    // Asks the adapter for a fresh row view instead of finding one in the list, so the click
    // reaches that row's trade button whatever the list has laid out. The row argument is an
    // adapter position, with 0 being the first gift.
    View view = points.adapter.getView(row, null, points.listView);
    view.findViewById(R.id.scoreGift_listView_button_trade).performClick();
  }

  /** Waits for a dialog with this message and presses one of its buttons. */
  private static void answer(String message, int button) {
    // Polls because the dialog may only appear after a server reply. Matching on the message means
    // an older dialog still reported as the latest is not taken by mistake.
    TestSupport.waitFor(() -> {
      Dialog d = ShadowAlertDialog.getLatestDialog();
      return d instanceof AlertDialog && d.isShowing()
          && message.equals(shadowOf((AlertDialog) d).getMessage().toString());
    });
    ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
    // Idling the main looper runs whatever the button posted, such as starting the next screen or
    // sending the next request.
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Drags the list down from its top, as a pull to refresh. */
  private static void pull(View view) {
    // Flushing pending main-thread work first lets the refresh view settle before the drag starts.
    shadowOf(Looper.getMainLooper()).idle();
    // All three events share one timestamp. The move from y 10 to y 400 is a 390-pixel drag down
    // from the top of the list, which the view reads as a pull to refresh.
    long t = SystemClock.uptimeMillis();
    view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
    view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 400, 0));
    view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 400, 0));
  }

  private static void scrollToEnd(PersonalScoreActivity points) {
    // Selecting the last row brings the list to its end, which makes the screen ask for the next
    // page. Idling runs the resulting scroll callbacks.
    points.listView.setSelection(points.listView.getCount() - 1);
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Starts the activity the points screen asked a result of and returns it running. */
  private static ActivityController<PersonalActivity> openForResult(PersonalScoreActivity points) {
    // Takes the recorded start-for-result from the shadow and checks that it targets
    // PersonalActivity. Building the activity with that same intent keeps any extras the points
    // screen passed.
    Intent intent = shadowOf(points).getNextStartedActivityForResult().intent;
    assertEquals(PersonalActivity.class.getName(), intent.getComponent().getClassName());
    return Robolectric.buildActivity(PersonalActivity.class, intent).setup();
  }

  @Test
  public void pointsPageShowsTheUserAndPagesTheGiftsByTen() {
    login("alice", "alice123");
    int point = serverPoints();
    PersonalScoreActivity points = openPoints();
    assertEquals("alice", ((TextView) points.findViewById(R.id.txt_name)).getText().toString());
    assertEquals(points(points, point), scoreText(points));
    assertEquals(10, points.adapter.getCount());
    // the menu holds its one item however often it is prepared
    MenuBuilder menu = new MenuBuilder(points);
    points.onPrepareOptionsMenu(menu);
    points.onPrepareOptionsMenu(menu);
    assertEquals(1, menu.size());

    // The old adapter is kept so the wait below can detect the reload by identity, because the
    // count is 10 both before and after.
    Object adapter = points.adapter;
    pull(points.pullToRefresh);
    TestSupport.waitFor(() -> points.adapter != adapter);
    assertEquals(10, points.adapter.getCount());

    scrollToEnd(points);
    TestSupport.waitFor(() -> points.adapter.getCount() == 12);
    assertTrue(points.giftPages.isAllLoaded());
  }

  @Test
  public void offlineLoadsAreRefusedWithAToastAndRetriedByPullOrFooter() {
    login("alice", "alice123");
    // Going offline before the screen is built makes the first load fail at once: the toast is
    // shown, retryNeeded is set and no adapter is created.
    setOnline(false);
    PersonalScoreActivity points =
        Robolectric.buildActivity(PersonalScoreActivity.class).setup().get();
    String offline = points.getString(R.string.message_network_not_available);
    assertEquals(offline, ShadowToast.getTextOfLatestToast());
    assertTrue(points.retryNeeded);
    assertNull(points.adapter);

    setOnline(true);
    pull(points.pullToRefresh);
    TestSupport.waitFor(() -> points.adapter != null);
    assertEquals(10, points.adapter.getCount());

    setOnline(false);
    // The toast history is reset so the assertion below can only see a toast from the load-more
    // attempt.
    ShadowToast.reset();
    scrollToEnd(points);
    assertEquals(offline, ShadowToast.getTextOfLatestToast());
    setOnline(true);
    // The footer click is the second retry path, used once the network is back.
    points.footerView.findViewById(R.id.load_more).performClick();
    // while the next page loads the footer does not say there is no more
    assertEquals(points.getString(R.string.load_view_prompt),
        ((TextView) points.footerView.findViewById(R.id.load_more)).getText().toString());
    TestSupport.waitFor(() -> points.adapter.getCount() == 12);
  }

  @Test
  public void redeemingWithACompleteProfileLowersThePointsAndReloads() {
    login("alice", "alice123");
    PersonalScoreActivity points = openPoints();
    // The total is read after the screen has opened, so it matches what the screen shows.
    // Redeeming row 0 costs 30, so the label must end up at before - 30.
    int before = serverPoints();
    trade(points, 0);
    // The confirm text is the redeem_tips pattern filled with row 0's cost, 30, and that gift's
    // title as served.
    answer(String.format(points.getString(R.string.redeem_tips), 30, "医学笔记本"),
        DialogInterface.BUTTON_POSITIVE);

    PersonalActivity personal = openForResult(points).get();
    // The result dialog on the profile screen is dismissed with its negative button, after which
    // the screen finishes with RESULT_UPDATED.
    answer(points.getString(R.string.delete_personal), DialogInterface.BUTTON_NEGATIVE);
    assertTrue(personal.isFinishing());
    assertEquals(PersonalScoreActivity.RESULT_UPDATED, shadowOf(personal).getResultCode());
    // The result is delivered by hand: the profile screen's result code is passed back to the
    // points screen for the start it recorded.
    shadowOf(points).receiveResult(shadowOf(points).peekNextStartedActivity(),
        shadowOf(personal).getResultCode(), null);
    // The wait only passes once the reloaded screen shows the total lowered by 30.
    TestSupport.waitFor(() -> points(points, before - 30).equals(scoreText(points)));
  }

  @Test
  public void profileIsLoadedEditedAndSavedWithTheRewardOnce() {
    // Using a fresh name on every run guarantees a newly registered account. Its profile therefore
    // starts empty, and its first complete save earns the reward.
    String name = "pro" + System.nanoTime();
    new AuthApi(app, new ApiClient(app), MyApplication.account).register(name, "pw", name + "@x.cn");
    login(name, "pw");
    ActivityController<PersonalActivity> controller =
        Robolectric.buildActivity(PersonalActivity.class).setup();
    PersonalActivity personal = controller.get();
    TestSupport.waitFor(() -> personal.profile != null);
    assertEquals("", personal.nameEdit.getText().toString());
    assertFalse(personal.nameEdit.isEnabled());

    // The same menu item toggles editing. The first press unlocks the fields and the second press,
    // after the fields are filled, saves them.
    shadowOf(personal).clickMenuItem(R.id.personal_menu_edit);
    assertTrue(personal.nameEdit.isEnabled());
    personal.nameEdit.setText("Wang");
    personal.phoneEdit.setText("13900000000");
    personal.hospitalEdit.setText("First Hospital");
    personal.jobEdit.setText("Attending");
    personal.emailEdit.setText(name + "@x.cn");
    personal.addressEdit.setText("1 Main Road");
    personal.zipEdit.setText("100000");
    shadowOf(personal).clickMenuItem(R.id.personal_menu_edit);
    TestSupport.waitFor(personal::isFinishing);
    assertEquals(personal.getString(R.string.update_profile_success2),
        ShadowToast.getTextOfLatestToast());
    assertEquals(PersonalScoreActivity.RESULT_UPDATED, shadowOf(personal).getResultCode());
    // The new account holds 20 points after its first complete save.
    assertEquals(20, serverPoints());

    // A second screen reloads the saved profile from the server. Pressing edit twice with no
    // changes saves again, and the total stays at 20, which shows the reward is only given once.
    PersonalActivity again = Robolectric.buildActivity(PersonalActivity.class).setup().get();
    TestSupport.waitFor(() -> again.profile != null);
    assertEquals("Wang", again.nameEdit.getText().toString());
    assertEquals("Neurology", again.departmentSpinner.getSelectedItem());
    shadowOf(again).clickMenuItem(R.id.personal_menu_edit);
    shadowOf(again).clickMenuItem(R.id.personal_menu_edit);
    TestSupport.waitFor(again::isFinishing);
    assertEquals(again.getString(R.string.update_profile_success),
        ShadowToast.getTextOfLatestToast());
    assertEquals(20, serverPoints());
  }

  @Test
  public void anIncompleteProfileOpensTheProfileInsteadOfTheRedeem() {
    login("bob", "bob123");
    PersonalScoreActivity points = openPoints();
    // bob's profile on the server is incomplete, so the trade shows the profile-information prompt
    // instead of the redeem confirm. Its positive button starts PersonalActivity for a result.
    trade(points, 0);
    answer(points.getString(R.string.dialog_profile_information_tips),
        DialogInterface.BUTTON_POSITIVE);
    assertEquals(PersonalActivity.class.getName(),
        shadowOf(points).getNextStartedActivityForResult().intent.getComponent().getClassName());
  }

  @Test
  public void tooFewPointsShowTheRedeemFailureAndKeepTheProfileOpen() {
    login("alice", "alice123");
    PersonalScoreActivity points = openPoints();
    // Row 9 is the last gift on the first page and costs 800 points. The server refuses the
    // redeem, and dismissing the failure dialog leaves the profile screen open.
    trade(points, 9);
    answer(String.format(points.getString(R.string.redeem_tips), 800, "电子书阅读器"),
        DialogInterface.BUTTON_POSITIVE);
    PersonalActivity personal = openForResult(points).get();
    answer(points.getString(R.string.delete_personal_failed), DialogInterface.BUTTON_NEGATIVE);
    assertFalse(personal.isFinishing());
  }
}
