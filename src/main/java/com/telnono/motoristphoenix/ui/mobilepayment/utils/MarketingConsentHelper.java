/*
 * Decides whether to offer the marketing consent dialog after a payment, and stores the answer in
 * private shared preferences.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.telnono.motoristphoenix.MotoristApplication;

import config.AppConfig;

/**
 * Whether to ask for marketing consent after a payment, and the answer given. Only opt-in
 * markets ask, and only until the user has answered.
 */
public final class MarketingConsentHelper {

    private static final String PREFERENCES = "payments_marketing";
    private static final String KEY_CONSENT = "marketing_consent";
    private static final String KEY_DONT_SHOW_AGAIN = "dont_show_again";

    private MarketingConsentHelper() {
    }

    private static SharedPreferences preferences() {
        return MotoristApplication.getInstance().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static boolean shouldShowMarketingDialog() {
        SharedPreferences preferences = preferences();
        // Any saved answer writes the consent key, so after saveMarketingConsent the dialog is not
        // offered again, whatever dontShowAgain was; it also stays hidden whenever opt-in is off.
        return AppConfig.isOptInEnabled() && !preferences.contains(KEY_CONSENT)
                && !preferences.getBoolean(KEY_DONT_SHOW_AGAIN, false);
    }

    public static void saveMarketingConsent(boolean marketing, boolean dontShowAgain) {
        // apply stores both values in memory at once and writes them to disk in the background.
        preferences().edit()
                .putBoolean(KEY_CONSENT, marketing)
                .putBoolean(KEY_DONT_SHOW_AGAIN, dontShowAgain)
                .apply();
    }
}
