/*
 * Hosts the main screen: a start-side drawer with a user panel and five tab views, a content
 * container whose fragment switchFragment swaps through MainPagerAdapter, and a custom action bar
 * view. onCreate wires the views and listeners, shows the first tab, refreshes the user panel and
 * handles any push payload in the launch intent; onNewIntent handles later payloads the same way.
 * refreshUserInfo runs on create and on every resume. It chooses between a once-a-day profile
 * fetch and a plain points load, using a per-user record kept in FeedbackResources. The options
 * menu is rebuilt on each invalidation so its login item matches the current account state.
 */
package cn.sylatec.cephalalgia.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sylatec.cephalalgia.MyApplication;
import cn.sylatec.cephalalgia.R;
import cn.sylatec.cephalalgia.adapter.MainPagerAdapter;
import cn.sylatec.cephalalgia.api.RewardApi;
import cn.sylatec.cephalalgia.api.UserProfileApi;
import cn.sylatec.cephalalgia.model.FeedbackResources;
import cn.sylatec.cephalalgia.task.ReportTypeTask;
import cn.sylatec.cephalalgia.task.FetchRewardStatusTask;
import cn.sylatec.cephalalgia.task.LoadPointTask;
import cn.sylatec.common.util.image.SmartImageView;
import cn.sylatec.sso.SsoManager;
import cn.sylatec.sso.task.SsoCallback;
import cn.sylatec.sso.util.AppUtils;
import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.ShareSDK;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

