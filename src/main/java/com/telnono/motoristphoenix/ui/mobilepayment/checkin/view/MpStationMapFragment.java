/*
 * Google Maps fragment that reads its stations from the arguments once the map is ready. It places
 * a marker and a check-in-radius circle for each station and centres the camera between them all.
 * Marker taps are forwarded together with markerStations, which maps each marker back to its
 * station. A listener set before the map is ready may replace each circle's options and the camera
 * update.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.checkin.view;

import android.graphics.Color;
import android.os.Bundle;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.cynovia.common.model.ralvetor.Station;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import config.AppConfig;

/**
 * Map of the payment stations in range: one marker a station and a circle of the check-in
 * radius around each. The listener may change the circle and the camera, and is told of marker
 * taps.
 */
public class MpStationMapFragment extends MapFragment implements OnMapReadyCallback {

    /** What the map screen hears from the map. */
    public interface MapListener {
        boolean onMarkerClicked(Map<Marker, Station> markerStationMap, Marker newMarker);

        CircleOptions onCircleOptions(CircleOptions defaultCircleOptions);

        CameraUpdate onCameraUpdate(CameraUpdate update);
    }

    /**
     * Bundle key under which newInstance stores the station list and onMapReady reads it.
     */
    private static final String STATIONS_KEY = "stations";

    /**
     * Filled in onMapReady; the same map is handed to the listener on every tap.
     */
    private final Map<Marker, Station> markerStations = new HashMap<>();
    private MapListener listener;

    /**
     * The stations travel in the arguments bundle, so a recreated fragment still has them.
     */
    public static MpStationMapFragment newInstance(ArrayList<Station> stations) {
        MpStationMapFragment fragment = new MpStationMapFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(STATIONS_KEY, stations);
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(MapListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onMapReady runs later, once the map is available; the listener must be set by then to
        // shape circles and camera.
        getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap map) {
        List<Station> stations = getArguments() == null ? null : getArguments().<Station>getParcelableArrayList(STATIONS_KEY);
        // No stations means no markers, no camera move and no tap handler.
        if (stations == null || stations.isEmpty()) {
            return;
        }
        // A null check-in radius gives circles of radius 0.
        Number radius = AppConfig.getConfig().getMobilePayments().getCheckInRadius();
        LatLngBounds.Builder bounds = new LatLngBounds.Builder();
        for (Station station : stations) {
            LatLng position = new LatLng(station.getLatitude(), station.getLongitude());
            Marker marker = map.addMarker(new MarkerOptions().position(position).title(station.getName()));
            markerStations.put(marker, station);
            bounds.include(position);
            CircleOptions circle = new CircleOptions().center(position)
                    .radius(radius == null ? 0 : radius.doubleValue())
                    .strokeColor(Color.GRAY);
            // Without a listener the grey default circle is drawn.
            map.addCircle(listener == null ? circle : listener.onCircleOptions(circle));
        }
        // Centre of the box around all stations at a fixed zoom of 17: stations at latitude 52.0
        // and 52.2 centre on 52.1.
        CameraUpdate update = CameraUpdateFactory.newLatLngZoom(bounds.build().getCenter(), 17f);
        map.moveCamera(listener == null ? update : listener.onCameraUpdate(update));
        map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Returning false without a listener lets the map do its default tap behaviour.
                return listener != null && listener.onMarkerClicked(markerStations, marker);
            }
        });
    }
}
