/*
 * Runs place-autocomplete searches through a prediction request and passes the predictions to a
 * refresh listener, using one shared instance from getInstance. If the call itself succeeds but
 * Google's status in the body reports a quota, denial or invalid-request problem, an analytics
 * exception event is logged with a masked key and the raw body. The predictions are delivered in
 * that case too.
 */
package app.station;

import com.telnono.motoristphoenix.service.ralvetor.google.autocomplete.PredictionWrapper;
import com.telnono.motoristphoenix.service.ralvetor.google.directions.DirectionStatus;
import com.cynovia.common.Environment;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;

import util.StringUtils;

import mapper.ErrorMapper;

import places.autocomplete.PlaceDescriptor;

import callback.RefreshListener;

import config.EnvironmentHolder;

import app.ui.util.ListenerTracker;

import analytics2.AnalyticsTracker;

import requests.PlacesPredictionRequest;

import app.nortaren.AutocompleteRepository;

import app.listener.CallbackWrapper;
import app.listener.UseCaseResponse;

public final class PlacesSearch {

    // ========== private attributes ========== //

    private static PlacesSearch apiKeyCache;

    // ========== private methods ========= //

    private String maskApiKey(String apiKey) {
        // Empty keys and keys of three characters or fewer mask to an empty string, because
        // keeping three leading and three trailing characters would show the whole key.
        if (StringUtils.isEmpty(apiKey) || apiKey.length() <= 3) {
            return "";
        }
        int len = apiKey.length();
        // Keeps the first and last three characters around "***", so an eight-character key
        // abcdefgh becomes abc***fgh.
        return new StringBuilder(apiKey.substring(0, 3) + "***").append(apiKey.substring(len - 3, len)).toString();
    }

    // ========== public methods ========== //

    public static PlacesSearch getInstance() {
        // The first call creates the instance and later calls return the same one; there is no
        // locking.
        if (apiKeyCache == null) {
            apiKeyCache = new PlacesSearch();
        }
        return apiKeyCache;
    }

    protected PlacesSearch() {
    }

    public void searchPredictions(final String query, final RefreshListener<List<PlaceDescriptor>> listener) {
        new PlacesPredictionRequest(new AutocompleteRepository()).execute(query, new CallbackWrapper<PredictionWrapper>(listener) {
            @Override
            public void onResponse(UseCaseResponse<PredictionWrapper> response) {
                // Success here covers only the call itself; the Google status inside the body is
                // checked separately.
                if (response.getStatus().isSuccess()) {
                    // check google status...
                    String status = response.getData().getStatus();
                    if (status.equals(DirectionStatus.OVER_QUERY_LIMIT.toString()) ||
                            status.equals(DirectionStatus.REQUEST_DENIED.toString()) ||
                            status.equals(DirectionStatus.INVALID_REQUEST.toString())) {
                        // add info to the error analytics
                        HashMap<String, String> params = new HashMap<>();
                        // The PROD and UAT groups report the production key and every other group
                        // reports the test key; only the masked form reaches analytics.
                        if (EnvironmentHolder.environment.getGroup() == Environment.EnvironmentGroup.PROD || EnvironmentHolder.environment.getGroup() == Environment.EnvironmentGroup.UAT) {
                            params.put("apikey", maskApiKey("YOUR_PLACES_API_KEY_PROD"));
                        } else {
                            params.put("apikey", maskApiKey("YOUR_PLACES_API_KEY_TEST"));
                        }
                        // The raw response bytes are decoded as UTF-8 so the error body can be
                        // read in analytics; with no bytes the value is empty.
                        params.put("response", response.getData().getBytes() != null ? new String(response.getData().getBytes(), StandardCharsets.UTF_8) : "");
                        params.put("ExceptionName", "googlePlacesError");
                        AnalyticsTracker.getInstance().addEventParams("Exception", params);
                    }
                    // Predictions are delivered even after a Google error status, so the listener
                    // gets whatever list the body holds.
                    ListenerTracker.deliverData(listener, response.getData().getPredictions());
                } else {
                    ListenerTracker.deliverFailure(listener, ErrorMapper.toServiceError(response.getStatus().getError()));
                }
            }
        });
    }
}
