/*
 * Authorization callback for loading one route: it starts the success and failure analytics
 * timers, then sends a GetRouteRequest for the stored route id with a RouteFetchListener that
 * stores the result and ends the timers. Authorization failures go straight to the caller's
 * callback.
 */
package soldania;

import analytics2.AnalyticsHelper;
import error.ServiceError;
import app.ui.util.ListenerTracker;
import callback.FullCallback;
import callback.SimpleCallback;
import com.cynovia.common.model.robbins.RobbinsAuthorization;
import soldania.request.GetRouteParam;
import soldania.request.GetRouteRequest;

final class RouteFetchCallback extends SimpleCallback {
    final RouteSyncManager repository;
    final String routeId;
    final FullCallback callback;

    @Override
    public void onResult(Object result) {
        RobbinsAuthorization authorization = (RobbinsAuthorization) result;
        repository.getClass();

        // Start timers for analytics tracking
        AnalyticsHelper.startTiming("GettingJourneySuccess");
        // Both timers start together; the listener later stops one and cancels the other,
        // depending on the outcome.
        AnalyticsHelper.startTiming("GettingJourneyFail");

        GetRouteRequest getRouteRequest = new GetRouteRequest();
        GetRouteParam getRouteParam = new GetRouteParam(authorization.getAccessToken(), routeId);
        // The same callback is passed as both the listener and the result callback.
        getRouteRequest.execute(getRouteParam, new RouteFetchListener(repository, callback, routeId, callback));
    }

    RouteFetchCallback(RouteSyncManager repository, String routeId, FullCallback callback) {
        super();
        this.repository = repository;
        this.routeId = routeId;
        this.callback = callback;
    }

    @Override
    public final void onFailure(ServiceError error) {
        ListenerTracker.deliverFailure(callback, error);
    }
}
