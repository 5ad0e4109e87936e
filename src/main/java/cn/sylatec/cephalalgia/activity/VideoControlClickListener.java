/*
 * Handles the three video control buttons by view id. The button with id ffwd steps the stored
 * position back, play toggles between pause and start, and rew steps the position forward. Each
 * branch does nothing while the activity has no player.
 */
package cn.sylatec.cephalalgia.activity;

import android.view.View;

import cn.sylatec.cephalalgia.activity.R;

/**
 * 播放视频时的按钮点击监听
 * 
 * @see VideoPlayerActivity
 */
final class VideoControlClickListener implements View.OnClickListener {

  private VideoPlayerActivity activity;
  
  VideoControlClickListener(VideoPlayerActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View v) {
    switch (v.getId()) {
      
      // step back.
      case R.id.ffwd:
        // position goes to seekTo, which takes milliseconds, so each tap moves one millisecond:
        // 5000 becomes 4999. At 0 the tap is ignored.
        if (activity.player != null  && activity.position > 0) {
          activity.position--;
          activity.player.mediaPlayer.seekTo(activity.position);
        }
        break;
      
      // play.
      case R.id.play:
        if (activity.player != null) {
          // playing starts true in the activity, so the first tap pauses and shows the play
          // drawable, and the next tap starts playback and shows the pause drawable.
          if (activity.playing) {
            activity.playing = false;
            activity.player.mediaPlayer.pause();
            activity.playButton.setBackgroundResource(R.drawable.play);
          } else {
            activity.playing = true;
            activity.player.mediaPlayer.start();
            activity.playButton.setBackgroundResource(R.drawable.pause);
          }
        }
        break;
        
      // step forward.
      case R.id.rew:
        // Stepping forward stops at the duration: with a duration of 60000, a position of 60000 is
        // not advanced.
        if (activity.player != null && activity.position < activity.player.mediaPlayer.getDuration()) {
          activity.position++;
          activity.player.mediaPlayer.seekTo(activity.position);
        }
        break;
      default:
        break;
    }
  }

}
