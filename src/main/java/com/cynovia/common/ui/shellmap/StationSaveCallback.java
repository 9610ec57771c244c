/*
 * Finishes selecting a station that was not in the previous results. Once the search around its
 * coordinates returns, it shows the matching result, or reports the station as missing when asked
 * to.
 */
package com.cynovia.common.ui.shellmap;

import com.cynovia.common.T;
import com.cynovia.common.model.ralvetor.Station;
import com.cynovia.common.util.AlertDialogBuilder;
import callback.RefreshCallback;

import java.util.List;

final class StationSaveCallback extends RefreshCallback<List<Station>> {
    final Station station;
    final RalveTorPresenter presenter;
    final boolean showErrorIfMissing;

    StationSaveCallback(RalveTorPresenter presenter, Station station, boolean showErrorIfMissing) {
        this.presenter = presenter;
        this.station = station;
        this.showErrorIfMissing = showErrorIfMissing;
    }

    @Override
    public void onRefresh(List<Station> data) {
        // The match uses Station equality, and the copy from the new results is selected. Because
        // SearchResultCallback has already stored data in stations, selectStation now takes its
        // found branch.
        if (data.contains(station)) {
            presenter.view.updateStations(data);

            Station updatedStation = data.get(data.indexOf(station));
            RalveTorPresenter.showStation(presenter, updatedStation, showErrorIfMissing);
        } else if (showErrorIfMissing) {
            AlertDialogBuilder builder = new AlertDialogBuilder(presenter.view);
            builder.setTitle(T.generalAlerts.titleAlertUnknownError);
            builder.setMessage(T.ralveTorSaved.stationNotExist);
            builder.setSingleButton(T.generalAlerts.buttonDismiss);
            builder.setNotCancelable();
            builder.show();
        }
    }
}
