package location;

import android.location.Location;

import com.cynovia.common.util.NodeTraverser;

import app.location.BaseLocationCallback;
import app.location.LocationProvider;

/**
 * Location updates for recording a journey: once started, every fix goes to the listener the
 * holder carries, as long as it still carries one.
 */
public final class LocationCallback extends BaseLocationCallback {

    /** Fixes are asked for once a second, whatever the distance moved. */
    private static final long INTERVAL_MS = 1000;

    private final NodeTraverser holder;

    public LocationCallback(NodeTraverser holder) {
        this.holder = holder;
    }

    public void start() {
        LocationProvider.requestLocationUpdates(0.0f, INTERVAL_MS, INTERVAL_MS, this);
    }

    @Override
    public void onLocationChanged(Location location) {
        if (holder.hasVisitor()) {
            ((LocationUpdateListener) holder.getVisitor()).onLocationChanged(location);
        }
    }
}
