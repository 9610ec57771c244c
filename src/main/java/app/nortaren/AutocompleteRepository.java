/*
 * Runs a place autocomplete search synchronously on the calling thread. PlacesAutocompleteRequest
 * supplies the URL and params for the input, and NetworkApi builds a RalveTorApi client from them.
 * A 2xx reply returns the PredictionWrapper; any other status throws HttpException.
 */
package app.nortaren;

import app.api.ApiProvider;
import places.autocomplete.PlacesAutocompleteRequest;
import retrofit2.HttpException;
import com.telnono.motoristphoenix.service.ralvetor.RalveTorApi;
import com.telnono.motoristphoenix.service.ralvetor.google.autocomplete.PredictionWrapper;
import com.cynovia.mgcommon.cleanframework.network.NetworkApi;

import java.io.IOException;

import retrofit2.Response;

public final class AutocompleteRepository {
    private NetworkApi networkApi = new NetworkApi();

    public final PredictionWrapper fetchPredictions(String input) throws IOException {
        // Only the getInstance call matters here, because its result is discarded.
        ApiProvider.getInstance().getClass();
        PlacesAutocompleteRequest request = new PlacesAutocompleteRequest();
        // Unlike the other repositories, which pass headers to provideApi, this passes
        // request.params. request.url is computed twice, once for baseUrl and once for the call.
        Response<PredictionWrapper> response = this.networkApi.baseUrl(request.url(input))
                .provideApi(request.params(input), RalveTorApi.class)
                .getPredictionForSearch(request.url(input), request.params(input))
                .execute();

        if (response.isSuccessful()) {
            final PredictionWrapper predictionWrapper = response.body();
            if (predictionWrapper != null) {
                // The raw OkHttp response's toString (protocol, code, message and URL, not the
                // body) is stored on the wrapper as bytes.
                predictionWrapper.setBytes(response.raw().toString().getBytes());
            }
            // A 2xx reply with an empty body returns null.
            return predictionWrapper;
        } else {
            throw new HttpException(response);
        }
    }
}
