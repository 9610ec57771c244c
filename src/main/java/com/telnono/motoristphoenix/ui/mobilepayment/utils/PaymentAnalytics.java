package com.telnono.motoristphoenix.ui.mobilepayment.utils;

import com.cynovia.common.util.googleanalitics.AnalyticsHelper;

/**
 * Analytics of the payment flows that have no GAEvent of their own.
 */
public final class PaymentAnalytics {

    private static final String CATEGORY = "Payments";

    private PaymentAnalytics() {
    }

    /** Whether the Chase Pay credential could be obtained, and on which screen. */
    public static void trackChasePayCredential(boolean obtained, String screenName) {
        AnalyticsHelper.trackEvent((obtained ? "ChasePayCredentialSuccess" : "ChasePayCredentialFailure")
                + (screenName == null ? "" : ":" + screenName), CATEGORY);
    }
}
