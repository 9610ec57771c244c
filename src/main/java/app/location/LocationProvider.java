package app.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.ListenerHolders;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.api.internal.zabe;
import com.google.android.gms.internal.location.zzbc;
import com.google.android.gms.internal.location.zzbe;
import com.google.android.gms.internal.location.zzbp;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;
import com.telnono.motoristphoenix.MotoristApplication;

public final class LocationProvider {
    protected static LocationManager locationManager;
    protected static zzbp fusedClient;
    protected static LocationProvider instance;
    private static zabe apiClient;

    /**
     * Built lazily on first use and then reused. One ConnectionCallbacks object is registered for
     * both the connection and failure interfaces.
     */
    public static GoogleApiClient getApiClient() {
        if (apiClient == null) {
            ConnectionCallbacks connectionCallbacks = new ConnectionCallbacks();
            GoogleApiClient.Builder builder = new GoogleApiClient.Builder(MotoristApplication.getInstance());
            builder.b(connectionCallbacks);
            builder.c(connectionCallbacks);
            builder.a(LocationServices.a);
            apiClient = builder.d();
        }
        return apiClient;
    }

    public static LocationProvider getInstance() {
        if (instance == null) {
            instance = new LocationProvider();
        }
        return instance;
    }

    /**
     * Returns null when the permission check is not 0 or the fused lookup throws. Otherwise the
     * passive LocationManager fix is returned, which may itself be null.
     */
    public static Location getLastLocation() {
        if (androidx.core.content.a_2.a(MotoristApplication.getInstance(), "android.permission.ACCESS_FINE_LOCATION") != 0) {
            return null;
        }
        if (getApiClient().h()) {
            try {
                GoogleApi client = fusedClient;
                client.getClass();
                TaskApiCall.Builder builder = TaskApiCall.a();
                builder.b(zzbe.a);
                builder.e();
                Task task = client.g(builder.a());
                // Wait briefly for the last known location to become available
                for (int i = 0; i < 5 && !task.l(); i++) {
                    try {
                        Thread.sleep(5);
                    } catch (InterruptedException ignored) {
                    }
                }
                // The result is read even if l() never turned true within the 5 × 5 ms (about 25
                // ms) wait. Any exception here yields null.
                return (Location) task.i();
            } catch (Exception e) {
                return null;
            }
        }
        // The passive provider only reports fixes other requests have already obtained.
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
     * Must run before the fused path is used, since fusedClient stays null until here.
     */
    public static void initialize() {
        getApiClient().d();
        MotoristApplication application = MotoristApplication.getInstance();
        Api<Api.ApiOptions.NoOptions> api = LocationServices.a;
        fusedClient = new zzbp(application);
    }

    public static void requestLocationUpdates(float minDistance, long interval, long fastestInterval, BaseLocationCallback baseLocationCallback) {
        if (androidx.core.content.a_2.a(MotoristApplication.getInstance(), "android.permission.ACCESS_FINE_LOCATION") != 0) {
            return;
        }
        if (getApiClient().h()) {
            zzbp client = fusedClient;
            LocationRequest request = LocationRequest.q0();
            request.D0(interval);
            // Zero or negative values leave the request's defaults in place.
            if (fastestInterval > 0) {
                request.C0(fastestInterval);
            }
            request.E0(100);
            if (minDistance > 0.0f) {
                request.F0(minDistance);
            }
            client.o(request, baseLocationCallback);
        } else {
            // Registers with both the network and GPS providers, catching each failure separately
            // so a missing provider doesn't block the other. minDistance and the intervals are not
            // applied on this path.
            try {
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
     * Removal reaches the path the listener was added on only while that test gives the same
     * answer.
     */
    public static void removeLocationUpdates(BaseLocationCallback baseLocationCallback) {
        if (androidx.core.content.a_2.a(MotoristApplication.getInstance(), "android.permission.ACCESS_FINE_LOCATION") != 0) {
            return;
        }
        if (getApiClient().h()) {
            GoogleApi client = fusedClient;
            client.getClass();
            client.i(ListenerHolders.c(baseLocationCallback, "LocationCallback"), 2418).f(Runnable::run, zzbc.a);
        } else {
            getLocationManager().removeUpdates(baseLocationCallback);
        }
    }

    protected LocationProvider() {
    }

    private static final class ConnectionCallbacks implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
        ConnectionCallbacks() {
        }

        @Override
        public final void onConnectionSuspended(int i) {
        }

        @Override
        public final void onConnectionFailed(ConnectionResult connectionResult) {
        }

        /**
         * On connect, notifies listeners waiting on location permission.
         */
        @Override
        public final void onConnected(Bundle bundle) {
            PermissionLocationNotifier.notifyListeners();
        }
    }
}
