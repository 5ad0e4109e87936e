/*
 * Maps seek bar progress to a playback time and seeks when the drag ends. Each progress change
 * stores the computed time in this listener and in the activity's position. onStopTrackingTouch
 * then seeks to the last time stored.
 */
package cn.sylatec.cephalalgia.activity;

import android.widget.SeekBar;

/**
 * 拖动视频进度条跳转播放位置
 * 
 * @see VideoPlayerActivity
 */
final class VideoSeekBarListener implements SeekBar.OnSeekBarChangeListener {

  private VideoPlayerActivity activity;

  private int progress;
  
  VideoSeekBarListener(VideoPlayerActivity activity) {
    this.activity = activity;
  }
  
  // do nothing.
  @Override
  public final void onStartTrackingTouch(SeekBar seekBar) {
  }

  @Override
  public final void onProgressChanged(SeekBar seekBar,
      int position, boolean fromUser) {
    if (activity.player != null  && activity.player.mediaPlayer != null) {
      // Progress scales to milliseconds: a max of 100, a duration of 60000 and a progress of 25
      // give 25 * 60000 / 100 = 15000. The product is computed in int before dividing, so it must
      // stay within int range. fromUser is not checked, so progress set from code also updates
      // position.
      progress = position * activity.player.mediaPlayer.getDuration() / seekBar.getMax();
      activity.position = progress;
    }
  }

  @Override
  public final void onStopTrackingTouch(SeekBar seekBar) {
    if (activity.player != null  && activity.player.mediaPlayer != null) {
      // progress keeps its last computed value, which is 0 before any change.
      activity.player.mediaPlayer.seekTo(progress);
    }
  }
}
