/*
 * Single app-wide tracker that follows every activity through an ActivityCallbackDispatcher
 * subclass registered on the Application. It keeps the resumed activities in a list, counts
 * started activities, and turns that count into foreground and background events sent through a
 * ForegroundDispatcher. Each overridden callback updates this state first and then calls super, so
 * lifecycle listeners already see the new list and flag. The background event is posted to the
 * main-thread handler and is cancelled if another activity starts before it runs.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import business.Predicate;

public final class ForegroundActivityTracker implements ActivityTracker {
    private static ForegroundActivityTracker instance;
    /**
     * Number of started activities not yet stopped. It never goes below zero, because a stop is
     * only counted while the value is positive.
     */
    private int activityCount = 0;
    /**
     * Activities between resume and pause, kept in resume order.
     */
    private final ArrayList activities = new ArrayList();
    private final ForegroundDispatcher foregroundDispatcher = new ForegroundDispatcher();
    /**
     * The anonymous overrides read handler and stopRunnable, which are initialised after this
     * field. This works because they are read only when a callback fires, which is after
     * construction.
     */
    private final ActivityCallbackDispatcher callbackDispatcher = new ActivityCallbackDispatcher() {
        @Override // app.lifecycle.ActivityCallbackDispatcher, android.app.Application.ActivityLifecycleCallbacks
        public final void onActivityPaused(Activity activity) {
            ForegroundActivityTracker.this.activities.remove(activity);
            super.onActivityPaused(activity);
        }

        @Override // app.lifecycle.ActivityCallbackDispatcher, android.app.Application.ActivityLifecycleCallbacks
        public final void onActivityResumed(Activity activity) {
            ForegroundActivityTracker.this.activities.add(activity);
            super.onActivityResumed(activity);
        }

        @Override // app.lifecycle.ActivityCallbackDispatcher, android.app.Application.ActivityLifecycleCallbacks
        public final void onActivityStarted(Activity activity) {
            // Cancels a pending background report. If one activity stops and another starts within
            // 200 ms, as when moving between screens, neither onBackgrounded nor a second
            // onForegrounded is sent.
            ForegroundActivityTracker.this.handler.removeCallbacks(ForegroundActivityTracker.this.stopRunnable);
            ForegroundActivityTracker.this.activityCount++;
            if (!ForegroundActivityTracker.this.foreground) {
                ForegroundActivityTracker.this.foreground = true;
                // Foreground listeners hear of the change before lifecycle listeners receive
                // onActivityStarted.
                ForegroundActivityTracker.this.foregroundDispatcher.onForegrounded(System.currentTimeMillis());
            }
            super.onActivityStarted(activity);
        }

        @Override // app.lifecycle.ActivityCallbackDispatcher, android.app.Application.ActivityLifecycleCallbacks
        public final void onActivityStopped(Activity activity) {
            if (ForegroundActivityTracker.this.activityCount > 0) {
                ForegroundActivityTracker.this.activityCount--;
            }
            // Going to background is reported with a short delay, in case another activity starts
            if (ForegroundActivityTracker.this.activityCount == 0 && ForegroundActivityTracker.this.foreground) {
                // The reported background time is the moment the runnable is due, not the stop
                // itself: a stop at time t gives stoppedAt = t + 200.
                ForegroundActivityTracker.this.stoppedAt = System.currentTimeMillis() + 200;
                ForegroundActivityTracker.this.handler.postDelayed(ForegroundActivityTracker.this.stopRunnable, 200L);
            }
            super.onActivityStopped(activity);
        }
    };
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable stopRunnable = new Runnable() {
        @Override // java.lang.Runnable
        public final void run() {
            // Runs on the main looper 200 ms after the last stop, unless a start removed it first.
            ForegroundActivityTracker.this.foreground = false;
            ForegroundActivityTracker.this.foregroundDispatcher.onBackgrounded(ForegroundActivityTracker.this.stoppedAt);
        }
    };
    private boolean foreground;
    private long stoppedAt;

    /**
     * Only the first call uses the context, to create the tracker and register its dispatcher on
     * the Application. Later calls return the same instance and ignore the argument.
     */
    public static ForegroundActivityTracker getInstance(Context context) {
        ForegroundActivityTracker foregroundActivityTracker = instance;
        if (foregroundActivityTracker == null) {
            synchronized (ForegroundActivityTracker.class) {
                if (instance == null) {
                    instance = new ForegroundActivityTracker();
                    ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(instance.callbackDispatcher);
                }
            }
        }
        return instance;
    }

    @Override // app.lifecycle.ActivityTracker
    public final List<Activity> getActivities(Predicate<Activity> filter) {
        ArrayList arrayList = new ArrayList();
        Iterator it = this.activities.iterator();
        while (it.hasNext()) {
            Activity activity = (Activity) it.next();
            if (filter.apply(activity)) {
                arrayList.add(activity);
            }
        }
        return arrayList;
    }

    @Override // app.lifecycle.ActivityTracker
    public final void addCallbacks(ActivityLifecycleListener callback) {
        this.callbackDispatcher.addListener(callback);
    }

    @Override // app.lifecycle.ActivityTracker
    public final void addForegroundListener(ForegroundListener listener) {
        this.foregroundDispatcher.addListener(listener);
    }

    @Override // app.lifecycle.ActivityTracker
    public final boolean isForeground() {
        return this.foreground;
    }

    @Override // app.lifecycle.ActivityTracker
    public final void removeCallbacks(ActivityLifecycleListener callback) {
        this.callbackDispatcher.removeListener(callback);
    }

    @Override // app.lifecycle.ActivityTracker
    public final void removeForegroundListener(ForegroundListener listener) {
        this.foregroundDispatcher.removeListener(listener);
    }
}
