// Stand-in for Google Analytics for Android's Tracker: holds the fields set on it ("&cd", "&ul"...)
// and merges them into each hit sent; the hits are logged (see Logger), as nothing is sent over
// the network.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class Tracker {

    private final GoogleAnalytics analytics;
    private final Map<String, String> fields = new HashMap<>();
    private boolean autoActivityTracking;
    private boolean advertisingIdCollection;

    Tracker(GoogleAnalytics analytics, String trackingId) {
        this.analytics = analytics;
        fields.put("&tid", trackingId);
    }

    /** Sets a field on every later hit; null clears it. */
    public synchronized void set(String key, String value) {
        if (value == null) {
            fields.remove(key);
        } else {
            fields.put(key, value);
        }
    }

    public synchronized String get(String key) {
        return fields.get(key);
    }

    public synchronized void send(Map<String, String> params) {
        if (analytics.getAppOptOut() || params == null) {
            return;
        }
        Map<String, String> hit = new HashMap<>(fields);
        hit.putAll(params);
        if (analytics.getLogger().getLogLevel() <= 1) {
            Log.i("GAv4", "Hit: " + hit);
        }
    }

    public synchronized void enableAutoActivityTracking() {
        autoActivityTracking = true;
    }

    public synchronized void enableAdvertisingIdCollection() {
        advertisingIdCollection = true;
    }
}
