package constants;

import com.panframe.android.lib.PFAssetStatus;

import orientation.OrientationListener;

/**
 * Told every time the 360 video player's asset changes state.
 */
public interface PlaybackCallback {

    void onAssetStatus(OrientationListener player, PFAssetStatus status);
}
