/*
 * Handles the journeys response. On a background thread it merges the server routes with the
 * stored ones through RouteSyncManager, then rereads all stored routes and wraps them. On the UI
 * thread it hands that list to the callback and closes the success timing. On failure it reports
 * the error, closes the fail timing with the error's status code, and cancels the success timing.
 */
package soldania;

import com.telnono.motoristphoenix.model.soldania.SoldaniaRoute;
import com.telnono.motoristphoenix.model.soldania.SoldaniaUserInfo;
import com.telnono.motoristphoenix.service.soldania.journey.JourneyListWrapper;
import com.cynovia.common.service.robbins.listener.RobbinsAuthAsyncServiceListener;

import java.sql.SQLException;
import java.util.List;

import analytics2.AnalyticsHelper;
import callback.FullCallback;
import error.ServiceError;
import app.ui.util.ListenerTracker;

/**
 * This listener is treating the route list if it's correct.
 */
final class JourneyListListener extends RobbinsAuthAsyncServiceListener {
    JourneyListListener(RouteSyncManager owner, FullCallback listener, FullCallback callback) {
        super(listener);
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onFailure(ServiceError error) {
        ListenerTracker.deliverFailure(callback, error);
        AnalyticsHelper.cancelTiming("HistoricJourneyListSuccess");
        AnalyticsHelper.stopTiming("HistoricJourneyListFail", "ErrorCode=" + error.getStatusCode());
    }

    @Override
    public Object onSuccessBackground(Object result, Boolean flag) throws SQLException {
        JourneyListWrapper wrapper;
        List<SoldaniaRoute> storedRoutes;
        List<SoldaniaRoute> responseRoutes;
        List<SoldaniaRoute> allRoutes;
        RouteSyncManager manager;
        wrapper = (JourneyListWrapper)result;
        // A null wrapper skips the merge, but the stored routes are still read and returned below,
        // so the caller gets the local list.
        if(wrapper != null)
        {
            SoldaniaUserInfo userInfo = RouteSyncManager.getUserInfoDao().selectFirst();
            //get the stored routes
            storedRoutes = RouteSyncManager.getRouteDao().selectAllWithNoLocations();
            //get the routes from the response
            responseRoutes = wrapper.getRouteList();
            if(responseRoutes != null) {
                manager = owner;
                // markAllUploaded runs on the response routes before syncRoutes compares them with
                // the stored routes and the user info read above.
                RouteSyncManager.markAllUploaded(manager, responseRoutes);
                RouteSyncManager.syncRoutes(manager, userInfo, storedRoutes, responseRoutes);
            }
        }
        //get all routes
        allRoutes = RouteSyncManager.getRouteDao().selectAllWithNoLocations();
        //wrap it
        wrapper = new JourneyListWrapper(allRoutes);
        // The list is read after the sync, so the result shows the database as it stands once the
        // merge is done.
        return wrapper;
    }

    @Override
    public void onSuccessUi(Object result) {
        JourneyListWrapper wrapper = (JourneyListWrapper)result;
        ListenerTracker.deliverData(callback, wrapper.getRouteList());
        AnalyticsHelper.stopTiming("HistoricJourneyListSuccess", "");
        AnalyticsHelper.cancelTiming("HistoricJourneyListFail");
    }

    final FullCallback callback;
    final RouteSyncManager owner;
}
