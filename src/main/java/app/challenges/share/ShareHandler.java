/*
 * Acts on the share target the user picks. When the challenge needs a connection, it accepts the
 * challenge through SoldaniaChallengeRepository and tells the listener in the refresh callback.
 * When offline, it shows a short no-internet toast instead, and when no connection is needed it
 * tells the listener at once.
 */
package app.challenges.share;

import android.app.Activity;
import android.content.pm.ResolveInfo;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.telnono.motoristphoenix.ui.soldania.rankings.challenges.ChallengeDetailBaseFragment;
import com.cynovia.common.ui.common.share.NoOpShareDismissListener;

import callback.RefreshCallback;

import app.ui.util.NetworkMonitor;

import soldania.SoldaniaChallengeRepository;

/**
 * This is the handler for the challenge share.
 */
final class ShareHandler extends NoOpShareDismissListener {
    /**
     * Whether the challenge requires internet
     */
    final boolean requiresInternet;

    /**
     * The id of the challenge
     */
    final Long challengeId;

    /**
     * Listener when the challenge is shared
     */
    final ChallengeUtils.ChallengeListener listener;

    /**
     * Activity
     */
    final Activity activity;

    /**
     * Creates the share handler.
     */
    ShareHandler(boolean requiresInternet, Long challengeId, ChallengeUtils.ChallengeListener listener, FragmentActivity activity) {
        super();
        this.requiresInternet = requiresInternet;
        this.challengeId = challengeId;
        this.listener = listener;
        // The FragmentActivity is kept as a plain Activity and used only as the toast context.
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(ResolveInfo resolveInfo) {
        if (requiresInternet) {
            // Offline, the challenge is not accepted and the listener is not told.
            if (NetworkMonitor.isConnected()) {
                SoldaniaChallengeRepository.acceptChallenge(challengeId, new RefreshCallback<Void>() {
                    @Override
                    public final void onRefresh(Void t) {
                        ChallengeUtils.ChallengeListener listener = ShareHandler.this.listener;
                        // The listener must be a ChallengeDetailBaseFragment, or the cast below
                        // throws ClassCastException; a null listener is skipped.
                        if (listener != null) {
                            ((ChallengeDetailBaseFragment)listener).onShared();
                        }
                    }
                });
            } else {
                String alertNoInternet = com.cynovia.common.T.generalAlerts.alertNoInternet;
                Toast.makeText(activity, alertNoInternet, Toast.LENGTH_SHORT).show();
            }
        } else {
            ChallengeUtils.ChallengeListener listener = this.listener;
            // The same cast rule applies as in the refresh callback.
            if (listener != null) {
                ((ChallengeDetailBaseFragment)listener).onShared();
            }
        }
    }
}
