package com.chase.payments.security;

import android.content.Context;

/**
 * Stand-in for the Chase Pay SDK's root detection (the SDK is not served by any registry). The
 * device check needs the SDK's attestation service, which the stand-in cannot reach: it always
 * answers that the check did not pass, for a network reason, so the enablement is declined.
 */
public class RootDetector {

    /** Told the result of the device check. */
    public interface RootDetectionListener {
        void onRootCheckResult(boolean rootCheckPassed, boolean isNetworkError);
    }

    private final RootDetectionListener listener;

    public RootDetector(RootDetectionListener listener) {
        this.listener = listener;
    }

    public void checkRoot(Context context) {
        listener.onRootCheckResult(false, true);
    }
}
