/*
 * Builds Google Analytics hits from the keys &ec (category), &ea (action), &el (label) and &cd
 * (screen name), and sends them through whatever tracker analytics2.AnalyticsHelper returns at the
 * moment of the call. Every send holds the tracker's monitor, so a screen name set on it and the
 * hit that follows cannot interleave with another thread's hit. Timers live in one static map
 * keyed by screen or name: a start adds an entry, and a stop removes it and sends it.
 */
package com.cynovia.common.util.googleanalitics;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;
import java.util.Map;

import app.ui.util.TimeObject;

/**
 * Google Analytics events, screens and timings of the payment and connected-car screens, sent
 * through the app's tracker (analytics2.AnalyticsHelper); nothing is sent while there is none.
 */
public final class AnalyticsHelper {

    /**
     * Shared by all callers and guarded by its own monitor in every read and write.
     */
    private static final Map<String, TimeObject> timers = new HashMap<String, TimeObject>();

    private AnalyticsHelper() {
    }

    public static void trackEvent(String action, String category) {
        send(new HitBuilders.EventBuilder().set("&ec", category).set("&ea", action).build());
    }

    /**
     * Unlike trackEvent, this sets no category, and a null label is left out of the hit rather
     * than sent.
     */
    public static void sendEvent(String action, String label) {
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder().set("&ea", action);
        if (label != null) {
            builder.set("&el", label);
        }
        send(builder.build());
    }

    public static void trackScreen(String screen, String label) {
        trackScreenView(screen, null, label);
    }

    public static void trackScreenView(String screen, String category, String label) {
        Tracker tracker = analytics2.AnalyticsHelper.getTracker();
        if (tracker == null) {
            return;
        }
        synchronized (tracker) {
            // The screen name stays set on the tracker for the hits that follow; with category
            // "Payments" and screen "Summary" it reads "Payments/Summary".
            tracker.set("&cd", category != null ? category + "/" + screen : screen);
            tracker.send(new HitBuilders.ScreenViewBuilder().build());
        }
    }

    public static void trackScreenExit(String screen, String label) {
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder().set("&ec", screen).set("&ea", "ScreenExit");
        if (label != null) {
            builder.set("&el", label);
        }
        send(builder.build());
    }

    /** Starts timing a screen; a timer already running for it is kept. */
    public static void startScreenTiming(String screen, String category, String label) {
        synchronized (timers) {
            if (!timers.containsKey(screen)) {
                timers.put(screen, new TimeObject(category, screen, label));
            }
        }
    }

    public static void stopScreenTiming(String screen, String label) {
        stopTiming(screen, label);
    }

    public static void startTiming(String name, String category) {
        startScreenTiming(name, category, null);
    }

    /** Stops the timer and sends it with the label (if any). */
    public static void stopTiming(String name, String label) {
        TimeObject timer;
        synchronized (timers) {
            // The timer is removed under the lock but stopped and sent outside it, so a slow send
            // does not hold up other timers; a second stop for the same name finds nothing and
            // sends nothing.
            timer = timers.remove(name);
        }
        if (timer != null) {
            timer.stop();
            timer.send(label);
        }
    }

    private static void send(Map<String, String> hit) {
        Tracker tracker = analytics2.AnalyticsHelper.getTracker();
        if (tracker != null) {
            synchronized (tracker) {
                tracker.send(hit);
            }
        }
    }
}
