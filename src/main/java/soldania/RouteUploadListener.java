/*
 * Service listener for a route upload. On success it marks the route uploaded, drops its event and
 * location lists, writes it to the route DAO and then tells the callback. On failure it logs
 * exception parameters, applies the error to the route and checks the raw error body: a route the
 * server already has is saved as uploaded and reported as a success, a route with a validity is
 * saved and reported as a failure, and any other case only reports the failure. Each outcome stops
 * its own analytics timer and cancels the other.
 */
package soldania;

import analytics2.AnalyticsTracker;
import error.ServiceError;
import app.json.GsonProvider;
import analytics2.AnalyticsHelper;
import app.ui.util.ListenerTracker;
import callback.DataCallback;
import callback.RefreshListener;
import com.google.gson.Gson;
import com.telnono.motoristphoenix.model.soldania.SoldaniaRoute;
import com.telnono.motoristphoenix.service.soldania.anticheating.SoldaniaErrorWrapper;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.cynovia.common.service.robbins.listener.RobbinsAuthAsyncServiceListener;

import java.sql.SQLException;
import java.util.HashMap;

final class RouteUploadListener extends RobbinsAuthAsyncServiceListener {
    final RouteSyncManager repository;
    final SoldaniaRoute route;
    final RefreshListener callback;

    @Override
    public void onFailure(ServiceError error) {
        RefreshListener callback = this.callback;
        SoldaniaRoute localRoute = route;

        if (localRoute != null) {
            final HashMap<String, Object> exParams = new HashMap<>();
            exParams.put("journeyId",
                    localRoute.getRobbinsRouteId() != null ? localRoute.getRobbinsRouteId() : "");
            // numLocations counts the route's location list as it is held in memory.
            exParams.put("numLocations", localRoute.getLocationList().size());

            AnalyticsTracker.getInstance().addExceptionParams("driveUploadJourneyError", error, exParams);

            boolean canDelete = false;
            repository.getClass();
            // The error is applied before the body check, so the route is changed in memory even
            // when it is not saved later.
            RouteSyncManager.applyErrorToRoute(error, localRoute);

            if (error != null && error.getRawResponse() != null) {
                // Any exception while reading or parsing the error body is dropped and leaves
                // canDelete false, the same as a body whose error name does not match.
                try {
                    Gson gson = GsonProvider.getGson();
                    String errorBody = error.getRawResponse();
                    SoldaniaErrorWrapper errorWrapper = GsonInstrumentation.fromJson(gson, errorBody, SoldaniaErrorWrapper.class);
                    // "Already exists" errors mean the server already has the route, so it is
                    // marked uploaded and saved, and the caller is told about a success.
                    if ("RouteAlreadyExistsException".equalsIgnoreCase(errorWrapper.getError())
                            || "EntityAlreadyExistsException".equalsIgnoreCase(errorWrapper.getError())) {
                        localRoute.setUploaded(true);
                        canDelete = true;
                    }
                } catch (Exception e) {
                }
            }

            // A route is saved only if it was found on the server or has a validity set; the
            // callback gets a failure unless the server already has the route.
            if (canDelete || localRoute.getValidity() != null) {
                // The flag is copied into an effectively final local so the anonymous callback can
                // read it.
                final boolean alreadyExists = canDelete;
                DataCallback dataCallback = new DataCallback() {
                    @Override
                    public void onData(Object item) {
                        if (alreadyExists) {
                            ListenerTracker.deliverData(callback, null);
                        } else {
                            ListenerTracker.deliverFailure(callback, error);
                        }
                    }

                    @Override
                    public void onFailure(ServiceError serviceError) {
                        ListenerTracker.deliverFailure(callback, serviceError);
                    }
                };
                // The caller hears the outcome only after the save finishes; a failed save reports
                // its own error instead of the upload error.
                RouteSyncManager.saveRoute(localRoute, dataCallback);
            } else {
                ListenerTracker.deliverFailure(callback, error);
            }
        } else {
            ListenerTracker.deliverFailure(callback, error);
        }

        AnalyticsHelper.cancelTiming("UploadingJourneySuccess");
        // This reads error.getStatusCode() without a null check, though the check above allows
        // error to be null.
        AnalyticsHelper.stopTiming("UploadingJourneyFail", "ErrorCode=" + error.getStatusCode());
    }

    @Override
    public Object onSuccessBackground(Object item, Boolean online) throws SQLException {
        Void voidInput = (Void) item;
        SoldaniaRoute localRoute = route;
        // The route held by this listener is changed in place, so the caller's route object also
        // loses its lists.
        localRoute.setUploaded(true);
        localRoute.setEventList(null);
        localRoute.setLocationList(null);
        RouteSyncManager.getRouteDao().createOrUpdate(localRoute);
        return null;
    }

    @Override
    public void onSuccessUi(Object item) {
        // No data is sent; the call only signals success.
        ListenerTracker.deliverData(callback, null);
        AnalyticsHelper.stopTiming("UploadingJourneySuccess", "");
        AnalyticsHelper.cancelTiming("UploadingJourneyFail");
    }

    RouteUploadListener(RouteSyncManager repository, RefreshListener listener, SoldaniaRoute route, RefreshListener callback) {
        super(listener);
        this.repository = repository;
        this.route = route;
        this.callback = callback;
    }
}
