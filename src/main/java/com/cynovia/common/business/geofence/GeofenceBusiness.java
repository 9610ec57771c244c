/*
 * Singleton that replaces the app's dwell geofences with ones around nearby payment stations.
 * refreshGeofences checks its preconditions, asks ClosestStationService for stations around the
 * location, keeps those with a payment id and coordinates, and hands them to setGeofences.
 * setGeofences removes the geofences registered under its PendingIntent, then adds one circular
 * dwell geofence per kept station. The listener, if any, learns how many stations were kept.
 */
package com.cynovia.common.business.geofence;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;

import androidx.core.content.ContextCompat;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.telnono.motoristphoenix.MotoristApplication;
import com.telnono.motoristphoenix.business.ralvetor.ClosestStationService;
import com.cynovia.common.model.ralvetor.Station;
import com.cynovia.mgcommon.core.callback.ResponseCallback;
import com.cynovia.mgcommon.core.listener.ResultListener;

import java.util.ArrayList;
import java.util.List;

import app.ralvetor.params.ClosestStationsAroundLocationParam;
import config.AppConfig;

/**
 * Keeps a geofence around each payment station near the user, so that lingering at one
 * (GeofenceTransitionsIntentService, dwell) can offer the fill-up. Refreshing replaces the
 * geofences with those of the stations around the given location.
 */
public final class GeofenceBusiness {

    /**
     * The cap on stations passed to the station search.
     */
    private static final int STATION_LIMIT = 20;
    /**
     * Loitering delay of 60000 ms: the user must stay one minute inside a region before a dwell
     * transition fires.
     */
    private static final int DWELL_DELAY_MS = 60000;
    private static final GeofenceBusiness INSTANCE = new GeofenceBusiness();

    private GeofenceBusiness() {
    }

    public static GeofenceBusiness getInstance() {
        return INSTANCE;
    }

    /**
     * @param listener told the number of geofences set; may be null
     */
    public void refreshGeofences(final Location location, final ResultListener listener) {
        final Context context = MotoristApplication.getInstance();
        // Any failed check returns without calling the listener and without touching the geofences
        // already registered.
        if (location == null || context == null || AppConfig.getConfig() == null || AppConfig.getConfig().getMobilePayments() == null
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        ClosestStationsAroundLocationParam request = new ClosestStationsAroundLocationParam(location.getLatitude(), location.getLongitude(),
                location, AppConfig.getConfig().getRalveTor().getSearchRadius(), STATION_LIMIT);
        // Only onSuccess is overridden here, so on a failed search the listener is not told and
        // the old geofences stay.
        ClosestStationService.getInstance().findClosestStations(request, new ResponseCallback<List<Station>>() {
            @Override
            public void onSuccess(List<Station> stations) {
                List<Station> paymentStations = new ArrayList<>();
                // A null list counts as empty, which still reaches setGeofences and so clears the
                // old geofences.
                if (stations != null) {
                    for (Station station : stations) {
                        // A geofence needs a position and a payment station, so both are required;
                        // for example 20 stations with 5 lacking a payment id leave 15 geofences
                        // and the listener receives 15.
                        if (station.getMppStationId() != null && station.getLatitude() != null && station.getLongitude() != null) {
                            paymentStations.add(station);
                        }
                    }
                }
                setGeofences(context, paymentStations);
                if (listener != null) {
                    listener.onResult(paymentStations.size());
                }
            }
        }, false);
    }

    private void setGeofences(Context context, List<Station> stations) {
        GeofencingClient client = LocationServices.getGeofencingClient(context);
        // The same request code, target class and FLAG_UPDATE_CURRENT yield a matching
        // PendingIntent on every refresh, which is what lets removeGeofences find the previous
        // refresh's geofences; FLAG_MUTABLE lets location services add the transition data to the
        // intent.
        PendingIntent pendingIntent = PendingIntent.getService(context, GeofenceTransitionsIntentService.DEFAULT_REQUEST_CODE,
                new Intent(context, GeofenceTransitionsIntentService.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        // Removing first drops geofences of stations no longer nearby; with an empty list the
        // method stops here, leaving none registered.
        client.removeGeofences(pendingIntent);
        if (stations.isEmpty()) {
            return;
        }
        // Null check-in radius falls back to 300 metres, the unit setCircularRegion uses.
        Long radius = AppConfig.getConfig().getMobilePayments().getCheckInRadius();
        List<Geofence> geofences = new ArrayList<>();
        for (Station station : stations) {
            // The request id is the station id, so a transition event names the station it belongs
            // to.
            geofences.add(new Geofence.Builder()
                    .setRequestId(station.getId())
                    .setCircularRegion(station.getLatitude(), station.getLongitude(), radius == null ? 300f : radius.floatValue())
                    .setExpirationDuration(Geofence.NEVER_EXPIRE)
                    .setLoiteringDelay(DWELL_DELAY_MS)
                    .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_DWELL)
                    .build());
        }
        // INITIAL_TRIGGER_DWELL makes a user already inside a region get a dwell event after the
        // loitering delay, not only on later entries.
        GeofencingRequest geofencingRequest = new GeofencingRequest.Builder()
                .setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_DWELL)
                .addGeofences(geofences)
                .build();
        try {
            client.addGeofences(geofencingRequest, pendingIntent);
        } catch (SecurityException e) {
            // the permission was withdrawn meanwhile; no geofences then
        }
    }
}
