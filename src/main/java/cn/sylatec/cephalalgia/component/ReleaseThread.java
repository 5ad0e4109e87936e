package cn.sylatec.cephalalgia.component;

import android.os.Looper;

final class ReleaseThread extends Thread {

    private VideoPlayer player;

    ReleaseThread(VideoPlayer videoPlayer) {
        this.player = videoPlayer;
    }

    @Override
    public final void run() {
        Looper.prepare();
        if (this.player.mediaPlayer != null) {
            this.player.mediaPlayer.stop();
            this.player.mediaPlayer.release();
            // Clearing the field makes ProgressTask and ProgressHandler skip all further updates.
            this.player.mediaPlayer = null;
        }
    }

}
