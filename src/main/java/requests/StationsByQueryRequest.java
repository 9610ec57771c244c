/*
 * Asks the repository for the stations of the offer described by params and reports the list once
 * through notifyResult.
 */
package requests;

import com.cynovia.common.model.ralvetor.Station;
import com.cynovia.mgcommon.cleanframework.result.Status;

import app.nortaren.RalveTorRepository;
import app.ralvetor.params.OfferStationsParam;
import result.DataResult;
import usecase.UseCase;

import java.util.List;

/**
 * Fetches the stations that take part in an offer around a location.
 */
public final class StationsByQueryRequest extends UseCase<OfferStationsParam, List<Station>> {

    private final RalveTorRepository repository;

    public StationsByQueryRequest(RalveTorRepository repository) {
        this.repository = repository;
    }

    @Override
    public void run() {
        Status.StatusBuilder status = new Status.StatusBuilder();
        List<Station> stations = null;
        try {
            // An exception here leaves stations null and marks the status as a remote error
            // instead of ok, so the status, not the list, tells whether the call worked.
            stations = repository.getShops(params);
            status.setRemoteOk();
        } catch (Exception e) {
            status.setRemoteError(e);
        }
        notifyResult(new DataResult<>(status.build(), stations));
    }
}
