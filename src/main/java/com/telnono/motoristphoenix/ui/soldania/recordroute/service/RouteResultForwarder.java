/*
 * Last stage of the save chain: passes the route analysis's result, failure and finish unchanged
 * to the outer listener, which it reaches through RouteSaveCallback and then RouteCreateCallback.
 * Finish comes only from the analysis's own onFinish, not from each failure.
 */
package com.telnono.motoristphoenix.ui.soldania.recordroute.service;

import callback.DataCallback;

import com.telnono.motoristphoenix.model.soldania.SoldaniaRecordingRouteResult;

import error.ServiceError;

import app.ui.util.ListenerTracker;

final class RouteResultForwarder extends DataCallback<SoldaniaRecordingRouteResult> {
    final RouteSaveCallback parent;

    @Override
    public final void onFinish() {
        ListenerTracker.notifyFinish(parent.parent.callback);
    }

    @Override
    public final void onFailure(ServiceError serviceError) {
        ListenerTracker.deliverFailure(parent.parent.callback, serviceError);
    }

    @Override
    public final void onData(SoldaniaRecordingRouteResult item) {
        ListenerTracker.deliverResult(parent.parent.callback, item);
    }

    RouteResultForwarder(RouteSaveCallback routeSaveCallback) {
        parent = routeSaveCallback;
    }
}
