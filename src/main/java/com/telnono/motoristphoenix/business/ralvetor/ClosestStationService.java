/*
 * Adapts the station repository's nearby fetch, which reports through a RefreshListener, to a
 * ResponseCallback: a refresh hands the station list to onSuccess, a failure hands the
 * ServiceError to onFailure, and start and finish notices are dropped. The class holds one
 * instance, reached through getInstance, and no other state.
 */
package com.telnono.motoristphoenix.business.ralvetor;

import com.cynovia.common.model.ralvetor.Station;
import com.cynovia.mgcommon.core.callback.ResponseCallback;

import java.util.List;

import app.ralvetor.params.ClosestStationsAroundLocationParam;
import app.station.StationRepository;
import callback.RefreshListener;
import error.ServiceError;

/**
 * Finds the stations closest to a location (the stations-around-location search of the station
 * repository) and answers through a ResponseCallback.
 */
public final class ClosestStationService {

    /**
     * Created eagerly when the class loads.
     */
    private static final ClosestStationService INSTANCE = new ClosestStationService();

    private ClosestStationService() {
    }

    public static ClosestStationService getInstance() {
        return INSTANCE;
    }

    /**
     * @param matchAddress whether the stations' addresses are rebuilt in the configured format
     */
    public void findClosestStations(ClosestStationsAroundLocationParam request,
                                    final ResponseCallback<List<Station>> callback, boolean matchAddress) {
        // matchAddress goes through unchanged as the repository's last argument.
        StationRepository.fetchStationsNearby(request, new RefreshListener<List<Station>>() {
            @Override
            public void onRefresh(List<Station> stations) {
                // A null callback is allowed; the stations are then fetched but discarded.
                if (callback != null) {
                    callback.onSuccess(stations);
                }
            }

            // Start and finish carry nothing the callback can receive, so they are ignored.
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onFailure(ServiceError error) {
                // The same null check applies, so a failure without a callback goes unreported.
                if (callback != null) {
                    callback.onFailure(error);
                }
            }
        }, matchAddress);
    }
}
