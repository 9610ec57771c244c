/*
 * Receives the route that createNewRoute produced. It stores the route on the service, restarts
 * the start time, and then starts location updates. If the service's location callback is null by
 * then, the new route is deleted and no listener is given.
 */
package com.telnono.motoristphoenix.ui.soldania.recordroute.service;

import callback.DataCallback;

import com.telnono.motoristphoenix.model.soldania.SoldaniaRoute;

import soldania.RouteSyncManager;

final class RouteStartCallback extends DataCallback<SoldaniaRoute> {
    final SoldaniaRecordRouteService service;

    @Override
    public final void onData(SoldaniaRoute route) {
        SoldaniaRecordRouteService.setRoute(service, route);
        // Replaces the start time set in onStartCommand, so elapsed time counts from the moment
        // the route exists.
        SoldaniaRecordRouteService.setStartTime(service, System.currentTimeMillis());

        if (SoldaniaRecordRouteService.getLocationCallback(service) != null) {
            // Start requesting location updates.
            SoldaniaRecordRouteService.getLocationCallback(service).start();
        } else {
            // No location callback: delete the route.
            RouteSyncManager.getInstance().deleteRoute(route, null);
        }
    }

    RouteStartCallback(SoldaniaRecordRouteService service) {
        this.service = service;
    }
}
