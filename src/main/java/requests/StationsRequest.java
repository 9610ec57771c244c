package requests;

import com.cynovia.common.database.dao.ralvetor.StationDao;
import com.cynovia.common.model.ralvetor.Station;
import com.cynovia.mgcommon.cleanframework.result.Status;

import app.nortaren.RalveTorRepository;
import app.nortaren.StationStore;
import app.ralvetor.params.ClosestStationsParam;
import result.DataResult;
import usecase.UseCase;

/**
 * Fetches the closest station for the given parameters and keeps it in the store as the closest
 * station. The result is that station, or null when the service has none.
 */
public final class StationsRequest extends UseCase<ClosestStationsParam, Station> {

    private final StationStore store;
    private final RalveTorRepository repository;

    public StationsRequest(StationStore store, RalveTorRepository repository) {
        this.store = store;
        this.repository = repository;
    }

    @Override
    public void run() {
        Status.StatusBuilder status = new Status.StatusBuilder();
        Station closest = null;
        try {
            closest = repository.getClosestStation(params);
            if (closest != null) {
                closest.setClosest(true);
                Station stored = new StationDao().selectByIdAndFavorite(closest.getId());
                if (stored != null) {
                    closest.setFavorite(true);
                    closest.setManualCheckIn(stored.getManualCheckIn());
                }
                store.saveStation(closest);
            }
            status.setRemoteOk();
        } catch (Exception e) {
            status.setRemoteError(e);
        }
        notifyResult(new DataResult<>(status.build(), closest));
    }
}
