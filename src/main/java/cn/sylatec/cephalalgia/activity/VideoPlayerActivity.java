/*
 * Plays the video named by the "url" intent extra in landscape, with the action bar hidden and a
 * control bar that starts hidden. dispatchTouchEvent toggles the bar on each touch release.
 * VideoControlClickListener handles the three buttons and VideoSeekBarListener the seek bar, and
 * both read and write player, position and playing here. A player is created only for a non-blank
 * url and is released in onDestroy.
 */
package cn.sylatec.cephalalgia.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.sylatec.cephalalgia.activity.R;
import cn.sylatec.cephalalgia.component.VideoPlayer;
import cn.sylatec.sso.util.AppUtils;

/**
 * 播放视频页面
 */
public class VideoPlayerActivity extends BaseActivity {

  private SurfaceView surfaceView;

  private SeekBar seekBar;

  /**
   * Null when the url was blank or after onDestroy; every listener checks it before use.
   */
  VideoPlayer player;

  /**
   * Playback position in milliseconds as passed to seekTo. The seek bar listener sets it, and the
   * step buttons move it by one.
   */
  int position;

  private Button nextButton;

  private Button prevButton;

  Button playButton;

  /**
   * True at the start, so the first tap on play pauses.
   */
  boolean playing = true;

  private LinearLayout controlBar;

  private View.OnClickListener controlListener = new VideoControlClickListener(this);

  /**
   * 侦听触摸事件：控制栏隐藏时显示它；显示时点击控制栏以外的区域则隐藏
   * 
   * @see #controlBar
   * @param event
   *          the touch screen event.
   */
  @Override
  public boolean dispatchTouchEvent(MotionEvent event) {

    // Only finger-up events toggle the bar, so a drag toggles it at most once.
    if (event.getAction() == MotionEvent.ACTION_UP) {
      if (controlBar.getVisibility() == View.VISIBLE) {
        int y = (int) event.getRawY();
        int screenHeight =
            activity.getResources().getDisplayMetrics().heightPixels;

        // With the bar visible, a release above the bar hides it, while one on the bar keeps it
        // shown. For example, a 720-pixel screen with an 80-pixel bar gives 640, so a release at y
        // 300 hides the bar and one at y 700 does not. getRawY is in screen coordinates, matching
        // heightPixels.
        int visibleHeight = screenHeight - controlBar.getHeight();
        if (y > 0 && y < visibleHeight) {
          controlBar.setVisibility(View.GONE);
        }
        // else do nothing.
      } else {
        // With the bar hidden, any release shows it.
        controlBar.setVisibility(View.VISIBLE);
      }
    }
    // The event always goes on to the views, so the release that shows or hides the bar also
    // reaches whatever lies under it.
    return super.dispatchTouchEvent(event);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_video_player);
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

    // the play view this time.
    surfaceView = (SurfaceView) findViewById(R.id.surview);
    getSupportActionBar().hide();

    prevButton = (Button) findViewById(R.id.ffwd);
    prevButton.setOnClickListener(controlListener);

    playButton = (Button) findViewById(R.id.play);
    playButton.setOnClickListener(controlListener);

    nextButton = (Button) findViewById(R.id.rew);
    nextButton.setOnClickListener(controlListener);

    // process the seek bar.
    seekBar = (SeekBar) findViewById(R.id.seekbar);
    seekBar.setOnSeekBarChangeListener(new VideoSeekBarListener(this));

    TextView messageView = (TextView) findViewById(R.id.message);
    controlBar = (LinearLayout) findViewById(R.id.ll_control_bar);
    // hide control bar at the first time.
    controlBar.setVisibility(View.GONE);

    // init the video player with the surface view, seek bar and message view.
    String url = getIntent().getStringExtra("url");

    // A blank or missing url leaves player null; the controls stay wired but do nothing.
    if (AppUtils.isNotBlank(url)) {
      player = new VideoPlayer(surfaceView, seekBar,
          messageView, url);
    }

  }

  /**
   * 销毁时释放播放器
   * 
   * @see VideoPlayer#releasePlayer()
   */
  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (player != null) {
      player.releasePlayer();
      // Set to null after release so that listener calls arriving later skip the player.
      player = null;
    }
  }
}
