/*
 * Connectivity listener registered after a retryable favorite-station failure. On the next
 * connection it calls StationRepository.saveFavoriteStation for the held station, then removes
 * itself.
 */
package app.robbins.sync;

import app.ui.util.NetworkMonitor;
import com.cynovia.common.model.ralvetor.Station;

final class StationFavoriteCallback implements NetworkMonitor.ConnectivityListener {
    final Station station;

    @Override
    public void onConnected() {
        StationRepository.saveFavoriteStation(station);
        NetworkMonitor.removeListener(this);
    }

    @Override
    public void onDisconnected() {
    }

    StationFavoriteCallback(Station station) {
        this.station = station;
    }
}
