/*
 * Reads the favourite stations from the store on a worker thread and passes them to the listener
 * with a status marking the read as ok or failed.
 */
package tasks;

import com.cynovia.common.model.ralvetor.Station;
import com.cynovia.mgcommon.cleanframework.result.Status;

import app.nortaren.StationStore;
import result.DataResult;
import usecase.UseCase;

import java.util.List;

/**
 * Loads the stations the user saved as favourites.
 */
public final class LoadFavoriteStationsTask extends UseCase<Void, List<Station>> {

    private final StationStore store;

    public LoadFavoriteStationsTask(StationStore store) {
        this.store = store;
    }

    @Override
    public void run() {
        Status.StatusBuilder status = new Status.StatusBuilder();
        // Stays null when the read throws, so on failure the listener receives a null list along
        // with the local error status.
        List<Station> stations = null;
        try {
            stations = store.getFavoriteStations();
            status.setLocalOk();
        } catch (Exception e) {
            status.setLocalError(e);
        }
        notifyResult(new DataResult<>(status.build(), stations));
    }
}
