package app.base;

/**
 * Common supertype of the app's event listeners.
 */
public interface BaseListener {
}
