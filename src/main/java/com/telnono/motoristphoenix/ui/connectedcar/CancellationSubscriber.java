package com.telnono.motoristphoenix.ui.connectedcar;

import com.cynovia.common.ui.BaseActivity;
import com.cynovia.common.ui.common.ActivitySubscription;

/**
 * Closes a connected-car screen of the fuelling flow once the fuelling was cancelled while the
 * screen was in the background: the cancellation flow reports it with {@link #onFuellingCancelled()},
 * and every screen subscribed before that finishes when it comes back, so the user is not left on a
 * step of a transaction that no longer exists.
 */
public class CancellationSubscriber extends ActivitySubscription {

    /** When the last fuelling cancellation was reported; 0 when none was. */
    private static long cancelledAt;

    private final BaseActivity activity;
    private final long subscribedAt;

    public CancellationSubscriber(BaseActivity activity) {
        this.activity = activity;
        this.subscribedAt = System.currentTimeMillis();
    }

    /** Reports that the current fuelling transaction was cancelled. */
    public static void onFuellingCancelled() {
        cancelledAt = System.currentTimeMillis();
    }

    @Override
    public void onResume(BaseActivity resumedActivity) {
        if (cancelledAt != 0 && cancelledAt > subscribedAt && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