import java.util.Calendar;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity2 extends BaseActivity {
	int currentTabId;

	private MainPagerAdapter pagerAdapter;
	/**
	 * Fragment now attached in contentContainer; it is null until the first switchFragment call,
	 * which is why that call skips destroyItem.
	 */
	private Fragment currentFragment;

	private View userPanel;
	private SmartImageView avatarImage;
	private TextView userNameText;
	/**
	 * Package-visible so ScoreTextCallback can write the formatted points into it.
	 */
	TextView scoreText;

	private TextView firstTab;
	private TextView secondTab;
	private TextView thirdTab;
	private TextView fourthTab;
	private TextView fifthTab;

	private ViewGroup contentContainer;

	DrawerLayout drawerLayout;
	ImageView actionBarIcon;

	/**
	 * Time in milliseconds of the last back press that showed the exit toast; it starts at 0, so
	 * the first press always shows the toast.
	 */
	private long lastBackPressTime;

	private OnClickListener userPanelClickListener = new MainLoginClickListener(this);

	private OnClickListener tabClickListener = new MainTabClickListener(this);
	private SsoCallback scoreQueryCallback = new EmptyListener(this);
	private SsoCallback dailyRecordCallback = new MainUserCallback(this);

	SsoCallback scoreCallback = new ScoreTextCallback(this);

	/**
	 * Fills the user panel from MyApplication.account. Signed out, it shows the default avatar,
	 * the welcome text and the login prompt. Signed in, it clears the score text, which
	 * ScoreTextCallback fills once LoadPointTask returns, and picks the request from the user's
	 * daily record.
	 */
	void refreshUserInfo() {
		if (MyApplication.account.isLoggedIn()) {
			avatarImage.loadRoundedUrl(MyApplication.account.getAvatar());
			userNameText.setText(MyApplication.account.getUsername());
			scoreText.setText("");
			if (MyApplication.version.equals("2.0")) {
				// ReportTypeTask runs, with argument 2, only when MyApplication.version is "2.0".
				ReportTypeTask task = new ReportTypeTask(scoreQueryCallback, new RewardApi(context));
				task.execute(2);
			}
			String key = MyApplication.account.getUsername();
			Calendar calendar = Calendar.getInstance();
			// The record holds a day of month and an enabled flag. Example: a record with index 14
			// and enabled true, read on the 14th, sets hasSaved, so only points are loaded; on the
			// 15th the index no longer matches and the profile is fetched again. Only the day of
			// month is compared, so a record from the 14th of an earlier month also matches.
			FeedbackResources record = (FeedbackResources) FeedbackResources.getInstances().get(key);
			boolean hasSaved = false;
			if (record != null && calendar.get(Calendar.DAY_OF_MONTH) == record.getIndex()) {
				hasSaved = record.isEnabled();
			}
			// Fetch the profile once a day; otherwise only load the points
			if (!hasSaved) {
				// The record is written before the fetch starts. A second call on the same day,
				// such as the onResume that follows onCreate, therefore takes the points branch
				// instead of fetching again.
				saveDailyRecord(MyApplication.account.getUsername(), true);
				FetchRewardStatusTask task = new FetchRewardStatusTask(dailyRecordCallback, new UserProfileApi(context));
				task.execute();
			} else {
				LoadPointTask task = new LoadPointTask(scoreCallback, new RewardApi(context));
				task.execute();
			}
		} else {
			avatarImage.setImageResource(R.drawable.ic_avatar_mini);
			userNameText.setText(getString(R.string.default_welcome));
			scoreText.setText(getString(R.string.default_login_text));
		}
	}

	/**
	 * Opens a detail screen for a push notification payload. Only the JPush extra key is read. Its
	 * JSON must carry both "tagid" and "id"; otherwise getString throws and the catch only logs
	 * it. The two values reach the target screen as "id" and "tagId".
	 */
	private void handlePushExtras(Bundle extras) {
		if (extras == null)
			return;
		Set<String> keySet = extras.keySet();
		for (String key : keySet) {
			if (key.equals(JPushInterface.EXTRA_EXTRA)) {
				try {
					JSONObject jpushExtras = new JSONObject(extras.getString(key));
					String tagId = jpushExtras.getString("tagid");
					String id = jpushExtras.getString("id");
					Bundle bundle = new Bundle();
					bundle.putString("id", id);
					bundle.putString("tagId", tagId);
					// Each known tag id maps to one screen, four of them to CommonDetailActivity;
					// any other tag id opens nothing.
					if (tagId.equals("32983")) {
						openActivity(NewsDetailActivity.class, bundle);
					} else if (tagId.equals("54612")) {
						openActivity(CaseDetailActivity.class, bundle);
					} else if (tagId.equals("54613")) {
						openActivity(CommonDetailActivity.class, bundle);
					} else if (tagId.equals("54614")) {
						openActivity(CommonDetailActivity.class, bundle);
					} else if (tagId.equals("32989")) {
						openActivity(CommonDetailActivity.class, bundle);
					} else if (tagId.equals("32988")) {
						openActivity(CommonDetailActivity.class, bundle);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Replaces the shown fragment with the one for the given tab view. The old fragment is removed
	 * at position 0, and the view's id is passed as the position to instantiateItem. finishUpdate
	 * is called last so the adapter can complete the changes those calls made.
	 */
	void switchFragment(final View target) {
		if (currentFragment != null) {
			pagerAdapter.destroyItem(contentContainer, 0, currentFragment);
		}

		Fragment fragment = (Fragment) pagerAdapter.instantiateItem(contentContainer, target.getId());

		pagerAdapter.setPrimaryItem(contentContainer, 0, fragment);
		pagerAdapter.finishUpdate(contentContainer);

		currentFragment = fragment;
		currentTabId = target.getId();
	}

	/**
	 * Blank titles are ignored, so the previous title stays.
	 */
	void setActionBarTitle(String title) {
		if (AppUtils.isNotBlank(title)) {
			((TextView) actionBar.getCustomView().findViewById(R.id.action_bar_title)).setText(title);
		}
	}

	/**
	 * Stores today's day of month with the given flag under the username; refreshUserInfo reads it
	 * back to decide whether today's profile fetch has already started.
	 */
	static void saveDailyRecord(String username, boolean isSuccess) {
		FeedbackResources record = new FeedbackResources();
		record.setEnabled(isSuccess);
		record.setIndex(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
		FeedbackResources.putInstance(username, record);
	}

	void toggleDrawer() {
		if (!drawerLayout.isDrawerOpen(Gravity.START)) {
			drawerLayout.openDrawer(Gravity.START);
		} else {
			drawerLayout.closeDrawer(Gravity.START);
		}
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Handles back on key down only, and closes an open drawer first. Otherwise, a press more
		// than 2000 ms after the last toast shows the toast again, and a press within that window
		// stops ShareSDK and finishes. Example: a toast at 10000 ms and the next press at 11500 ms
		// give 1500, which is not over 2000, so the activity finishes. Returning true consumes the
		// event, so the default back handling never runs.
		if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			if (drawerLayout.isDrawerOpen(Gravity.START)) {
				drawerLayout.closeDrawer(Gravity.START);
			} else if (System.currentTimeMillis() - lastBackPressTime > 2000) {
				// A second back press within two seconds exits
				AppUtils.showToast(context, getString(R.string.show_press_again));
				lastBackPressTime = System.currentTimeMillis();
			} else {
				ShareSDK.stopSDK(this);
				activity.finish();
			}
			return true;
		}

		return super.dispatchKeyEvent(event);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

		contentContainer = (ViewGroup) findViewById(R.id.content_container);

		userPanel = findViewById(R.id.user_panel);
		avatarImage = (SmartImageView) findViewById(R.id.user_avatar);
		userNameText = (TextView) findViewById(R.id.user_name);
		scoreText = (TextView) findViewById(R.id.user_score);

		firstTab = (TextView) findViewById(R.id.menu_01);
		secondTab = (TextView) findViewById(R.id.menu_02);
		thirdTab = (TextView) findViewById(R.id.menu_03);
		fourthTab = (TextView) findViewById(R.id.menu_04);
		fifthTab = (TextView) findViewById(R.id.menu_05);

		userPanel.setOnClickListener(userPanelClickListener);
		firstTab.setOnClickListener(tabClickListener);
		secondTab.setOnClickListener(tabClickListener);
		thirdTab.setOnClickListener(tabClickListener);
		fourthTab.setOnClickListener(tabClickListener);
		fifthTab.setOnClickListener(tabClickListener);

		// switchFragment(firstTab) below needs this adapter to be set first.
		pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());

		// The custom action bar view replaces the standard title and home icon. Its title comes
		// from default_spcp_data when that string is not blank, and a click anywhere on it goes to
		// MainDrawerClickListener.
		String spCpData = getString(R.string.default_spcp_data);
		actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(false);
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayShowCustomEnabled(true);
		actionBar.setDisplayShowHomeEnabled(false);
		View actionBarView = inflater.inflate(R.layout.action_bar_title_bar, null);
		actionBarIcon = (ImageView) actionBarView.findViewById(R.id.action_bar_icon);

		actionBarView.setOnClickListener(new MainDrawerClickListener(this));

		TextView actionBarTitle = (TextView) actionBarView.findViewById(R.id.action_bar_title);
		if (AppUtils.isNotBlank(spCpData)) {
			actionBarTitle.setText(spCpData);
		}
		actionBar.setCustomView(actionBarView);

		switchFragment(firstTab);

		currentTabId = firstTab.getId();

		refreshUserInfo();

		Intent intent = getIntent();
		// A push payload in the launch intent is handled here; later payloads arrive through
		// onNewIntent.
		handlePushExtras(intent.getExtras());

		MobclickAgent.updateOnlineConfig(context);

		UmengUpdateAgent.update(context);

		drawerLayout.setDrawerListener(new MainDrawerSlideListener(this));
	}

	/**
	 * No menu is inflated here; onPrepareOptionsMenu builds it on each call.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		handlePushExtras(intent.getExtras());
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) {
		// Any open drawer is closed before the selected item acts.
		if (drawerLayout.isDrawerOpen(Gravity.START)) {
			drawerLayout.closeDrawer(Gravity.START);
		}
		switch (menuItem.getItemId()) {
		case R.id.menu_spcp:
			if (MyApplication.account.isLoggedIn()) {
				openActivity(PersonalScoreActivity.class, null);
			} else {
				// Signed-out users get a login prompt instead of the score screen.
				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				builder.setTitle(getString(R.string.login_dialog_title)).setMessage(getString(R.string.login_dialog_message)).setIcon(android.R.drawable.ic_dialog_alert);
				builder.setPositiveButton(getString(R.string.login_dialog_positive), new MainLoginDialogListener(this)).setNegativeButton(getString(R.string.login_dialog_negative), new MainEmptyDialogListener(this)).show();
			}
			break;
		case R.id.menu_spcp_rule:
			Bundle rule = new Bundle();
			rule.putString("url", getString(R.string.spcp_rule_url));
			rule.putString("title", getString(R.string.title_spcp_rule));
			openActivity(InfoActivity.class, rule);
			break;
		case R.id.menu_spcp_profile:
			Bundle spcp = new Bundle();
			spcp.putString("url", getString(R.string.spcp_info_url));
			spcp.putString("title", getString(R.string.title_spcp));
			openActivity(InfoActivity.class, spcp);
			break;
		case R.id.menu_about:
			openActivity(AboutActivity.class, null);
			break;
		case R.id.menu_mark:
			final String appPackageName = getPackageName();
			Intent marketIntent = new Intent(Intent.ACTION_VIEW);
			// Opens this app's own store listing through a market: URI built from the package
			// name.
			marketIntent.setData(Uri.parse("market://details?id=" + appPackageName));
			startActivity(marketIntent);
			break;
		case R.id.menu_login:
			if (MyApplication.account.isLoggedIn()) {
				SsoManager manager = new SsoManager(context, "YOUR_SSO_APP_ID");
				manager.showLogoutDialog(LoginActivity.class, false, MyApplication.account);
			} else {
				openActivity(LoginActivity.class, null);
			}
			// Invalidating makes onPrepareOptionsMenu run again so the login item's title is
			// recomputed; onResume invalidates again when the user returns from LoginActivity.
			invalidateOptionsMenu();
			break;
		}

		return super.onOptionsItemSelected(menuItem);
	};

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// The menu is cleared and inflated again on every call, so items never pile up and the
		// login item's title follows account.isLoggedIn().
		menu.clear();

		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.options_menu, menu);

		MenuItem loginItem = menu.findItem(R.id.menu_login);
		if (MyApplication.account.isLoggedIn()) {
			loginItem.setTitle(R.string.logout);
		} else {
			loginItem.setTitle(R.string.login);
		}

		return true;
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Refreshing here picks up a login or logout done in other screens and updates both the
		// panel and the menu.
		refreshUserInfo();
		invalidateOptionsMenu();

	}
}
