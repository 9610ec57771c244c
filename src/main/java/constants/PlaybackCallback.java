package constants;

import com.panframe.android.lib.PFAssetStatus;

import orientation.VideoPlayer;

/**
 * Told every time the 360 video player's asset changes state.
 */
public interface PlaybackCallback {

    void onAssetStatus(VideoPlayer player, PFAssetStatus status);
}
