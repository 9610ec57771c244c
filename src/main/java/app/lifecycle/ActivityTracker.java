/*
 * Contract for tracking activities: register lifecycle and foreground listeners, ask whether the
 * app is in the foreground, and list the tracked activities that pass a filter.
 */
package app.lifecycle;

import android.app.Activity;

import java.util.List;

import business.Predicate;

public interface ActivityTracker {
    void removeForegroundListener(ForegroundListener foregroundListener);

    List<Activity> getActivities(Predicate<Activity> filter);

    void removeCallbacks(ActivityLifecycleListener activityLifecycleListener);

    boolean isForeground();

    void addCallbacks(ActivityLifecycleListener activityLifecycleListener);

    void addForegroundListener(ForegroundListener foregroundListener);
}
