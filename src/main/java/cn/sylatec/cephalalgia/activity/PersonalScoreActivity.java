/*
 * Points page: avatar, name and a score line above a pull-to-refresh list of point entries, paged
 * through RewardApi. onCreate wires the views and listeners, then calls loadScore, which fetches
 * page 1 into scoreCallback. loadMore fetches later pages into detailCallback, and paging tracks
 * which page comes next. Redeeming goes through showPersonalInfo: if any required profile field is
 * blank it asks the user to complete the profile, otherwise it asks to confirm spending the
 * selected gift's points. Returning from the edit page with RESULT_UPDATED reloads the score.
 */
package cn.sylatec.cephalalgia.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.sylatec.cephalalgia.MyApplication;
import cn.sylatec.cephalalgia.activity.R;
import cn.sylatec.cephalalgia.adapter.OnGiftSelectListener;
import cn.sylatec.cephalalgia.adapter.ScoreAdapter;
import cn.sylatec.cephalalgia.api.RewardApi;
import cn.sylatec.cephalalgia.api.UserProfileApi;
import cn.sylatec.cephalalgia.model.Gift;
import cn.sylatec.cephalalgia.model.GiftPage;
import cn.sylatec.cephalalgia.model.Pagination;
import cn.sylatec.cephalalgia.model.UserProfile;
import cn.sylatec.cephalalgia.task.FetchGiftPageTask;
import cn.sylatec.cephalalgia.task.FetchProfileTask;
import cn.sylatec.common.util.image.SmartImageView;
import cn.sylatec.sso.callback.TaskCallback;
import cn.sylatec.sso.util.AppUtils;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * 积分页面
 */
public class PersonalScoreActivity extends BaseActivity {

  /**
   * Request code used when opening PersonalActivity from the menu; onActivityResult does not check
   * it.
   */
  public static int REQUEST_EDIT = 1;

  /**
   * Result code that makes onActivityResult reload the score from page 1, whatever request
   * produced it.
   */
  public static int RESULT_UPDATED = 2;

  private TextView nameView;

  private TextView scoreView;

  private SmartImageView avatarView;

  PullToRefreshListView pullToRefresh;

  protected ListView listView;

  private TextView footerText;

  protected View footerView;

  protected LinearLayout headerLayout;

  /**
   * Set when a load is skipped because no network is available, or when a load fails.
   */
  boolean retryNeeded = false;

  /**
   * Made with the no-argument constructor, so it is bound to the looper of the thread that builds
   * the activity; loadScore posts retryRunnable through it.
   */
  private Handler handler = new Handler();

  Boolean isLoading = false;

  /**
   * Created in onCreate before loadScore runs. loadScore resets it to page 1, and loadMore asks it
   * for the next page number.
   */
  protected Pagination paging;

  private View.OnClickListener footerClickListener = new PersonalScoreRetryListener(this);

  /**
   * Built in onCreate from the activity and shared by both the first-page and the next-page
   * fetches.
   */
  RewardApi rewardApi;

  /**
   * Holds the gift whose point cost and title fill the redeem confirmation text.
   */
  Gift selectedGift;

  /**
   * 积分回调
   */
  private TaskCallback scoreCallback = new PersonalScoreLoadCallback(this);

  /**
   * 加载更多积分明细时的回调
   * 
   * @see #loadMore
   */
  TaskCallback detailCallback = new PersonalScoreMoreCallback(this);

  ScoreAdapter adapter;

  GiftPage giftPages;

  OnGiftSelectListener selectListener = new GiftSelectListener(this);

  private LinearLayout profileLayout;

  /**
   * 个人信息
   * 
   * @see #loadPersonalData
   */
  private TaskCallback profileCallback = new PersonalScoreCallback(this);

  /**
   * Posted by loadScore when no network is available.
   */
  private Runnable retryRunnable;

  public PersonalScoreActivity() {
    retryRunnable = new PersonalScoreRefreshRunnable(this);
  }

