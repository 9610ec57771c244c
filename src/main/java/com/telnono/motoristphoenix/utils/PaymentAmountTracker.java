package com.telnono.motoristphoenix.utils;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import analytics2.AnalyticsTracker;

/**
 * Reports the payment conversions (a payments registration, a payment started, a fuelling
 * finished with its amount) to analytics, and times the B2B input workflow: the screen the
 * workflow is on and when it was started.
 */
public final class PaymentAmountTracker {

    private static String currentScreen = "";
    private static long startTime;

    private PaymentAmountTracker() {
    }

    /** Reports a completed payments registration. */
    public static void track(Context context) {
        AnalyticsTracker.getInstance().addEventParams("PaymentsRegistration", new HashMap<String, String>());
    }

    /** Reports a payment started for the given amount. */
    public static void track(Context context, String amount) {
        report("PaymentStarted", amount);
    }

    /** Reports a finished fuelling with the amount actually paid. */
    public static void trackAmount(Context context, String amount) {
        report("PaymentCompleted", amount);
    }

    /** Records the B2B input screen now shown and starts timing it. */
    public static void setCurrentScreen(String screen) {
        currentScreen = screen == null ? "" : screen;
        startTime = System.currentTimeMillis();
    }

    public static String getCurrentScreen() {
        return currentScreen;
    }

    public static long getStartTime() {
        return startTime;
    }

    private static void report(String event, String amount) {
        Map<String, String> params = new HashMap<>();
        params.put("amount", amount == null ? "" : amount);
        AnalyticsTracker.getInstance().addEventParams(event, params);
    }
}
