package location;

import android.location.Location;

import app.location.BaseLocationCallback;
import app.location.LocationProvider;
import daldenia.LocationCheckin;
import listeners.ListenerHost;

import java.util.ArrayList;
import java.util.List;

/**
 * Automatic check-in at a nearby station: keeps the registered listeners and either checks in
 * from the last known location or asks for one fresh location first.
 */
public final class CheckinManager {

    private static final List<ListenerHost.Listener> LISTENERS = new ArrayList<>();

    private CheckinManager() {
    }

    public static synchronized void addListener(ListenerHost.Listener listener) {
        if (!LISTENERS.contains(listener)) {
            LISTENERS.add(listener);
        }
    }

    public static synchronized List<ListenerHost.Listener> getListeners() {
        return new ArrayList<>(LISTENERS);
    }

    /** Registers the listener and checks in from the current location. */
    public static void start(ListenerHost.Listener listener) {
        addListener(listener);
        checkIn();
    }

    /** Checks in at the closest station when the last known location is inside its radius. */
    public static void checkIn() {
        LocationCheckin.getInstance().checkIn(LocationProvider.getLastLocation(), null);
    }

    /**
     * Asks for one location update so the last known location is fresh; the update is dropped
     * once it arrived.
     */
    public static void requestLocation() {
        LocationProvider.requestLocationUpdates(0.0f, 0, 0, new BaseLocationCallback() {
            @Override
            public void onLocationChanged(Location location) {
                LocationProvider.removeLocationUpdates(this);
            }
        });
    }
}
