/*
 * Geocodes the params string through the PlacesStore and reports one DataResult with a status and
 * the location. Any exception from the store becomes a remote error status instead of escaping
 * run().
 */
package geocoding;

import com.cynovia.common.model.ralvetor.geolocation.GeoLocation;
import com.cynovia.mgcommon.cleanframework.result.Status;

import result.DataResult;
import stores.PlacesStore;
import usecase.UseCase;

/**
 * Finds the position of the address typed in the station search.
 */
public final class GeocodeTask extends UseCase<String, GeoLocation> {

    private final PlacesStore store;

    public GeocodeTask(PlacesStore store) {
        this.store = store;
    }

    @Override
    public void run() {
        Status.StatusBuilder status = new Status.StatusBuilder();
        // Stays null when geocode throws, so a failed result carries no location.
        GeoLocation location = null;
        try {
            location = store.geocode(params);
            status.setRemoteOk();
        } catch (Exception e) {
            status.setRemoteError(e);
        }
        notifyResult(new DataResult<>(status.build(), location));
    }
}
