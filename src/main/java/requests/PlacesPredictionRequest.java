/*
 * Runs one autocomplete lookup: the typed text held in params goes to the repository, and the
 * predictions are handed on once through notifyResult, with a status telling whether the remote
 * call worked.
 */
package requests;

import com.cynovia.mgcommon.cleanframework.result.Status;
import com.telnono.motoristphoenix.service.ralvetor.google.autocomplete.PredictionWrapper;

import app.nortaren.AutocompleteRepository;
import result.DataResult;
import usecase.UseCase;

/**
 * Fetches place suggestions for the text typed in the station search bar.
 */
public final class PlacesPredictionRequest extends UseCase<String, PredictionWrapper> {

    private final AutocompleteRepository repository;

    public PlacesPredictionRequest(AutocompleteRepository repository) {
        this.repository = repository;
    }

    @Override
    public void run() {
        Status.StatusBuilder status = new Status.StatusBuilder();
        PredictionWrapper predictions = null;
        try {
            // Any exception from the repository is caught below. The result is then a remote-error
            // status with null predictions, rather than a thrown failure.
            predictions = repository.fetchPredictions(params);
            status.setRemoteOk();
        } catch (Exception e) {
            status.setRemoteError(e);
        }
        notifyResult(new DataResult<>(status.build(), predictions));
    }
}
