/*
 * Second stage of the save chain, holding the route reloaded from the database. A found route gets
 * the service's pause time and rounded pause distance and is then analysed asynchronously, with
 * RouteResultForwarder passing on the outcome. A missing route or a failed load ends the chain
 * here, giving null or the error, then finish.
 */
package com.telnono.motoristphoenix.ui.soldania.recordroute.service;

import callback.DataCallback;

import com.telnono.motoristphoenix.model.soldania.SoldaniaRoute;

import error.ServiceError;

import soldania.SoldaniaRouteUtils;

import app.ui.util.ListenerTracker;

final class RouteSaveCallback extends DataCallback<SoldaniaRoute> {
    final RouteCreateCallback parent;

    @Override
    public final void onData(SoldaniaRoute route) {
        if (route != null) {
            route.setPauseDuration(SoldaniaRecordRouteService.getTotalPauseTime());
            // Math.round of a float gives an int; for example, 152.6 becomes 153.
            route.setPauseDistance(Math.round(SoldaniaRecordRouteService.getPauseDistance(parent.service)));
            SoldaniaRouteUtils.analyzeRouteAsync(route, true, new RouteResultForwarder(this));
        } else {
            ListenerTracker.deliverResult(parent.callback, null);
            ListenerTracker.notifyFinish(parent.callback);
        }
    }

    @Override
    public final void onFailure(ServiceError serviceError) {
        ListenerTracker.deliverFailure(parent.callback, serviceError);
        ListenerTracker.notifyFinish(parent.callback);
    }

    RouteSaveCallback(RouteCreateCallback routeCreateCallback) {
        parent = routeCreateCallback;
    }
}
