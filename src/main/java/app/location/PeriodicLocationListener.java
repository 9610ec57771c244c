/*
 * Starts continuous updates with a 5 m minimum displacement and 1000 ms interval and fastest
 * interval, only when location is enabled. Fixes then fan out through BaseLocationListener.
 */
package app.location;

import com.cynovia.common.util.LocationUtils;
import com.cynovia.common.util.NodeTraverser;

public final class PeriodicLocationListener extends BaseLocationListener {
    protected float minDistance = 5.0f;
    protected long minInterval = 1000;
    protected long minTime = 1000;

    public PeriodicLocationListener(NodeTraverser primary) {
        super(primary);
    }

    public final void startUpdates() {
        if (LocationUtils.isLocationEnabled()) {
            // minTime is passed as the fastestInterval argument.
            LocationProvider.getInstance().requestLocationUpdates(this.minDistance, this.minInterval, this.minTime, (BaseLocationCallback) this);
        }
    }
}
