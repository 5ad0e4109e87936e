/*
 * Turns each tick posted by ProgressTask into a seek bar update on the handler's thread by scaling
 * the playback position to the bar's range.
 */
package cn.sylatec.cephalalgia.component;

import android.os.Handler;
import android.os.Message;

final class ProgressHandler extends Handler {

    private VideoPlayer player;

    ProgressHandler(VideoPlayer videoPlayer) {
        this.player = videoPlayer;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (this.player.mediaPlayer != null) {
            int position = this.player.mediaPlayer.getCurrentPosition();
            int duration = this.player.mediaPlayer.getDuration();
            if (duration > 0) {
                int max = this.player.seekBar.getMax();
                // Example: position 30000 of duration 120000 on a bar with max 100 gives 25.
                // Multiplying first keeps integer precision.
                player.seekBar.setProgress(position * max / duration);
            }
        }
    }

}
