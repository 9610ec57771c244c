/*
 * Map fragment that asks for its GoogleMap once the activity exists and shows stations as markers.
 * It keeps two HashMaps, marker to station and station to marker, which are filled and cleared
 * together so that taps and selection can find the counterpart object. When the map is ready it
 * configures the UI and moves to the user's last location. It also reports camera-idle bounds and
 * tapped markers to the listener and asks it to retry the location search. The listener is cast to
 * RalveTorPresenter at every use. Most public methods check map for null because they can be
 * called before onMapReady.
 */
package com.cynovia.common.ui.shellmap.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.cynovia.common.model.ralvetor.Station;
import com.cynovia.common.ui.shellmap.RalveTorPresenter;
import com.cynovia.mgcommon.ui.customview.MGTextView;

import java.util.HashMap;
import java.util.List;

import app.location.LocationProvider;
import markers.MarkerIcons;

public class GoogleMapsFragment extends SupportMapFragment implements OnMapReadyCallback {

    /**
     * Null until onMapReady; subclasses read it directly.
     */
    protected GoogleMap map;
    private HashMap<Marker, Station> markerStations = new HashMap<>();
    private HashMap<Station, Marker> stationMarkers = new HashMap<>();
    /**
     * Declared as MapListener but cast to RalveTorPresenter wherever it is used; setListener only
     * accepts a RalveTorPresenter.
     */
    private MapListener listener;

    /**
     * Remembered so that the next selectStation can put this station's marker back to its
     * unselected icon.
     */
    private Station selectedStation;

    public GoogleMapsFragment() {
        super();
    }

