/*
 * Loads station details and fuel prices through request objects backed by a fuel-price repository.
 * Failures are reported to analytics under one error name together with the station id. Detail
 * failures still go through the callback wrapper, while price failures are hidden from the
 * listener behind an empty result.
 */
package app.station;

import com.telnono.motoristphoenix.service.ralvetor.fuel.FuelWrapper;
import com.cynovia.common.model.ralvetor.Station;

import java.util.HashMap;

import mapper.ErrorMapper;

import requests.StationByIdRequest;
import requests.StationDetailRequest;

import callback.RefreshListener;

import app.ui.util.ListenerTracker;

import analytics2.AnalyticsTracker;

import app.nortaren.FuelPriceRepository;

import app.listener.CallbackWrapper;
import callbacks.ListenerAdapter;
import app.listener.UseCaseResponse;

public final class StationFetcher {
    // ========== private methods ========== //

    private static void reportError(Station station, Exception exception) {
        // add info to the error analytics
        HashMap<String, String> params = new HashMap<>();
        // A null station or a missing id records an empty stationId instead of failing the report.
        params.put("stationId", station != null && station.getId() != null ? station.getId() : "");
        AnalyticsTracker.getInstance().addError("ralvetorPrileZaError", ErrorMapper.toServiceError(exception), params);
    }

    // ========== public methods ========= //

    public static void fetchStation(final Station station, final RefreshListener<Station> listener) {
        new StationDetailRequest(new FuelPriceRepository()).execute(station, new CallbackWrapper<Station>(listener) {
            @Override
            public void onResponse(UseCaseResponse<Station> response) {
                // The wrapper's default handling runs first, and the analytics report afterwards
                // only adds logging when there is an error.
                super.onResponse(response);
                if (response.getStatus().hasError()) {
                    StationFetcher.reportError(station, response.getStatus().getError());
                }
            }
        });
    }

    public static void fetchPrileZa(final Station station, final RefreshListener<FuelWrapper> listener) {
        // The station id is read before the request runs, so station must be non-null here, unlike
        // in reportError.
        new StationByIdRequest(new FuelPriceRepository()).execute(station.getId(), new ListenerAdapter<FuelWrapper>() {
            @Override
            public void onResponse(UseCaseResponse<FuelWrapper> response) {
                if (response.getStatus().isSuccess()) {
                    ListenerTracker.deliverData(listener, response.getData());
                } else {
                    // A failure still delivers data as an empty FuelWrapper, so the listener never
                    // sees a failed price fetch and the error goes only to analytics.
                    ListenerTracker.deliverData(listener, new FuelWrapper());
                    StationFetcher.reportError(station, response.getStatus().getError());
                }
            }
        });
    }
}