  /**
   * Shows an alert with the given title and message. The confirm and cancel labels come from
   * string resources, and each button runs the listener passed for it.
   */
  private void showConfirmDialog(String title, String message,
      DialogInterface.OnClickListener positiveClickListener,
      DialogInterface.OnClickListener negativeClickListener) {
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder
        .setTitle(title)
        .setMessage(message)
        .setIcon(android.R.drawable.ic_dialog_alert);
    builder.setPositiveButton(R.string.action_confirm,
        positiveClickListener)
        .setNegativeButton(R.string.action_cancel,
            negativeClickListener).show();
  }

  /**
   * 加载积分；无网络时通过handler执行重试任务并提示
   */
  final void loadScore() {
    // Without a network no fetch is made: the retry runnable is posted, retryNeeded is set, and a
    // toast explains why.
    if (AppUtils.isNetworkAvailable(context)) {
      // A full load always restarts at page 1; the page number is sent as the string "1".
      paging.setCurrentPage(1);
      new FetchGiftPageTask(scoreCallback, rewardApi)
          .execute(new String[] {paging.getCurrentPage() + ""});
    } else {
      // post queues the runnable, so it runs after loadScore has returned.
      handler.post(retryRunnable);
      retryNeeded = true;
      AppUtils.showToast(context,
          getString(R.string.message_network_not_available));
    }
  }

  /**
   * 加载下一页积分明细；无网络时提示
   */
  static void loadMore(PersonalScoreActivity activity) {
    // Requests paging.nextPage(); the result goes to detailCallback, not scoreCallback.
    if (AppUtils.isNetworkAvailable(activity.context)) {
      // isLoading false holds the scroll listener off until the page arrives; there is more to
      // come, so the footer keeps its prompt rather than saying there is no more.
      activity.isLoading = false;
      // Passing true sets the footer to the load prompt and adds the footer view if the list shows
      // fewer than two footers.
      activity.updateFooter(true);
      // Whatever paging.nextPage() returns is sent to the task as text.
      new FetchGiftPageTask(activity.detailCallback, activity.rewardApi)
          .execute(new String[] {"" + activity.paging.nextPage()});
    } else {
      // Unlike loadScore, no retry runnable is posted here; only the flag and the toast mark the
      // skipped load.
      activity.retryNeeded = true;
      AppUtils.showToast(activity.context,
          activity.getString(R.string.message_network_not_available));
    }
  }

  /**
   * Uses the cached UserProfile.current when it is present. Only when it is null does it fetch the
   * profile, and that result goes to profileCallback rather than straight to showPersonalInfo.
   */
  public final void loadPersonalData() {
    if (UserProfile.current == null) {
      new FetchProfileTask(profileCallback, new UserProfileApi(context))
          .execute(new String[0]);
    } else {
      showPersonalInfo(UserProfile.current);
    }
  }

