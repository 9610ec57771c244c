/*
 * Adapts both the Play services fused callback and the platform and Play services LocationListener
 * interfaces to one abstract onLocationChanged(Location), so a single object can be registered on
 * either location path. Fused results are forwarded as their last location. Availability, status
 * and provider enable/disable events are dropped, and they are final so subclasses cannot override
 * them.
 */
package app.location;

import android.location.LocationListener;
import android.os.Bundle;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

/**
 * Left abstract because onLocationChanged(Location), shared by both listener interfaces, is the
 * one method a subclass must supply.
 */
public abstract class BaseLocationCallback extends LocationCallback implements LocationListener,
        com.google.android.gms.location.LocationListener {

    @Override // com.google.android.gms.location.LocationCallback
    public final void onLocationAvailability(LocationAvailability locationAvailability) {

    }

    @Override // com.google.android.gms.location.LocationCallback
    public final void onLocationResult(LocationResult locationResult) {
        onLocationChanged(locationResult.getLastLocation());
    }

    @Override // android.location.LocationListener
    public final void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override // android.location.LocationListener
    public final void onProviderEnabled(String provider) {

    }

    @Override // android.location.LocationListener
    public final void onProviderDisabled(String provider) {

    }
}
