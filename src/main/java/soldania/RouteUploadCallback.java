/*
 * Authorization callback for uploading a route: it sends a PutRouteRequest carrying the route and
 * access token, with a RouteSaveListener built on the caller's callback. Authorization failures go
 * straight to that callback.
 */
package soldania;

import error.ServiceError;
import app.ui.util.ListenerTracker;
import callback.RefreshCallback;
import callback.RefreshListener;
import callback.SimpleCallback;
import com.telnono.motoristphoenix.model.soldania.SoldaniaRoute;
import com.cynovia.common.model.robbins.RobbinsAuthorization;
import soldania.request.PutRouteParam;
import soldania.request.PutRouteRequest;

final class RouteUploadCallback extends SimpleCallback {
    final RouteSyncManager repository;
    final SoldaniaRoute route;
    final RefreshListener callback;

    @Override
    public void onResult(Object result) {
        RobbinsAuthorization authorization = (RobbinsAuthorization) result;
        // The result of getClass() is unused; the call only throws if the repository is null.
        repository.getClass();
        PutRouteRequest request = new PutRouteRequest();
        PutRouteParam param = new PutRouteParam(route, authorization.getAccessToken());
        // The callback is passed as both the listener and the result callback; the repository is
        // not passed on.
        request.execute(param, new RouteSaveListener(callback, route, callback));
    }

    RouteUploadCallback(RouteSyncManager repository, SoldaniaRoute route, RefreshCallback callback) {
        super();
        this.repository = repository;
        this.route = route;
        this.callback = callback;
    }

    @Override
    public final void onFailure(ServiceError error) {
        // The error is passed on to the callback with the failure.
        ListenerTracker.deliverFailure(callback, error);
    }
}
