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
        int _progress;
        if (this.player.mediaPlayer != null) {
            int i = this.player.mediaPlayer.getCurrentPosition();
            int j = this.player.mediaPlayer.getDuration();
            // Duration can be 0 or negative before it is known. This check avoids dividing by it.
            if (j > 0) {
                int k = this.player.seekBar.getMax();
                // Maps the position onto the seek bar's range. For example, 30000 of 120000 ms
                // with max 100 gives 25.
                long l = i * k / j;
                _progress = (int) l;
                player.seekBar.setProgress(_progress);
            }
        }
    }

}
