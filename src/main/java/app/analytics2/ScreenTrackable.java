/*
 * Defines a single no-argument callback, trackScreen, for types that report a screen.
 */
package app.analytics2;

public interface ScreenTrackable {
	void trackScreen();
}
