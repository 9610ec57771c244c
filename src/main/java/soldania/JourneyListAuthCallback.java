/*
 * Takes the result of an authorization request and, when it holds a token, starts timing the
 * historic journey list and sends a journeys request. JourneyListListener handles that request's
 * response. Authorization failures go straight to the caller's callback.
 */
package soldania;

import com.cynovia.common.model.robbins.RobbinsAuthorization;

import analytics2.AnalyticsHelper;
import callback.FullCallback;
import callback.SimpleCallback;
import error.ServiceError;
import soldania.request.GetJourneysRequest;
import robbins.service.RobbinsJourneyParam;
import app.ui.util.ListenerTracker;

/**
 * This callback gets the authorization and makes a journey call.
 */
final class JourneyListAuthCallback extends SimpleCallback {
    JourneyListAuthCallback(RouteSyncManager owner, FullCallback callback) {
        super();
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onFailure(ServiceError error) {
        ListenerTracker.deliverFailure(callback, error);
    }

    @Override
    public void onResult(Object result) {
        RobbinsAuthorization authorization = (RobbinsAuthorization)result;
        // Both timings start together. JourneyListListener later stops the one that matches the
        // outcome and cancels the other.
        AnalyticsHelper.startTiming("HistoricJourneyListSuccess");
        AnalyticsHelper.startTiming("HistoricJourneyListFail");
        if (authorization != null) {
            new GetJourneysRequest().execute(
                    new RobbinsJourneyParam(authorization.getAccessToken()),
                    new JourneyListListener(owner, callback, callback));
        }
    }

    final FullCallback callback;
    final RouteSyncManager owner;
}
