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
            // A player not prepared yet can't be stopped, but it is still released.
            try {
                this.player.mediaPlayer.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            this.player.mediaPlayer.release();
            // Clearing the field makes ProgressTask and ProgressHandler skip all further updates.
            this.player.mediaPlayer = null;
        }
    }

}
