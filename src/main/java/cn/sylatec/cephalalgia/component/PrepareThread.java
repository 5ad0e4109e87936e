/*
 * Background thread that loads the VideoPlayer's url into its current MediaPlayer and prepares it
 * synchronously, which keeps the blocking prepare off the UI thread. The prepared listener set by
 * VideoPlayer then starts playback.
 */
package cn.sylatec.cephalalgia.component;

import android.os.Looper;

final class PrepareThread extends Thread {

    private VideoPlayer player;

    PrepareThread(VideoPlayer videoPlayer) {
        this.player = videoPlayer;
    }

    @Override
    public final void run() {
        Looper.prepare();
        // Any exception from the player is printed and swallowed, and the thread ends without a
        // prepared player.
        try {
            if (player.mediaPlayer != null) {
                if (player.mediaPlayer.isPlaying()) {
                    player.mediaPlayer.stop();
                    player.mediaPlayer.reset();
                    player.mediaPlayer.release();
                }
                player.mediaPlayer.reset();
                player.mediaPlayer.setDataSource(player.url);
                player.mediaPlayer.prepare();
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
}
