/*
 * Looks up the fuel price list for the station id in params through the repository and reports it
 * once through notifyResult, with a remote-ok or remote-error status.
 */
package requests;

import com.cynovia.mgcommon.cleanframework.result.Status;
import com.telnono.motoristphoenix.service.ralvetor.fuel.FuelWrapper;

import app.nortaren.FuelPriceRepository;
import result.DataResult;
import usecase.UseCase;

/**
 * Fetches the fuel price list of the station with the given id.
 */
public final class StationByIdRequest extends UseCase<String, FuelWrapper> {

    private final FuelPriceRepository repository;

    public StationByIdRequest(FuelPriceRepository repository) {
        this.repository = repository;
    }

    @Override
    public void run() {
        Status.StatusBuilder status = new Status.StatusBuilder();
        FuelWrapper prices = null;
        try {
            prices = repository.fetchPrileZa(params);
            status.setRemoteOk();
        } catch (Exception e) {
            status.setRemoteError(e);
        }
        // Sent on both paths; after an exception prices is still null.
        notifyResult(new DataResult<>(status.build(), prices));
    }
}
