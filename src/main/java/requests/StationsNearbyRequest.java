package requests;

import com.cynovia.common.model.ralvetor.Station;
import com.cynovia.mgcommon.cleanframework.result.Status;

import app.nortaren.RalveTorRepository;
import app.nortaren.StationStore;
import app.ralvetor.params.ClosestStationsAroundLocationParam;
import app.station.SsoNavigator;
import result.DataResult;
import usecase.UseCase;

import java.util.List;

/**
 * Fetches the stations around a location. Stations the user saved are marked as favourites, and
 * when asked to match the address format the address is rebuilt from the station's postal
 * address with the configured format.
 */
public final class StationsNearbyRequest extends UseCase<ClosestStationsAroundLocationParam, List<Station>> {

    private final StationStore store;
    private final RalveTorRepository repository;
    private final Boolean matchAddress;

    public StationsNearbyRequest(StationStore store, RalveTorRepository repository, Boolean matchAddress) {
        this.store = store;
        this.repository = repository;
        this.matchAddress = matchAddress;
    }

    @Override
    public void run() {
        Status.StatusBuilder status = new Status.StatusBuilder();
        List<Station> stations = null;
        try {
            stations = repository.getStationsAroundLocation(params);
            status.setRemoteOk();
        } catch (Exception e) {
            status.setRemoteError(e);
        }
        if (stations != null) {
            List<Station> favorites = null;
            try {
                favorites = store.getFavoriteStations();
            } catch (Exception e) {
                // Without the stored favourites the stations are shown unmarked.
            }
            for (Station station : stations) {
                if (favorites != null) {
                    station.setFavorite(favorites.contains(station));
                }
                if (Boolean.TRUE.equals(matchAddress) && station.getLoc() != null) {
                    station.setAddress(SsoNavigator.formatAddress(station.getLoc(), station.getAddress()));
                }
            }
        }
        notifyResult(new DataResult<>(status.build(), stations));
    }
}
