/*
 * Drives the login, register, logout, info and about screens against the running backend server.
 * Each test builds its activity with Robolectric, taps views, and idles the main looper with
 * TestSupport.waitFor until the server's answer has been applied. Login state is read back from
 * MyApplication.account, which all the tests share. Messages are checked through the latest toast
 * or alert dialog. The server keeps its data between runs, so registration uses a name made unique
 * with System.nanoTime.
 */
package cn.sylatec.cephalalgia.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import cn.sylatec.cephalalgia.AppTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import cn.sylatec.cephalalgia.MyApplication;
import cn.sylatec.cephalalgia.R;
import cn.sylatec.cephalalgia.TestSupport;
import cn.sylatec.sso.api.AuthApi;
import cn.sylatec.sso.api2.ApiClient;

@RunWith(AppTestRunner.class)
public class AccountTest {

  @Before
  public void setUp() {
    // This runs before every test, because the server and mounted storage must exist before any
    // activity's onCreate.
    TestSupport.startServer();
  }

  /**
   * All four fields are set before submit is pressed, so each call fully overwrites the previous
   * case's values.
   */
  private static void submit(RegisterActivity register, String name, String email, String password,
      String confirmation) {
    register.nameInput.setText(name);
    register.emailInput.setText(email);
    register.passwordInput.setText(password);
    register.confirmInput.setText(confirmation);
    register.findViewById(R.id.txt_submit).performClick();
  }

  @Test
  public void loginSavesTheSessionAndClosesWhileAWrongPasswordShowsTheServerMessage() {
    LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    login.accountInput.setText("alice");
    login.passwordInput.setText("wrong");
    login.findViewById(R.id.login_login_btn).performClick();
    // The wrong password must come back as the server's message in a toast, while the screen stays
    // open and no session is stored.
    TestSupport.waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
    assertFalse(login.isFinishing());
    assertFalse(MyApplication.account.isLoggedIn());

    login.passwordInput.setText("alice123");
    login.findViewById(R.id.login_login_btn).performClick();
    // Success shows as the activity finishing. waitFor idles the looper so the request's result is
    // delivered.
    TestSupport.waitFor(login::isFinishing);
    assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    assertTrue(MyApplication.account.isLoggedIn());
    assertEquals("alice", MyApplication.account.getUsername());
  }

  @Test
  public void loginFormSuggestsAddressEndingsAndClearsThePasswordByItsIcon() {
    LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    AutoCompleteTextView account = (AutoCompleteTextView) login.accountInput;
    account.requestFocus();
    account.setText("name@1");
    // "@1" leaves two of the eight endings
    TestSupport.waitFor(() -> account.getAdapter().getCount() == 2);
    assertEquals("@126.com", account.getAdapter().getItem(0));
    // Robolectric keeps the window's visibility GONE, so the list is not shown by itself
    account.showDropDown();
    shadowOf(Looper.getMainLooper()).idle();
    account.setListSelection(0);
    account.performCompletion();
    assertEquals("name@126.com", account.getText().toString());

    EditText password = login.passwordInput;
    // Index 2 is the right-hand compound drawable; the clear icon is there only while the field
    // holds text.
    assertNull(password.getCompoundDrawables()[2]);
    password.setText("secret");
    assertNotNull(password.getCompoundDrawables()[2]);
    // A tap at x = 1 lands on the left edge, away from the icon, and must leave the text alone. A
    // tap at width − 1 lands on the icon and clears it.
    tap(password, 1);
    assertEquals("secret", password.getText().toString());
    tap(password, password.getWidth() - 1);
    assertEquals("", password.getText().toString());
    assertNull(password.getCompoundDrawables()[2]);
  }

