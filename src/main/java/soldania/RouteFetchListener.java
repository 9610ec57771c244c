/*
 * Service listener for a fetched route: in the background it marks the route uploaded, keeps the
 * local route number if a route is stored, links each event to the route's own location objects
 * and writes the route to the route DAO. Results and failures reach the caller's callback through
 * ListenerTracker, and each outcome stops its own analytics timer and cancels the other.
 */
package soldania;

import analytics2.AnalyticsHelper;
import error.ServiceError;
import app.ui.util.ListenerTracker;
import callback.FullCallback;
import com.telnono.motoristphoenix.model.soldania.SoldaniaEvent;
import com.telnono.motoristphoenix.model.soldania.SoldaniaLocation;
import com.telnono.motoristphoenix.model.soldania.SoldaniaRoute;
import com.cynovia.common.service.robbins.listener.RobbinsAuthAsyncServiceListener;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class RouteFetchListener extends RobbinsAuthAsyncServiceListener {
    final RouteSyncManager repository;
    final String routeId;
    final FullCallback callback;

    @Override
    public void onFailure(ServiceError error) {
        ListenerTracker.deliverFailure(callback, error);

        AnalyticsHelper.cancelTiming("GettingJourneySuccess");
        // The failure timer records the status code, for example ErrorCode=404; the success timer
        // is cancelled, so it records nothing.
        AnalyticsHelper.stopTiming("GettingJourneyFail", "ErrorCode=" + error.getStatusCode());
    }

    @Override
    public Object onSuccessBackground(Object item, Boolean online) throws SQLException {
        SoldaniaRoute responseRoute = (SoldaniaRoute) item;
        SoldaniaRoute localRoute = RouteSyncManager.getRouteDao().selectById(routeId);

        responseRoute.setUploaded(true);
        if (localRoute != null) {
            // The number comes from the locally saved route, so a refetch keeps the local number
            // instead of the server's.
            responseRoute.setNumber(localRoute.getNumber());
        }

        List<SoldaniaLocation> locationList = responseRoute.getLocationList();
        List<SoldaniaEvent> eventList = responseRoute.getEventList();

        repository.getClass();

        for (SoldaniaEvent event : eventList) {
            List<SoldaniaLocation> itineraryLocations = new ArrayList<>();

            for (SoldaniaLocation location : event.getLocations()) {
                // Binary search needs locationList to be sorted in the order that
                // SoldaniaLocation's comparison uses; locations not found in the route's list are
                // dropped from the event.
                int ind = Collections.binarySearch(locationList, location);

                if (ind >= 0) {
                    // The event takes the route's own location, the one saved with the route.
                    itineraryLocations.add(locationList.get(ind));
                }
            }

            for (SoldaniaLocation location : itineraryLocations) {
                // Each kept location is linked back to its event and route before the route is
                // saved.
                location.setEvent(event);
                location.setRoute(responseRoute);
            }

            event.setLocations(itineraryLocations);
        }

        RouteSyncManager.getRouteDao().createOrUpdate(responseRoute);

        return responseRoute;
    }

    @Override
    public void onSuccessUi(Object item) {
        SoldaniaRoute routeResponse = (SoldaniaRoute) item;
        ListenerTracker.deliverData(callback, routeResponse);

        AnalyticsHelper.stopTiming("GettingJourneySuccess", "");
        AnalyticsHelper.cancelTiming("GettingJourneyFail");
    }

    RouteFetchListener(RouteSyncManager repository, FullCallback listener, String routeId, FullCallback callback) {
        super(listener);
        this.repository = repository;
        this.routeId = routeId;
        this.callback = callback;
    }
}
