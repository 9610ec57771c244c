/*
 * Implements both foreground events as empty methods, so a subclass overrides only the one it
 * needs.
 */
package app.lifecycle;

public class NoOpForegroundListener implements ForegroundListener {
    @Override // app.lifecycle.ForegroundListener
    public void onBackgrounded(long timestamp) {
    }

    @Override // app.lifecycle.ForegroundListener
    public void onForegrounded(long timestamp) {
    }
}
