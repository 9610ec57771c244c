package orientation;

import android.media.MediaPlayer;
import android.net.Uri;

import com.panframe.android.lib.PFAssetStatus;
import com.telnono.motoristphoenix.ui.cylero.view.CyleroActivity;

import constants.PlaybackCallback;

import java.io.IOException;

/**
 * Plays the video of a 360 view with the platform media player and reports the asset states
 * (downloading, downloaded, playing, paused, complete, error) to its callback. Times are in
 * milliseconds.
 */
public final class VideoPlayer implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnBufferingUpdateListener {

    private final CyleroActivity activity;
    private final Uri uri;
    private MediaPlayer player;
    private PlaybackCallback callback;
    private OrientationView view;
    private boolean prepared;
    private boolean playWhenReady;
    private boolean buffering;
    private boolean loaded;
    private boolean setupFailed;

    public VideoPlayer(CyleroActivity activity, Uri uri) {
        this.activity = activity;
        this.uri = uri;
        player = new MediaPlayer();
        player.setOnPreparedListener(this);
        player.setOnCompletionListener(this);
        player.setOnErrorListener(this);
        player.setOnBufferingUpdateListener(this);
        try {
            player.setDataSource(activity, uri);
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            setupFailed = true;
        }
    }

    /** The callback also hears of an error that came while the player was being set up. */
    public void setCallback(PlaybackCallback callback) {
        this.callback = callback;
        if (setupFailed) {
            report(PFAssetStatus.ERROR);
        }
    }

    void setView(OrientationView view) {
        this.view = view;
    }

    /**
     * Called for every frame the view draws; while playing, the view is asked for the next one.
     */
    void onUpdate() {
        if (view != null && player != null && prepared && player.isPlaying()) {
            view.renderNow();
        }
    }

    public void startPlayback() {
        playWhenReady = true;
        if (player != null && prepared && !buffering) {
            player.start();
            report(PFAssetStatus.PLAYING);
            if (view != null) {
                view.renderNow();
            }
        }
    }

    public void pausePlayback() {
        playWhenReady = false;
        if (player != null && prepared && player.isPlaying()) {
            player.pause();
            report(PFAssetStatus.PAUSED);
        }
    }

    public void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
            prepared = false;
            report(PFAssetStatus.STOPPED);
        }
    }

    public float getLength() {
        return player != null && prepared ? player.getDuration() : 0f;
    }

    public float getPosition() {
        return player != null && prepared ? player.getCurrentPosition() : 0f;
    }

    public void seekToPosition(float position) {
        if (player != null && prepared) {
            player.seekTo((int) position);
        }
    }

    /**
     * While the stream is still loading, playback holds.
     */
    public void handleDownloading() {
        buffering = true;
        if (player != null && prepared && player.isPlaying()) {
            player.pause();
        }
    }

    /**
     * Loading done: playback goes on if it was asked for.
     */
    public void handleDownloaded() {
        buffering = false;
        if (playWhenReady) {
            startPlayback();
        }
    }

    private void report(final PFAssetStatus status) {
        if (callback == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onAssetStatus(VideoPlayer.this, status);
                }
            }
        });
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
        report(PFAssetStatus.LOADED);
        if (playWhenReady) {
            startPlayback();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        report(PFAssetStatus.COMPLETE);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        report(PFAssetStatus.ERROR);
        return true;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        // Reported once, when the whole stream is held.
        if (percent >= 100 && !loaded) {
            loaded = true;
            report(PFAssetStatus.DOWNLOADED);
        }
    }
}
