package com.telnono.motoristphoenix.ui.mobilepayment.common;

import com.cynovia.common.ui.BaseActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.MpTimeoutVerifyPinActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.utils.MobilePaymentSession;

/**
 * Security check of the payment screens: when the user comes back to a payment screen after the
 * app spent more than {@link #SECURITY_TIMEOUT_MS} away from the payment screens, the PIN is asked
 * again (MpTimeoutVerifyPinActivity). Leaving on purpose for another app's screen (system
 * settings, PayPal) is announced with {@link #beforeExternalActivity()} and is not timed.
 */
public class ActivitySubscription extends com.cynovia.common.ui.common.ActivitySubscription {

    /** Time away from the payment screens after which the PIN is asked again. */
    public static final long SECURITY_TIMEOUT_MS = 5 * 60 * 1000L;

    /** When the last payment screen was paused; 0 when nothing is being timed. */
    private static long pausedAt;
    /** Set while the user is on an external screen the app opened itself. */
    private static boolean externalActivity;

    private final BaseActivity activity;

    public ActivitySubscription(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Forgets the time the payment screens were left, so the next resume asks no PIN.
     */
    public static void reset() {
        pausedAt = 0;
        externalActivity = false;
    }

    /**
     * Announces that the app is about to open an external screen; the time spent there is not
     * counted.
     */
    public static void beforeExternalActivity() {
        externalActivity = true;
    }

    @Override
    public void onPause(BaseActivity pausedActivity) {
        pausedAt = System.currentTimeMillis();
    }

    @Override
    public void onResume(BaseActivity resumedActivity) {
        long leftAt = pausedAt;
        boolean wasExternal = externalActivity;
        reset();
        if (wasExternal || leftAt == 0 || activity instanceof MpTimeoutVerifyPinActivity) {
            return;
        }
        if (System.currentTimeMillis() - leftAt > SECURITY_TIMEOUT_MS
                && MobilePaymentSession.getInstance().getUser() != null) {
            MpTimeoutVerifyPinActivity.start(activity);
        }
    }
}
