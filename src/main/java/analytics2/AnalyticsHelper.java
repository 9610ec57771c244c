/*
 * Holds one process-wide Google Analytics tracker and a map of named performance timers.
 * initialize picks a tracking id from the environment group, then either opts the app out or
 * builds the tracker and installs a crash reporter. getTracker returns null until that has
 * happened. A timer is started under a name and ends with stopTiming or cancelTiming under the
 * same name.
 */
package analytics2;

import android.content.Context;

import com.google.android.gms.analytics.ExceptionReporter;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

import app.ui.util.TimeObject;
import config.AppConfig;
import config.EnvironmentHolder;
import util.StringUtils;

public final class AnalyticsHelper {
    private static Tracker tracker;
    private static ConcurrentHashMap timers = new ConcurrentHashMap();

    public static Tracker getTracker() {
        if (tracker != null && AppConfig.currentMarket != null) {
            // Each call rebuilds the user-language parameter from the current market; for example,
            // language "EN" and country "gb" give "en-GB". Locale.US keeps the case mapping
            // independent of the device locale.
            StringBuilder append = new StringBuilder().append(AppConfig.currentMarket.getLanguageCode().toLowerCase(Locale.US)).append("-");
            tracker.set("&ul", append.append(AppConfig.currentMarket.getCountryCode().toUpperCase(Locale.US)).toString());
        }
        return AnalyticsHelper.tracker;
    }

    public static void initialize(Context context) {
        String trackingId = getTrackingId();
        GoogleAnalytics googleAnalytics = GoogleAnalytics.getInstance(context);
        // A null id comes from an environment group with no mapping, and it opts the whole app out
        // instead of creating a tracker.
        if (trackingId != null) {
            googleAnalytics.setAppOptOut(false);
            googleAnalytics.dispatchLocalHits();
            if (EnvironmentHolder.environment.isLoggingEnabled()) {
                googleAnalytics.getLogger().setLogLevel(0);
            }
            tracker = googleAnalytics.newTracker(trackingId);
            tracker.enableAutoActivityTracking();
            tracker.enableAdvertisingIdCollection();
            // The previous default handler is handed to the reporter, so it stays in the chain.
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionReporter(tracker, Thread.getDefaultUncaughtExceptionHandler(), context));
            return;
        }
        googleAnalytics.setAppOptOut(true);
    }

    public static void cancelTiming(String name) {
        if (timers.containsKey(name)) {
            timers.remove(name);
        }
    }

    public static void startTiming(String name) {
        // A second start under a running name keeps the first TimeObject.
        if (!timers.containsKey(name)) {
            timers.put(name, new TimeObject("Performance", name));
        }
    }

    public static void stopTiming(String name, String label) {
        if (timers.containsKey(name)) {
            TimeObject timeObject = ((TimeObject) timers.get(name));
            // stop() runs only when a label is given.
            if (!StringUtils.isEmpty(label)) {
                timeObject.stop();
            }
            // The hit is sent even when the label is empty, and an unknown name makes the whole
            // call a no-op.
            timeObject.send(label);
            timers.remove(name);
        }
    }

    public static String getTrackingId() {
        switch (EnvironmentHolder.environment.getGroup()) {
            case QA:
                return "UA-XXXXXXXX-5";
            case UAT:
                return "UA-XXXXXXXX-4";
            case PROD:
                return "UA-YYYYYYYY-2";
            default:
                // Any other group yields null, which initialize treats as analytics off.
                return null;
        }
    }
}