  /**
   * This dispatches a down and then an up at the given x and y = 10, both with one timestamp, so
   * the view's own touch handling sees a tap.
   */
  private static void tap(View view, float x) {
    long t = SystemClock.uptimeMillis();
    view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
    view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, 10, 0));
  }

  @Test
  public void registerFromTheLoginScreenCreatesAnAccountThatLogsInByEmail() {
    LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    login.findViewById(R.id.link_register).performClick();
    Intent next = shadowOf(login).getNextStartedActivity();
    assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
    RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, next).setup().get();

    // nanoTime makes the name unique because the server keeps accounts between runs; the same name
    // also forms the email address.
    String name = "reg" + System.nanoTime();
    submit(register, name, name + "@example.com", "pw1", "pw1");
    TestSupport.waitFor(register::isFinishing);
    assertEquals("注册成功,请前往注册邮箱激活您的账号", ShadowToast.getTextOfLatestToast());
    // This logs in through the API by email, showing that the new account accepts its address; the
    // test expects code 0.
    AuthApi auth = new AuthApi(register, new ApiClient(register), MyApplication.account);
    assertEquals(0, (int) auth.login(name + "@example.com", "pw1").getCode());
    // The stored username must be the registered name, not the email used to log in.
    assertEquals(name, MyApplication.account.getUsername());
  }

  @Test
  public void registerRefusesEachBlankFieldAndAMismatchWithItsMessage() {
    RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
    // Each row leaves one field blank or mismatches the confirmation, and column 4 holds the
    // message expected for that row.
    String[][] cases = {
        {"", "a@b.c", "pw", "pw", register.getString(R.string.error_name_required)},
        {"ann", "", "pw", "pw", register.getString(R.string.error_email_required)},
        {"ann", "a@b.c", "", "pw", register.getString(R.string.error_password_required)},
        {"ann", "a@b.c", "pw", "", register.getString(R.string.error_confirmation_required)},
        {"ann", "a@b.c", "pw", "px", register.getString(R.string.error_email_password)}};
    for (String[] c : cases) {
      submit(register, c[0], c[1], c[2], c[3]);
      assertEquals(c[4], ShadowToast.getTextOfLatestToast());
    }
    // No dialog is shown and the screen is still open, so every case was refused with only its
    // toast.
    assertNull(ShadowAlertDialog.getLatestDialog());
    assertFalse(register.isFinishing());
  }

  /** The logout dialog the main screen opened, checked and answered with one of its buttons. */
  private static void answerLogout(int button) {
    // This reads the most recent alert dialog, so it must be called right after the action that
    // opens the logout prompt.
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertTrue(dialog.isShowing());
    assertEquals("您确定退出登录吗？", shadowOf(dialog).getMessage().toString());
    dialog.getButton(button).performClick();
    // Idling runs what the button click posted to the main looper.
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void logoutFromTheMainScreenEndsTheServerSessionAndThePanelFollows() {
    ApiClient client = new ApiClient(MyApplication.context);
    // The login goes through the API before the screen is built, so MainActivity2 starts signed
    // in.
    assertEquals(0, (int) new AuthApi(MyApplication.context, client, MyApplication.account)
        .login("alice", "alice123").getCode());
    // The token is kept to show afterwards that the server no longer accepts it.
    String token = MyApplication.account.getToken();
    MyApplication.settings.markMeetingStarted(false);
    ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    ActivityController<MainActivity2> controller =
        Robolectric.buildActivity(MainActivity2.class).setup();
    MainActivity2 main = controller.get();

    // The menu item and the user panel both open the same logout prompt; here the negative button
    // must keep the session.
    shadowOf(main).clickMenuItem(R.id.menu_login);
    answerLogout(DialogInterface.BUTTON_NEGATIVE);
    assertTrue(MyApplication.account.isLoggedIn());

    main.findViewById(R.id.user_panel).performClick();
    answerLogout(DialogInterface.BUTTON_POSITIVE);
    // Confirming opens the login screen at once, but the session ends later, hence the wait.
    assertEquals(LoginActivity.class.getName(),
        shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    TestSupport.waitFor(() -> !MyApplication.account.isLoggedIn());
    // Pausing and then resuming makes the screen read the session again, so its panel must now
    // show the default welcome.
    controller.pause().resume();
    assertEquals(main.getString(R.string.default_welcome),
        ((TextView) main.findViewById(R.id.user_name)).getText().toString());

    List<BasicNameValuePair> params = new ArrayList<>();
    params.add(new BasicNameValuePair("token", token));
    // Posting the old token to a protected endpoint must get the server's not-logged-in message,
    // which proves the logout reached the server.
    assertTrue(client.post(main.getString(R.string.API_GET_POINT), params).contains("请先登录"));
  }

  @Test
  public void infoPageLoadsItsUrlAndClosesTheProgressWhenLoaded() {
    // The url and title extras drive the info page; the URL points at the local server's port.
    Intent intent = new Intent().putExtra("url", "http://127.0.0.1:18080/page/rule")
        .putExtra("title", "Rules");
    InfoActivity info = Robolectric.buildActivity(InfoActivity.class, intent).setup().get();
    WebView web = (WebView) info.findViewById(R.id.web);
    ShadowWebView shadow = shadowOf(web);
    assertEquals("http://127.0.0.1:18080/page/rule", shadow.getLastLoadedUrl());
    assertTrue(info.progressDialog.isShowing());
    // Robolectric's WebView does not finish loading by itself, so the page-finished callback is
    // called by hand to close the progress dialog.
    shadow.getWebViewClient().onPageFinished(web, shadow.getLastLoadedUrl());
    assertFalse(info.progressDialog.isShowing());
  }

  @Test
  public void aboutPageShowsTheAboutText() {
    // The text shown must be exactly the about_content string resource.
    AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
    assertEquals(about.getString(R.string.about_content),
        ((TextView) about.findViewById(R.id.about_content)).getText().toString());
  }
}
