/*
 * Static entry point for location. initialize() connects a lazily built Play services client and
 * creates the fused client. Later calls use the fused provider while that client is connected and
 * fall back to the platform LocationManager otherwise. Each public query first requires
 * ACCESS_FINE_LOCATION, and without it returns null or does nothing. When the client connects,
 * PermissionLocationNotifier is told; all state is static.
 */
package app.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;
import com.telnono.motoristphoenix.MotoristApplication;

public final class LocationProvider {
    protected static LocationManager locationManager;
    protected static FusedLocationProviderClient fusedClient;
    protected static LocationProvider instance;
    private static GoogleApiClient apiClient;

    /**
     * Built once on the application context, with one object serving as both connection and
     * failure callback; connect() is not called here, so isConnected() stays false until
     * initialize() has run and the connection completes.
     */
    public static GoogleApiClient getApiClient() {
        if (apiClient == null) {
            ConnectionCallbacks connectionCallbacks = new ConnectionCallbacks();
            GoogleApiClient.Builder builder = new GoogleApiClient.Builder(MotoristApplication.getInstance());
            builder.addConnectionCallbacks(connectionCallbacks);
            builder.addOnConnectionFailedListener(connectionCallbacks);
            builder.addApi(LocationServices.API);
            apiClient = builder.build();
        }
        return apiClient;
    }

    /**
     * The instance carries no fields; callers reach the static methods through it, and it is
     * created lazily without synchronization.
     */
    public static LocationProvider getInstance() {
        if (instance == null) {
            instance = new LocationProvider();
        }
        return instance;
    }

    public static Location getLastLocation() {
        // checkSelfPermission returns 0 (PERMISSION_GRANTED) only when granted; any other result
        // means there is no fine-location permission, so null is returned.
        if (ContextCompat.checkSelfPermission(MotoristApplication.getInstance(), "android.permission.ACCESS_FINE_LOCATION") != 0) {
            return null;
        }
        if (getApiClient().isConnected()) {
            try {
                FusedLocationProviderClient client = fusedClient;
                // Throws NullPointerException while fusedClient is still null, which the catch
                // below turns into a null result.
                client.getClass();
                Task<Location> task = client.getLastLocation();
                // Wait briefly for the last known location to become available
                for (int i = 0; i < 5 && !task.isComplete(); i++) {
                    try {
                        // Sleeps on the calling thread. An interrupt is swallowed without
                        // restoring the flag, so the loop simply moves on to its next round.
                        Thread.sleep(5);
                    } catch (InterruptedException ignored) {
                    }
                }
                // The result is read only if isComplete() turned true within the 5 × 5 ms (about 25
                // ms) wait; otherwise the passive fallback below is used. Any exception here yields null.
                if (task.isComplete()) {
                    // May be null when no fix is cached; it is returned as is, with no fallback. A
                    // failed task makes getResult throw, which the catch turns into null.
                    return task.getResult();
                }
            } catch (Exception e) {
                return null;
            }
        }
        // Reached when the client is not connected or the fused task did not complete in time; the
        // passive provider gives the last fix any provider recorded, or null.
        return ((LocationManager) MotoristApplication.getInstance().getSystemService(Context.LOCATION_SERVICE))
                .getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
    }

    private static LocationManager getLocationManager() {
        if (locationManager == null) {
            locationManager = (LocationManager) MotoristApplication.getInstance().getSystemService(Context.LOCATION_SERVICE);
        }
        return locationManager;
    }

    /**
     * Must run before the fused paths can be used. connect() is asynchronous, so requests keep
     * taking the LocationManager branch until onConnected fires.
     */
    public static void initialize() {
        getApiClient().connect();
        MotoristApplication application = MotoristApplication.getInstance();
        fusedClient = LocationServices.getFusedLocationProviderClient(application);
    }

    /**
     * minDistance is in metres; interval and fastestInterval are in milliseconds.
     */
    public static void requestLocationUpdates(float minDistance, long interval, long fastestInterval, BaseLocationCallback baseLocationCallback) {
        if (ContextCompat.checkSelfPermission(MotoristApplication.getInstance(), "android.permission.ACCESS_FINE_LOCATION") != 0) {
            return;
        }
        if (getApiClient().isConnected()) {
            FusedLocationProviderClient client = fusedClient;
            LocationRequest request = LocationRequest.create();
            request.setInterval(interval);
            // A fastestInterval of zero or less leaves the library default in place; likewise a
            // minDistance of 0 below adds no displacement filter.
            if (fastestInterval > 0) {
                request.setFastestInterval(fastestInterval);
            }
            request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            if (minDistance > 0.0f) {
                request.setSmallestDisplacement(minDistance);
            }
            // Results are delivered on the main looper regardless of the calling thread.
            client.requestLocationUpdates(request, baseLocationCallback, Looper.getMainLooper());
        } else {
            try {
                // The fallback registers network and then GPS with 0 ms and 0 m, so the request's
                // distance and interval do not apply. Each failure is swallowed separately, so a
                // missing provider does not block the other one.
                getLocationManager().requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0.0f, baseLocationCallback);
            } catch (Exception ignored) {
            }
            try {
                getLocationManager().requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0.0f, baseLocationCallback);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Chooses the fused or LocationManager path with the same test as requestLocationUpdates.
     * LocationManager registrations are removed on either path; fused removal is reached only
     * while the client is connected.
     */
    public static void removeLocationUpdates(BaseLocationCallback baseLocationCallback) {
        if (ContextCompat.checkSelfPermission(MotoristApplication.getInstance(), "android.permission.ACCESS_FINE_LOCATION") != 0) {
            return;
        }
        if (getApiClient().isConnected()) {
            FusedLocationProviderClient client = fusedClient;
            client.getClass();
            client.removeLocationUpdates(baseLocationCallback);
        }
        // Runs on either path, so a callback registered while disconnected is also removed after
        // the client has connected.
        getLocationManager().removeUpdates(baseLocationCallback);
    }

    protected LocationProvider() {
    }

    /**
     * Only onConnected acts; suspension and failure are ignored, leaving requests on the
     * LocationManager path.
     */
    private static final class ConnectionCallbacks implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
        ConnectionCallbacks() {
        }

        @Override
        public final void onConnectionSuspended(int i) {
        }

        @Override
        public final void onConnectionFailed(ConnectionResult connectionResult) {
        }

        @Override
        public final void onConnected(Bundle bundle) {
            // notifyListeners itself returns early when fine-location permission is missing.
            PermissionLocationNotifier.notifyListeners();
        }
    }
}
