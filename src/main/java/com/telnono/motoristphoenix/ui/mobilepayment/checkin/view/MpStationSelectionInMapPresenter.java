/*
 * Keeps the station of the last tapped marker and shows its name and address; confirming before
 * any known marker was tapped does nothing.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.checkin.view;

import com.google.android.gms.maps.model.Marker;
import com.cynovia.common.model.ralvetor.Station;

import java.util.Map;

/**
 * For MpStationSelectionInMapActivity: the tapped marker's station becomes the selection, and
 * confirming goes on with it.
 */
public class MpStationSelectionInMapPresenter {

    private final MpStationListener view;
    private Station selectedStation;

    public MpStationSelectionInMapPresenter(MpStationListener view) {
        this.view = view;
    }

    public void onMarkerSelected(Map<Marker, Station> markerStationMap, Marker marker) {
        // A marker missing from the map leaves the previous selection in place.
        Station station = markerStationMap.get(marker);
        if (station != null) {
            selectedStation = station;
            view.showSelectedStation(station.getName(), station.getAddress());
        }
    }

    public void confirmSelection() {
        if (selectedStation != null) {
            view.onStationSelected(selectedStation);
        }
    }
}
