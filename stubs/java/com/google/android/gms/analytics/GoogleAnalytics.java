// Stand-in for Google Analytics for Android (play-services-analytics, not served by the registries
// reached here): the entry point that makes trackers. No hit leaves the device; trackers log their
// hits while the app has not opted out.
package com.google.android.gms.analytics;

import android.content.Context;

public final class GoogleAnalytics {

    private static GoogleAnalytics instance;

    private final Context context;
    private final Logger logger = new Logger();
    private volatile boolean appOptOut;

    private GoogleAnalytics(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics(context);
        }
        return instance;
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(this, trackingId);
    }

    public void setAppOptOut(boolean optOut) {
        this.appOptOut = optOut;
    }

    public boolean getAppOptOut() {
        return appOptOut;
    }

    /** Sends the hits held on the device; here none are held, so nothing is due. */
    public void dispatchLocalHits() {
    }

    public Logger getLogger() {
        return logger;
    }

    Context getContext() {
        return context;
    }
}
