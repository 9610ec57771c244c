package com.chase.payments.sdk.util;

import android.os.CountDownTimer;

/**
 * The time limit of a location lookup: when it runs out (or is finished early by a fix), the
 * lookup reports what it found.
 */
final class FadeOutListener extends CountDownTimer {

    /** How long a lookup may take, in ms. */
    private static final long LOOKUP_TIME = 10000L;

    private final ChasePayUtility utility;

    FadeOutListener(ChasePayUtility utility) {
        super(LOOKUP_TIME, LOOKUP_TIME);
        this.utility = utility;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        utility.reportLocation();
    }
}
