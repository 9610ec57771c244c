package analytics2;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.telnono.motoristphoenix.MotoristApplication;
import com.cynovia.common.util.googleanalitics.GAAction;
import com.cynovia.common.util.googleanalitics.GACategory;
import com.cynovia.common.util.googleanalitics.GALabel;
import com.cynovia.common.util.googleanalitics.GAMobilePayments;
import com.cynovia.common.util.googleanalitics.GAScreen;

/**
 * Sends Google Analytics events and screen views and keeps persisted counts of each in the "GA"
 * preferences.
 */
public final class AnalyticsTracker {
    private static SharedPreferences prefs;
    private static AnalyticsTracker instance;
    private static String trackingId;
    /** The last loyalty login error status seen in this process, so a repeat is not logged twice. */
    public Integer sessionCount;
    /** Set once the missing long card id has been logged, so it is logged once per process. */
    public boolean debugEnabled;

    /**
     * Synchronized so concurrent hits do not lose updates in the read-add-write of both counters.
     */
    private synchronized void incrementCounters(int deltaEvents, int deltaScreens) {
        if (prefs == null) {
            prefs = MotoristApplication.getInstance().getSharedPreferences("GA", Context.MODE_PRIVATE);
        }

        SharedPreferences.Editor editor = prefs.edit();
        int eventCount = prefs.getInt("Events", 0) + deltaEvents;
        int screenCount = prefs.getInt("Screens", 0) + deltaScreens;
        editor.putInt("Events", eventCount);
        editor.putInt("Screens", screenCount);
        editor.apply();
    }

    /**
     * Returns 0 until the first hit has loaded the preferences, even if counts were stored
     * earlier.
     */
    public static int getEventCount() {
        return prefs != null ? prefs.getInt("Events", 0) : 0;
    }

    public static int getScreenCount() {
        return prefs != null ? prefs.getInt("Screens", 0) : 0;
    }

    /**
     * Not synchronized; concurrent first calls may create separate instances, though all state is
     * static.
     */
    public static AnalyticsTracker getInstance() {
        if (instance == null) {
            instance = new AnalyticsTracker();
        }
        return instance;
    }

    /**
     * category and action must be non-null; the other enum arguments are optional.
     */
    public final void trackEvent(GAScreen screen, GACategory category, GAAction action, GALabel labelKey, GAMobilePayments nonInteractionRequired, Object... params) {
        if (screen != null) {
            screen.name();
        }
        category.name();
        action.name();
        if (labelKey != null) {
            labelKey.format(params);
        }
        if (nonInteractionRequired != null) {
            nonInteractionRequired.getName();
        }

        // With no tracker, such as in an environment without a tracking ID, the hit is dropped and
        // nothing is counted.
        Tracker tracker = AnalyticsHelper.getTracker();
        if (tracker == null) {
            return;
        }

        // Locks the shared tracker because the screen name is set on it, not on the hit, and must
        // not leak into another thread's hit.
        synchronized (tracker) {
            if (screen != null) {
                tracker.set("&cd", screen.name());
            }

            HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder();

            eventBuilder.setCustomDimension(1, trackingId);
            if (nonInteractionRequired != null) {
                eventBuilder.setCustomDimension(2, nonInteractionRequired.getName());
            }
            eventBuilder.set("&ec", category.name());
            eventBuilder.set("&ea", action.name());
            eventBuilder.set("&el", labelKey != null ? labelKey.format(params) : null);

            tracker.send(eventBuilder.build());

            // Cleared after sending so later hits are not tagged with this screen.
            tracker.set("&cd", null);

            if (screen != null) {
                screen.name();
            }
            category.name();
            action.name();
            if (labelKey != null) {
                labelKey.format(params);
            }

            incrementCounters(1, 0);
        }
    }

    /**
     * screen must be non-null.
     */
    public final void trackScreen(GAScreen screen) {
        Tracker tracker = AnalyticsHelper.getTracker();
        if (tracker == null) {
            return;
        }

        synchronized (tracker) {
            HitBuilders.ScreenViewBuilder screenViewBuilder = new HitBuilders.ScreenViewBuilder();
            screenViewBuilder.setCustomDimension(1, trackingId);
            tracker.set("&cd", screen.name());
            tracker.send(screenViewBuilder.build());
            tracker.set("&cd", null);
            screen.name();
            incrementCounters(0, 1);
        }
    }

    /** The shared GA tracker, or null while analytics is off. */
    public final Tracker getTracker() {
        return AnalyticsHelper.getTracker();
    }

    /**
     * Records an event with its parameters.
     */
    public final void addEventParams(String eventName, java.util.Map<String, String> params) {
        analytics.EventReporter.getInstance().addEventParams(eventName, params);
    }

    /**
     * Records a failed service call as an event: the given parameters plus the error's status code
     * and message.
     */
    public final void addError(String eventName, error.ServiceError error, java.util.Map<String, String> params) {
        java.util.Map<String, String> attributes = new java.util.HashMap<String, String>();
        if (params != null) {
            attributes.putAll(params);
        }
        if (error != null) {
            attributes.put("statusCode", String.valueOf(error.getStatusCode()));
            attributes.put("message", String.valueOf(error.getMessage()));
        }
        analytics.EventReporter.getInstance().addEventParams(eventName, attributes);
    }

    /**
     * Records a failed service call as an error event, with parameters of any type given as text.
     */
    public final void addExceptionParams(String eventName, error.ServiceError error, java.util.Map<String, Object> params) {
        java.util.Map<String, String> attributes = new java.util.HashMap<String, String>();
        if (params != null) {
            for (java.util.Map.Entry<String, Object> entry : params.entrySet()) {
                attributes.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        addError(eventName, error, attributes);
    }

    /**
     * Records a caught exception, such as a failed service call, as an error event.
     */
    public final void trackException(String exceptionName, error.ServiceError error, java.util.Map<String, String> params) {
        addError(exceptionName, error, params);
    }

    /**
     * Records an exception the user never sees (for example an empty answer) as an event with its
     * parameters.
     */
    public final void trackExceptionHidden(String eventName, java.util.Map<String, String> params) {
        addEventParams(eventName, params);
    }

    /**
     * Records a custom event of the given type (e.g. "MPPEvent") named eventName with its
     * parameters, their values as text.
     */
    public final void trackEvent(java.util.Map<String, Object> params, String eventType, String eventName) {
        java.util.Map<String, String> attributes = new java.util.HashMap<String, String>();
        if (params != null) {
            for (java.util.Map.Entry<String, Object> entry : params.entrySet()) {
                attributes.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        attributes.put("eventType", eventType);
        analytics.EventReporter.getInstance().addEventParams(eventName, attributes);
    }

    /**
     * Loads the stored hit counts when the app starts, so they are known before the first hit.
     */
    public final void start(Context context) {
        if (prefs == null) {
            prefs = context.getSharedPreferences("GA", Context.MODE_PRIVATE);
        }
    }

    public static void setTrackingId(String id) {
        AnalyticsTracker.trackingId = id;
    }
}
