/*
 * Turns each recorded TimeObject into an analytics timing hit: the name, elapsed time, category
 * and optional label are copied into a TimingBuilder under the tracker's lock and sent, and
 * nothing is sent while AnalyticsTracker has no tracker.
 */
package com.telnono.motoristphoenix;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import analytics2.AnalyticsTracker;
import app.ui.util.TimeObject;

/**
 * Sends timing information to GA.
 */
final class AnalyticsTimingListener implements TimeObject.TimeObjectObserver {

    @Override
    public void onRecord(TimeObject data, String extraLabel) {
        Tracker tracker = AnalyticsTracker.getInstance().getTracker();

        if (tracker != null) {
            synchronized (tracker) {
                String category = data.getCategory();
                String name = data.getName();
                long elapsedTime = data.getElapsedTime();
                HitBuilders.HitBuilder<HitBuilders.TimingBuilder> builder = new HitBuilders.TimingBuilder();
                builder.set("&utv", name);
                builder.set("&utt", Long.toString(elapsedTime));
                builder.set("&utc", category);
                // The object's own label is set first and a non-null extraLabel then overwrites
                // the same key, so a label "load" with extraLabel "cold" sends "cold".
                if (data.getLabel() != null) {
                    builder.set("&utl", data.getLabel());
                }
                if (extraLabel != null) {
                    builder.set("&utl", extraLabel);
                }
                tracker.send(builder.build());
            }
        }
    }
}
