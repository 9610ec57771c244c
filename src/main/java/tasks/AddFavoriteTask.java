/*
 * Sets the favourite and manual check-in flags on the station passed to execute, saves it to the
 * store and then to StationRepository, and reports a status together with that same station.
 */
package tasks;

import com.cynovia.common.model.ralvetor.Station;

import app.nortaren.StationStore;
import app.robbins.sync.StationRepository;

import com.cynovia.mgcommon.cleanframework.result.Status;

import result.DataResult;
import usecase.UseCase;

/**
 * Saves a station as a favourite of the user, with its manual check-in flag.
 */
public final class AddFavoriteTask extends UseCase<Station, Station> {

    private final StationStore store;
    private final boolean manualCheckIn;

    public AddFavoriteTask(StationStore store, boolean manualCheckIn) {
        this.store = store;
        this.manualCheckIn = manualCheckIn;
    }

    @Override
    public void run() {
        Status.StatusBuilder status = new Status.StatusBuilder();
        Station station = params;
        try {
            station.setFavorite(true);
            station.setManualCheckIn(manualCheckIn);
            // The flags are set before either save so both stores receive them; if saveStation
            // throws, the repository save is skipped and a local error is reported.
            store.saveStation(station);
            StationRepository.saveFavoriteStation(station);
            status.setLocalOk();
        } catch (Exception e) {
            status.setLocalError(e);
        }
        notifyResult(new DataResult<>(status.build(), station));
    }
}
