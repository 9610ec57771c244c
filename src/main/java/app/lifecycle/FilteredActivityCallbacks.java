/*
 * Wraps a listener and forwards each of the seven lifecycle events only when the predicate accepts
 * the activity; events for rejected activities are dropped. The predicate is asked again on every
 * event, so a predicate whose answer changes over time can let through a created event but not the
 * matching destroyed one.
 */
package app.lifecycle;

import android.app.Activity;
import android.os.Bundle;

import business.Predicate;

public final class FilteredActivityCallbacks implements ActivityLifecycleListener {
    private final Predicate<Activity> filter;
    private final ActivityLifecycleListener listener;

    /**
     * The wrapped listener must be an ActivityCallbackDispatcher, though it is stored under the
     * listener interface. A null filter or listener throws NullPointerException on the first
     * event.
     */
    public FilteredActivityCallbacks(ActivityCallbackDispatcher listener, Predicate<Activity> filter) {
        this.listener = listener;
        this.filter = filter;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (this.filter.apply(activity)) {
            this.listener.onActivityCreated(activity, savedInstanceState);
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityDestroyed(Activity activity) {
        if (this.filter.apply(activity)) {
            this.listener.onActivityDestroyed(activity);
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityPaused(Activity activity) {
        if (this.filter.apply(activity)) {
            this.listener.onActivityPaused(activity);
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityResumed(Activity activity) {
        if (this.filter.apply(activity)) {
            this.listener.onActivityResumed(activity);
        }
    }

    /**
     * The bundle is passed through untouched, so listeners write their state into the same
     * outState the system saves.
     */
    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        if (this.filter.apply(activity)) {
            this.listener.onActivitySaveInstanceState(activity, outState);
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStarted(Activity activity) {
        if (this.filter.apply(activity)) {
            this.listener.onActivityStarted(activity);
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStopped(Activity activity) {
        if (this.filter.apply(activity)) {
            this.listener.onActivityStopped(activity);
        }
    }
}
