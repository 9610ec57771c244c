/*
 * Map-screen callbacks; the last three have the same signatures as
 * MpStationMapFragment.MapListener.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.checkin.view;

import com.cynovia.common.model.ralvetor.Station;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.Marker;
import java.util.Map;

/**
 * Callbacks MpStationSelectionInMapActivity receives.
 */
public interface MpStationListener {

    /**
     * Called by MpStationSelectionInMapPresenter.confirmSelection with the station last chosen.
     */
    void onStationSelected(Station selectedStation);

    /**
     * Receives the name and address of a tapped marker's station.
     */
    void showSelectedStation(String stationName, String address);

    boolean onMarkerClicked(Map<Marker, Station> markerStationMap, Marker newMarker);

    /**
     * The returned options are drawn in place of the default circle.
     */
    CircleOptions onCircleOptions(CircleOptions defaultCircleOptions);

    CameraUpdate onCameraUpdate(CameraUpdate update);
}
