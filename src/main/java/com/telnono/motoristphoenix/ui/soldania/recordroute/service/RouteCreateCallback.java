/*
 * First stage of the save chain that stopRecording starts. It reports start to the outer listener
 * and turns a failed save into a failure followed by finish. On success it reloads the saved route
 * from the database by its robbins route id and passes the result to RouteSaveCallback. The
 * service and listener are kept here so that later stages can reach them through their parent
 * field.
 */
package com.telnono.motoristphoenix.ui.soldania.recordroute.service;

import callback.DataCallback;
import callback.DataListener;

import com.telnono.motoristphoenix.model.soldania.SoldaniaRoute;

import error.ServiceError;

import soldania.RouteSyncManager;

import app.ui.util.ListenerTracker;

final class RouteCreateCallback extends DataCallback<Void> {
    final SoldaniaRecordRouteService service;
    final DataListener callback;
    final SoldaniaRoute route;

    @Override
    public final void onStart() {
        ListenerTracker.notifyStart(callback);
    }

    @Override
    public final void onFailure(ServiceError serviceError) {
        final DataListener listener = callback;
        ListenerTracker.deliverFailure(listener, serviceError);
        ListenerTracker.notifyFinish(listener);
    }

    @Override
    public final void onData(Void item) {
        // Finish is not reported here; the later stages report it when the chain ends.
        RouteSyncManager.getInstance().loadRouteFromDatabase(new RouteSaveCallback(this), route.getRobbinsRouteId());
    }

    RouteCreateCallback(SoldaniaRecordRouteService recordService, DataListener dataCallback, SoldaniaRoute route) {
        service = recordService;
        callback = dataCallback;
        this.route = route;
    }
}
