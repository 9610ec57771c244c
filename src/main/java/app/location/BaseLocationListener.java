/*
 * Fans each location out to up to two visitors held by NodeTraverser fields: primary's visitor is
 * cast to a BaseLocationCallback, and secondary's to a maps OnLocationChangedListener.
 */
package app.location;

import android.location.Location;

import com.google.android.gms.maps.LocationSource;
import com.cynovia.common.util.NodeTraverser;

public abstract class BaseLocationListener extends BaseLocationCallback {
    protected NodeTraverser primary;
    protected NodeTraverser secondary;

    public BaseLocationListener(NodeTraverser primary) {
        this.primary = primary;
        // Secondary starts null, so only primary receives fixes until something assigns it.
        this.secondary = null;
    }

    @Override
    public void onLocationChanged(Location location) {
        if (this.primary != null && this.primary.hasVisitor()) {
            ((BaseLocationCallback) this.primary.getVisitor()).onLocationChanged(location);
        }
        // A null location still reaches primary but is never handed to the maps listener.
        if (this.secondary != null && this.secondary.hasVisitor() && location != null) {
            ((LocationSource.OnLocationChangedListener) this.secondary.getVisitor()).onLocationChanged(location);
        }
    }
}