    @Override
    public final void onMapReady(final GoogleMap googleMap) {
        this.map = googleMap;
        configureMap(googleMap);

        map.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
            @Override
            public final void onCameraIdle() {
                if (GoogleMapsFragment.this.listener != null) {
                    // The zero-size fallback bounds are only used if the map is null when the
                    // camera goes idle.
                    LatLngBounds bounds = map != null ? map.getProjection().getVisibleRegion().latLngBounds
                            : new LatLngBounds(new LatLng(0.0, 0.0), new LatLng(0.0, 0.0));
                    ((RalveTorPresenter) GoogleMapsFragment.this.listener).onMapBoundsChanged(bounds);
                }
            }
        });

        map.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
            @Override
            public final View getInfoWindow(Marker marker) {
                // The station can be null for a marker that showStations did not add, because
                // markerStations.get returns null for unknown keys.
                if (GoogleMapsFragment.this.listener != null) {
                    ((RalveTorPresenter) GoogleMapsFragment.this.listener).showStationDetails(markerStations.get(marker));
                }

                // An empty view is returned; the listener shows the station details
                return new MGTextView(getActivity());
            }

            @Override
            public final View getInfoContents(Marker marker) {
                // The Maps API consults this only when getInfoWindow returns null.
                return null;
            }
        });

        // The camera starts at the last known location, at zoom 12, before the presenter retries
        // its search.
        moveToUserLocation();
        if (listener != null) {
            ((RalveTorPresenter) listener).retryLocationSearch();
        }
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onMapReady runs later with the map; until then map stays null and map-dependent calls do
        // nothing.
        getMapAsync(this);
    }

    public final void showStations(final List<Station> stationList) {
        // Stations passed before the map is ready are discarded, not queued.
        if (map == null) {
            return;
        }

        // Dispatched virtually, so in a subclass that overrides clearMap the marker maps may not
        // be emptied here.
        clearMap();
        for (Station station : stationList) {
            Marker marker = map.addMarker(new MarkerOptions()
                    .position(new LatLng(station.getLatitude(), station.getLongitude()))
                    .icon(BitmapDescriptorFactory.fromResource(MarkerIcons.getMarkerIcon(station, false)))
                    .zIndex(1.0F));

            // Stations are HashMap keys, so equal stations share one entry in stationMarkers and
            // only the last one's marker is found.
            markerStations.put(marker, station);
            stationMarkers.put(station, marker);
        }
    }

    public void clearMap() {
        markerStations.clear();
        stationMarkers.clear();

        if (map != null) {
            map.clear();
        }
    }

    public final void moveToUserLocation() {
        LocationProvider.getInstance();
        Location location = LocationProvider.getLastLocation();
        if (location != null && map != null) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 12.0F));
        }
    }

    /**
     * Overridable hook called from onMapReady. setMyLocationEnabled is only called once
     * fine-location permission is granted, because the Maps API throws a SecurityException without
     * it; getActivity must be non-null here.
     */
    public void configureMap(GoogleMap googleMap) {
        if (googleMap.getUiSettings() != null) {
            googleMap.getUiSettings().setMapToolbarEnabled(false);
            googleMap.getUiSettings().setMyLocationButtonEnabled(false);
            googleMap.getUiSettings().setCompassEnabled(false);
            googleMap.getUiSettings().setIndoorLevelPickerEnabled(false);
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                googleMap.setMyLocationEnabled(true);
            }
        }
    }

    public final void setMapPadding(int paddingStart, int paddingTop) {
        if (map != null) {
            // Only the start and top are padded; end and bottom stay 0.
            map.setPadding(paddingStart, paddingTop, 0, 0);
        }
    }

    public final void animateCameraTo(LatLng latLng) {

        if (map != null) {
            // Keeps the current zoom and only recentres the camera.
            CameraUpdate update = CameraUpdateFactory.newLatLngZoom(latLng, map.getCameraPosition().zoom);

            if (map != null) {
                try {
                    map.animateCamera(update, 2000, null);
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * Order matters: the previous marker is reset first, then the new one is highlighted.
     * Selecting the same station again therefore ends with the selected icon. A station that has
     * no marker is still stored as the selection, and the camera still moves to it.
     */
    public final void selectStation(Station station) {
        Marker lastMarker;
        Station lastStation = selectedStation;

        if (map != null) {
            //Refresh last selected marker
            if (lastStation != null) {
                lastMarker = stationMarkers.get(lastStation);
                if (lastMarker != null) {
                    // selectedStation is still the previous station at this point, because it is
                    // reassigned only after both icon updates.
                    lastMarker.setIcon(BitmapDescriptorFactory.fromResource(MarkerIcons.getMarkerIcon(selectedStation, false)));
                    lastMarker.hideInfoWindow();
                }
            }

            //refresh current marker selection
            if (station != null) {
                lastMarker = stationMarkers.get(station);
                if (lastMarker != null) {
                    lastMarker.setIcon(BitmapDescriptorFactory.fromResource(MarkerIcons.getMarkerIcon(station, true)));
                    lastMarker.hideInfoWindow();
                }
            }
        }

        selectedStation = station;

        if (map != null && station != null) {
            // A null station only clears the selection and leaves the camera where it is.
            LatLng stationCoordinates = new LatLng(station.getLatitude(), station.getLongitude());
            CameraUpdate update = CameraUpdateFactory.newLatLngZoom(stationCoordinates, map.getCameraPosition().zoom);
            try {
                // Any exception from the animation is swallowed.
                map.animateCamera(update, 2000, null);
            } catch (Exception ignored) {
            }
        }
    }

    public final void refreshMarker(Station station) {
        // Always applies the selected icon, whether or not this station is the current selection;
        // stations without a marker are ignored.
        Marker marker = stationMarkers.get(station);
        if (marker != null) {
            marker.setIcon(BitmapDescriptorFactory.fromResource(MarkerIcons.getMarkerIcon(station, true)));
            marker.hideInfoWindow();
        }
    }

    public final LatLng getCameraTarget() {
        // Before the map is ready (or where no map renders) the camera stands where
        // moveToUserLocation would put it: at the device's last location, else at 0,0.
        Location location = map == null ? LocationProvider.getLastLocation() : null;
        if (location != null) {
            return new LatLng(location.getLatitude(), location.getLongitude());
        }
        return map != null ? map.getCameraPosition().target : new LatLng(0.0, 0.0);
    }

    public final void setListener(RalveTorPresenter ralveTorPresenter) {
        listener = ralveTorPresenter;
    }

    /**
     * Empty marker type; every callback reaches the presenter through a cast.
     */
    public interface MapListener {
    }
}
