package location;

import android.location.Location;

/**
 * Receives the location fixes a {@link LocationCallback} forwards.
 */
public abstract class LocationUpdateListener {

    public abstract void onLocationChanged(Location location);
}
