package app.station;

import com.cynovia.common.model.ralvetor.Station;

import app.ralvetor.params.ClosestStationsParam;
import app.ralvetor.params.ClosestStationsAroundLocationParam;
import app.ralvetor.params.LocationParam;
import app.ralvetor.params.OfferStationsParam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mapper.ErrorMapper;

import requests.StationsRequest;
import requests.StationsNearbyRequest;
import requests.StationsByQueryRequest;

import callback.RefreshListener;

import app.ui.util.ListenerTracker;

import error.ServiceError;

import analytics2.AnalyticsTracker;

import app.nortaren.StationStore;
import app.nortaren.RalveTorRepository;

import app.listener.CallbackWrapper;
import callbacks.ListenerAdapter;
import app.listener.UseCaseResponse;

public final class StationRepository {

    // ========== private attributes ========== //

    private static StationRepository instance;

    // ========== public methods ========= //

    public static StationRepository getInstance() {
        if (instance == null) {
            instance = new StationRepository();
        }

        return instance;
    }

    protected StationRepository() {
    }

    /**
     * Fetches the stations for the given parameters
     *
     * @param paramsWrapper - the list of set request parameters
     * @param listener      - a callback that is received on source delivery
     */
    public static void fetchStationsByRegion(ClosestStationsParam paramsWrapper, RefreshListener listener) {
        new StationsRequest(new StationStore(), new RalveTorRepository()).execute(paramsWrapper, new CallbackWrapper<Station>(listener));
    }

    /**
     * Fetches the stations around the given location; a 404 delivers an empty list
     *
     * @param paramsWrapper - the list of set request parameters
     * @param listener      - a callback that is received on source delivery
     */
    public static void fetchStationsNearby(final ClosestStationsAroundLocationParam paramsWrapper, final RefreshListener listener, Boolean matchOSRAddress) {
        new StationsNearbyRequest(new StationStore(), new RalveTorRepository(), matchOSRAddress).execute(paramsWrapper, new ListenerAdapter<List<Station>>() {
            @Override
            public void onResponse(UseCaseResponse<List<Station>> response) {
                if (response.getStatus().isSuccess()) {
                    ListenerTracker.deliverData(listener, response.getData());
                } else {
                    ServiceError e = ErrorMapper.toServiceError(response.getStatus().getError());
                    // getCode() may be null, so it is checked before unboxing; a 404 means no
                    // stations nearby and is delivered as an empty list, not as a failure.
                    if ((e.getStatusCode() != null) && e.getStatusCode() == 404) {
                        ListenerTracker.deliverData(listener, new ArrayList<>());
                    } else {
                        // add info to the error analytics
                        HashMap<String, String> params = new HashMap<>();
                        // The parameter is read as a LocationParam only to log coordinates; a
                        // missing latitude or longitude logs an empty location.
                        LocationParam location = paramsWrapper;
                        params.put("location", location != null && location.getLat() != null && location.getLon() != null
                                ? "lat=" + location.getLat() + "&lon=" + location.getLon() : "");
                        // Analytics are recorded before the failure is delivered, and only for
                        // non-404 errors.
                        AnalyticsTracker.getInstance().addError("ralvetorStationsError", e, params);
                        ListenerTracker.deliverFailure(listener, e);
                    }
                }
            }
        });
    }

    /**
     * Fetches the stations for the given query parameters; a 404 delivers an empty list
     *
     * @param paramsWrapper - the list of set request parameters
     * @param listener      - a callback that is received on source delivery
     */
    public static void fetchStationsByQuery(final OfferStationsParam paramsWrapper, final RefreshListener listener) {
        new StationsByQueryRequest(new RalveTorRepository()).execute(paramsWrapper, new ListenerAdapter<List<Station>>() {
            @Override
            public void onResponse(UseCaseResponse<List<Station>> response) {
                if (response.getStatus().isSuccess()) {
                    ListenerTracker.deliverData(listener, response.getData());
                } else {
                    ServiceError e = ErrorMapper.toServiceError(response.getStatus().getError());
                    // As in fetchStationsNearby, a 404 becomes an empty result, but no analytics
                    // are recorded on other errors here.
                    if ((e.getStatusCode() != null) && e.getStatusCode() == 404) {
                        ListenerTracker.deliverData(listener, new ArrayList<>());
                    } else {
                        ListenerTracker.deliverFailure(listener, e);
                    }
                }
            }
        });
    }
}
