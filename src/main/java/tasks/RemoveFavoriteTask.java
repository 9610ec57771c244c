/*
 * Clears the favourite flag of the station passed to execute, deletes it from the store and then
 * from StationRepository, and reports a status with that same station.
 */
package tasks;

import com.cynovia.common.model.ralvetor.Station;

import app.nortaren.StationStore;
import app.robbins.sync.StationRepository;

import com.cynovia.mgcommon.cleanframework.result.Status;

import result.DataResult;
import usecase.UseCase;

/**
 * Removes a station from the favourites of the user.
 */
public final class RemoveFavoriteTask extends UseCase<Station, Station> {

    private final StationStore store;

    public RemoveFavoriteTask(StationStore store) {
        this.store = store;
    }

    @Override
    public void run() {
        Status.StatusBuilder status = new Status.StatusBuilder();
        Station station = params;
        try {
            station.setFavorite(false);
            // If the store delete throws, the repository delete is skipped and the station still
            // comes back, flag already cleared, under a local error.
            store.deleteStation(station);
            StationRepository.deleteFavoriteStation(station);
            status.setLocalOk();
        } catch (Exception e) {
            status.setLocalError(e);
        }
        notifyResult(new DataResult<>(status.build(), station));
    }
}
