/*
 * Drives the station-choice screen. loadStations tracks the screen and hands the list to the
 * activity. selectStation rewrites the shared in-range list so the picked station comes first,
 * then starts the pump-number screen for it. A null list becomes empty, so the view never receives
 * null.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.checkin.presenter;

import com.telnono.motoristphoenix.business.mpp.MppBusiness;
import com.telnono.motoristphoenix.ui.mobilepayment.checkin.view.MpFillUpEnterPumpActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.checkin.view.MpMultipleStationSelectionActivity;
import com.cynovia.common.model.ralvetor.Station;

import java.util.ArrayList;
import java.util.List;

/**
 * For MpMultipleStationSelectionActivity: shows the stations in range and goes on with the one
 * the user picks, which becomes the station of the fill-up, to the pump number.
 */
public class MpMultipleStationSelectionPresenter {

    private final MpMultipleStationSelectionActivity view;
    private final List<Station> stations;

    public MpMultipleStationSelectionPresenter(MpMultipleStationSelectionActivity view, List<Station> stations) {
        this.view = view;
        this.stations = stations == null ? new ArrayList<Station>() : stations;
    }

    public void loadStations() {
        MpMultipleStationSelectionActivity.trackScreen();
        view.showStations(stations);
    }

    public void selectStation(Station station) {
        // Comparison is by reference and the others keep their order: from [A, B, C], picking B
        // gives [B, A, C].
        List<Station> ordered = new ArrayList<>();
        ordered.add(station);
        for (Station other : stations) {
            if (other != station) {
                ordered.add(other);
            }
        }
        // Replaces the in-range list held by MppBusiness before the pump screen opens.
        MppBusiness.setStationsInRange(ordered);
        MpFillUpEnterPumpActivity.start(view, MppBusiness.getSelectedPaymentValue(), station, true, 201, true,
                MppBusiness.getAnalyticsLabel());
    }

    public void handleBack() {
        view.finish();
    }
}
