/*
 * Receives the app's foreground and background transitions, each with a millisecond timestamp.
 */
package app.lifecycle;

public interface ForegroundListener {
    void onForegrounded(long timestamp);

    void onBackgrounded(long timestamp);
}
