package app.analytics;

import java.util.HashMap;

import analytics.EventReporter;

/**
 * Measures the app start from the welcome screen to the home screen, with the time of the
 * database load and of the global config request, and reports it once. Reset when the user has to
 * act during the start, since the wait would distort the measure.
 */
public final class StartupTimer {

    private static long startTime;
    private static long databaseTime = -1;
    private static long getAllTime = -1;

    private StartupTimer() {
    }

    public static synchronized void markStart() {
        startTime = System.currentTimeMillis();
        databaseTime = -1;
        getAllTime = -1;
    }

    public static synchronized void setDatabaseTime(long millis) {
        databaseTime = millis;
    }

    public static synchronized void setGetAllTime(long millis) {
        getAllTime = millis;
    }

    public static synchronized void reset() {
        startTime = 0;
        databaseTime = -1;
        getAllTime = -1;
    }

    /** Reports the start measured since markStart, if one runs, then resets. */
    public static synchronized void reportStartup() {
        if (startTime == 0) {
            return;
        }
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("totalTime", Long.toString(System.currentTimeMillis() - startTime));
        if (databaseTime >= 0) {
            params.put("databaseTime", Long.toString(databaseTime));
        }
        if (getAllTime >= 0) {
            params.put("getAllTime", Long.toString(getAllTime));
        }
        EventReporter.getInstance().addEventParams("AppStartup", params);
        reset();
    }
}
