/*
 * Marker type for the app's activity lifecycle listeners; it adds no methods.
 */
package app.lifecycle;

import android.app.Application;

public interface ActivityLifecycleListener extends Application.ActivityLifecycleCallbacks {
}
