package cn.sylatec.cephalalgia.component;

import android.media.MediaPlayer;

import java.util.TimerTask;

final class ProgressTask extends TimerTask {

    private VideoPlayer player;

    ProgressTask(VideoPlayer videoPlayer) {
        this.player = videoPlayer;
    }

    @Override
    public final void run() {
        // Runs on the Timer thread, so it only sends a signal and the handler updates seekBar. It
        // skips while the seek bar is pressed so a drag isn't overwritten. The player is read once,
        // as the release thread may clear the field meanwhile.
        MediaPlayer mediaPlayer = this.player.mediaPlayer;
        if (mediaPlayer != null)
            try {
                if ((mediaPlayer.isPlaying())
                        && (!this.player.seekBar.isPressed())) {
                    this.player.progressHandler.sendEmptyMessage(0);
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
    }

}
