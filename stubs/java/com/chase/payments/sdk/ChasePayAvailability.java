package com.chase.payments.sdk;

import android.app.Activity;

/**
 * Stand-in for the Chase Pay SDK's availability check (may this merchant offer Chase Pay on this
 * device?); the SDK is not served by any registry. No Chase Pay service is reachable here, so
 * the listener is told it is not available.
 */
public final class ChasePayAvailability {

    /** Told whether Chase Pay can be offered. */
    public interface AvailabilityListener {
        void onAvailability(boolean chasePayAvailable);
    }

    private ChasePayAvailability() {
    }

    public static void check(Activity activity, AvailabilityListener listener, String merchantId) {
        listener.onAvailability(false);
    }
}
