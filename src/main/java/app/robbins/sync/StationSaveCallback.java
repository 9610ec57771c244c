/*
 * One-shot connectivity listener: on the next connection it calls
 * StationRepository.deleteFavoriteStation for its station, then unregisters itself so the call is
 * made once per registration.
 */
package app.robbins.sync;

import com.cynovia.common.model.ralvetor.Station;

import app.ui.util.NetworkMonitor;

final class StationSaveCallback implements NetworkMonitor.ConnectivityListener {
    final Station station;

    @Override
    public final void onConnected() {
        StationRepository.deleteFavoriteStation(this.station);
        int requestOk = OneTimeMessageSync.REQUEST_OK;
        NetworkMonitor.removeListener(this);
    }

    @Override
    public final void onDisconnected() {
    }

    StationSaveCallback(Station station) {
        this.station = station;
    }
}
