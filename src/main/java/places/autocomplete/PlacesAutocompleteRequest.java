package places.autocomplete;

import app.offers.ApiRequestBase;
import com.cynovia.common.service.apigee.Fault;
import com.telnono.motoristphoenix.service.ralvetor.google.autocomplete.PredictionWrapper;

import java.util.Map;

/**
 * Builds the request for place suggestions of the station search; the input is the typed text.
 */
public final class PlacesAutocompleteRequest extends ApiRequestBase<String, PredictionWrapper, Fault> {

    @Override
    public Map<String, String> params(String input) {
        Map<String, String> params = super.params(input);
        params.put("input", input);
        return params;
    }

    @Override
    public String url(String input) {
        return super.url(input) + "ralvetor/places/autocomplete/";
    }
}
