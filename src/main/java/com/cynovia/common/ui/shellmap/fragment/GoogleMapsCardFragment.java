/*
 * Map fragment for a card that shows the route to a single station, with map gestures disabled.
 * onCreate resolves the route colour and a 40dp camera padding once. showRoute waits until the
 * fragment's view has been laid out. It then redraws the station marker, decodes the route's
 * encoded points into a polyline and animates the camera to fit the station and the user's last
 * known location. clearMap here clears only the map's drawings and leaves the parent's
 * marker-to-station maps untouched.
 */
package com.cynovia.common.ui.shellmap.fragment;

import android.location.Location;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.PolylineOptions;
import com.telnono.motoristphoenix.MotoristApplication;
import com.cynovia.common.model.ralvetor.Station;
import com.cynovia.common.util.DimensionUtils;
import com.cynovia.common.util.ViewUtils;
import com.cynovia.sitibv.motorist.R;

import java.util.ArrayList;
import java.util.Collections;

import app.location.LocationProvider;

public class GoogleMapsCardFragment extends GoogleMapsFragment {

    private int routeColor;
    private int padding;

    public GoogleMapsCardFragment() {
        super();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both values come from the application context, so the fragment does not need to be
        // attached to an activity when they are resolved.
        routeColor = ContextCompat.getColor(MotoristApplication.getInstance(), R.color.station_locator_card_route);
        padding = DimensionUtils.dpToPx(MotoristApplication.getInstance(), 40.0F);
    }

    @Override
    public final void configureMap(GoogleMap googleMap) {
        super.configureMap(googleMap);
        // Runs after the parent configuration, so the card map keeps the parent's UI settings but
        // cannot be panned, zoomed or tilted.
        googleMap.getUiSettings().setAllGesturesEnabled(false);
    }

    @Override
    public final void clearMap() {
        if (map != null) {
            map.clear();
        }
    }

    public final void showRoute(final Station station) {
        View view = getView();
        // With no view, or with a dead tree observer, the request is dropped and is not retried
        // later.
        if (view != null && view.getViewTreeObserver().isAlive()) {
            // newLatLngBounds with padding needs the map view to have a size, so drawing waits
            // until after layout.
            ViewUtils.runAfterLayout(view, new Runnable() {
                @Override
                public final void run() {
                    // The checks are made at run time because the map or the route may still be
                    // missing when layout finishes; in that case nothing is drawn.
                    if (station.getRoute() != null && map != null) {
                        // Calls the overridden clearMap; showStations then calls it again before
                        // adding the single marker.
                        clearMap();
                        showStations(Collections.singletonList(station));
                        map.addPolyline(new PolylineOptions().color(routeColor).width(10)
                                .addAll(decodePolyline(station.getRoute().getPoints())));
                        frameStationAndUser(station);
                    }
                }
            });
        }
    }

    // Decodes an encoded polyline string into coordinates with five decimal places
    private static ArrayList<LatLng> decodePolyline(String encoded) {
        ArrayList<LatLng> points = new ArrayList<>();
        int index = 0;
        int latitude = 0;
        int longitude = 0;
        while (index < encoded.length()) {
            int chunk;
            int shift = 0;
            int result = 0;
            do {
                chunk = encoded.charAt(index++) - 63;
                result |= (chunk & 0x1f) << shift;
                shift += 5;
            } while (chunk >= 0x20);
            latitude += (result & 1) != 0 ? ~(result >> 1) : result >> 1;

            shift = 0;
            result = 0;
            do {
                chunk = encoded.charAt(index++) - 63;
                result |= (chunk & 0x1f) << shift;
                shift += 5;
            } while (chunk >= 0x20);
            longitude += (result & 1) != 0 ? ~(result >> 1) : result >> 1;

            points.add(new LatLng(latitude / 100000.0, longitude / 100000.0));
        }
        return points;
    }

    /**
     * The bounds always contain the station and contain the user only when a last location is
     * known; without one they cover the station's single point.
     */
    private void frameStationAndUser(Station station) {
        LatLngBounds.Builder bounds = new LatLngBounds.Builder();

        LatLng userLatLng = null;
        LocationProvider.getInstance();
        Location location = LocationProvider.getLastLocation();
        if (location != null) {
            userLatLng = new LatLng(location.getLatitude(), location.getLongitude());
        }
        if (userLatLng != null) {
            bounds.include(userLatLng);
        }
        bounds.include(new LatLng(station.getLatitude(), station.getLongitude()));
        CameraUpdate update = CameraUpdateFactory.newLatLngBounds(bounds.build(), padding);
        if (map != null) {
            try {
                // The 2000 ms animation runs with no callback, and any exception from it is
                // swallowed, so framing can silently fail.
                map.animateCamera(update, 2000, null);
            } catch (Exception ignored) {
            }
        }
    }
}