  public final void showScore(int score) {
    // The integral format receives the score, for example 120. The text between the begin and end
    // marks is then coloured with the primary colour.
    String rawText = String.format(getString(R.string.integral), score);
    TextView textView = scoreView;
    String beginMark = getString(R.string.integral_begin);
    String endMark = getString(R.string.integral_end);

    // Both marks must appear in the formatted text. indexOf returns -1 for a missing mark, and
    // setSpan rejects a negative or reversed range.
    int beginPos = rawText.indexOf(beginMark);
    int endPos = rawText.indexOf(endMark);
    SpannableStringBuilder builder = new SpannableStringBuilder(rawText);
    // The span runs from one past the start of the begin mark up to, but not including, the end
    // mark. With the begin mark at index 3 and the end mark at 7, characters 4 to 6 are coloured,
    // so one-character marks stay uncoloured. SPAN_EXCLUSIVE_INCLUSIVE lets text inserted at the
    // span's end take the colour, but not text inserted at its start.
    builder.setSpan(
        new ForegroundColorSpan(getResources().getColor(R.color.primary)),
        beginPos + 1, endPos, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
    textView.setText(builder);
  }

  /**
   * Show dialog of user's personal information if completed.
   *
   * <pre>
   *  if information is not completed,should refill those info.
   * </pre>
   * 
   * @param userInfo
   *          user's current information.
   */
  public final void showPersonalInfo(final UserProfile userInfo) {
    // A null profile shows no dialog at all.
    if (userInfo != null) {
      // Address, name, phone, email and post code must all be non-blank to reach the redeem
      // dialog. A single blank field shows the profile prompt instead.
      if (AppUtils.isBlank(userInfo.getAddress())
          || AppUtils.isBlank(userInfo.getName())
          || AppUtils.isBlank(userInfo.getPhone())
          || AppUtils.isBlank(userInfo.getEmail())
          || AppUtils.isBlank(userInfo.getPostCode())) {
        showConfirmDialog(getString(R.string.dialog_alert_title),
            getString(R.string.dialog_profile_information_tips),
            new PersonalScoreOpenPersonalListener(this), new PersonalScoreNoticeDismissListener(this));
      } else {
        // The redeem dialog reads selectedGift, so it must be set before this branch is reached.
        showConfirmDialog(getString(R.string.dialog_alert_title),
            String.format(getString(R.string.redeem_tips),
                selectedGift.getPoint(), selectedGift.getTitle()),
            new PersonalScoreRedeemListener(this), new PersonalScoreRedeemCancelListener(this));
      }
    }
  }

  /**
   * hasMore picks the footer text: true shows the load prompt, false the no-more prompt.
   */
  public final void updateFooter(boolean hasMore) {
    if (footerView != null) {
      // add the foot view.
      if (listView.getFooterViewsCount() < 2) {
        // Added only while the list reports fewer than two footers.
        listView.addFooterView(footerView);
      }
    }
    if (!hasMore) {
      footerText.setText(getString(R.string.load_view_no_more_prompt));
    } else {
      footerText.setText(getString(R.string.load_view_prompt));
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Any request that returns RESULT_UPDATED triggers a full reload; every result still reaches
    // super.
    if (resultCode == RESULT_UPDATED) {
      loadScore();
    }
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_personal_score);

    // rewardApi and paging must exist before loadScore runs at the end of onCreate, because
    // loadScore reads paging and hands rewardApi to the task.
    rewardApi = new RewardApi(activity);

    // init pagination
    paging = new Pagination(1, 0, 10);

    setupActionBar(getString(R.string.title_point));

    nameView = (TextView) findViewById(R.id.txt_name);
    scoreView = (TextView) findViewById(R.id.txt_score);
    avatarView = (SmartImageView) findViewById(R.id.photo_view);

    headerLayout = (LinearLayout) findViewById(R.id.header_layout);

    profileLayout =
        (LinearLayout) findViewById(R.id.layout_profile);
    profileLayout.setOnClickListener(new PersonalScoreToggleListener(this));

    pullToRefresh = (PullToRefreshListView) findViewById(R.id.score_list);
    // listView is the inner ListView. Footers and footer counts go through it, while mode and
    // refresh go through the wrapper.
    listView = pullToRefresh.getRefreshableView();
    // set the pull mode as pull to start.
    pullToRefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    // refresh and last-item listeners.
    pullToRefresh.setOnRefreshListener(new PersonalScoreRefreshListener(this));
    pullToRefresh.setOnScrollListener(new PersonalScoreScrollListener(this));

    // The name and avatar come from the logged-in account, not from the profile fetch.
    nameView.setText(MyApplication.account.getUsername());
    // Inflated without a parent; it is attached to the list only by updateFooter.
    footerView = inflater.inflate(R.layout.load_view, null);
    footerText = (TextView) footerView.findViewById(R.id.load_more);
    // Tapping the footer text runs PersonalScoreRetryListener.
    footerText.setOnClickListener(footerClickListener);

    avatarView.loadRoundedUrl(MyApplication.account.getAvatar());

    // Runs last, once every view, rewardApi and paging are ready.
    loadScore();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The settings item opens PersonalActivity for a result; an edit that returns RESULT_UPDATED
    // reloads the score. Every selection still goes to super.
    if (item.getItemId() == R.id.menu_set) {
      openActivityForResult(PersonalActivity.class, new Bundle(), REQUEST_EDIT);
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public boolean onPrepareOptionsMenu(Menu menu) {
    // Prepare runs each time the menu is shown, so the items inflated last time are cleared.
    menu.clear();
    getSupportMenuInflater().inflate(R.menu.personal_actions, menu);
    return true;
  }

}
