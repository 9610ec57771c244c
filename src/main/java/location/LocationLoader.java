package location;

import android.location.Location;

import app.location.BaseLocationCallback;
import app.location.BaseLocationListener;
import app.location.LocationProvider;

import com.cynovia.common.util.NodeTraverser;

/**
 * Asks once for the current location and hands the first fix to the traverser's visitor; the
 * updates stop after that fix.
 */
public final class LocationLoader extends BaseLocationListener {

    public LocationLoader(NodeTraverser primary) {
        super(primary);
    }

    /**
     * Starts a one-shot request. The secondary traverser, when given, is signalled with the fix as
     * well.
     */
    public final void requestLocation(NodeTraverser secondary) {
        this.secondary = secondary;
        LocationProvider.getInstance().requestLocationUpdates(0.0f, 0, 0, (BaseLocationCallback) this);
    }

    @Override
    public final void onLocationChanged(Location location) {
        LocationProvider.getInstance().removeLocationUpdates((BaseLocationCallback) this);
        super.onLocationChanged(location);
    }
}
