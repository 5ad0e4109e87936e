package cn.sylatec.cephalalgia.component;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Plays url on a SurfaceView. The MediaPlayer is created when the surface appears and prepared on
 * a background thread, and progress reaches seekBar once a second.
 */
public final class VideoPlayer implements MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener, SurfaceHolder.Callback {

    public MediaPlayer mediaPlayer;
    String url;

    private Timer progressTimer = new Timer();
    private TimerTask progressTask = new ProgressTask(this);
    Handler progressHandler = new ProgressHandler(this);

    private SurfaceHolder surfaceHolder;

    private int videoWidth;

    private int videoHeight;

    /**
     * Each Thread can start only once, so release runs at most once per VideoPlayer; every created
     * surface gets a new prepare thread.
     */
    private Thread prepareThread = new PrepareThread(this);
    private Thread releaseThread = new ReleaseThread(this);
    SeekBar seekBar;
    private TextView loadingView;

    public VideoPlayer(SurfaceView surfaceView, SeekBar seekBar,
            TextView loadingView, String url) {
        this.seekBar = seekBar;
        this.loadingView = loadingView;
        this.url = url;

        this.surfaceHolder = surfaceView.getHolder();
        this.surfaceHolder.addCallback(this);
        this.surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

        // The first tick fires at once, then every 1000 ms. Ticks before surfaceCreated do nothing
        // because mediaPlayer is still null.
        this.progressTimer.schedule(this.progressTask, 0L, 1000L);
    }

    public final void releasePlayer() {
        // The progress ticks stop with the player, so the timer thread ends too.
        progressTimer.cancel();
        releaseThread.start();
    }

    @Override
    public final void onBufferingUpdate(MediaPlayer paramMediaPlayer,
            int paramInt) {
        // The buffer percent (0–100) is written unscaled, while playback progress is scaled to
        // getMax(). The two match only when max is 100.
        this.loadingView.setVisibility(View.GONE);
        this.seekBar.setSecondaryProgress(paramInt);
    }

    @Override
    public final void onCompletion(MediaPlayer paramMediaPlayer) {
    }

    @Override
    public final void onPrepared(MediaPlayer player) {
        this.videoWidth = this.mediaPlayer.getVideoWidth();
        this.videoHeight = this.mediaPlayer.getVideoHeight();
        // Starts only when the video has a nonzero size. Without that, the player is prepared but
        // not started here.
        if ((this.videoHeight != 0) && (this.videoWidth != 0)) {
            player.start();
        }
        Log.e("mediaPlayer", "onPrepared");
        this.loadingView.setVisibility(View.GONE);
    }

    @Override
    public final void surfaceChanged(SurfaceHolder paramSurfaceHolder,
            int paramInt1, int paramInt2, int paramInt3) {
        Log.e("mediaPlayer", "surface changed");
    }

    @Override
    public final void surfaceCreated(SurfaceHolder paramSurfaceHolder) {
        try {
            // A new player is made for each created surface. The listeners are set before the
            // prepare thread starts, so the prepared callback is already in place. The player of an
            // earlier surface (before the screen went to the background) is released.
            if (this.mediaPlayer != null)
                this.mediaPlayer.release();
            this.mediaPlayer = new MediaPlayer();
            this.mediaPlayer.setDisplay(this.surfaceHolder);
            this.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            this.mediaPlayer.setOnBufferingUpdateListener(this);
            this.mediaPlayer.setOnPreparedListener(this);
            this.loadingView.setVisibility(View.VISIBLE);
            this.prepareThread = new PrepareThread(this);
            this.prepareThread.start();
        } catch (Exception e) {
            Log.e("mediaPlayer", "error", e);
        }
        Log.e("mediaPlayer", "surface created");
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder paramSurfaceHolder) {
        Log.e("mediaPlayer", "surface destroyed");
    }
}
