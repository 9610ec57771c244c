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
    JourneyListListener(RouteSyncManager owner, FullCallback fullcallback, FullCallback callback1) {
        super(fullcallback);
        this.owner = owner;
        callback = callback1;
    }

    @Override
    public void onFailure(ServiceError error) {
        ListenerTracker.deliverFailure(callback, error);
        AnalyticsHelper.cancelTiming("HistoricJourneyListSuccess");
        AnalyticsHelper.stopTiming("HistoricJourneyListFail", "ErrorCode=" + error.getStatusCode());
    }

    @Override
    public Object onSuccessBackground(Object obj, Boolean flag) throws SQLException {
        JourneyListWrapper journeylistwrapper;
        List<SoldaniaRoute> list;
        List<SoldaniaRoute> list1;
        List<SoldaniaRoute> list2;
        RouteSyncManager routesyncmanager;
        journeylistwrapper = (JourneyListWrapper)obj;
        // With a null response, syncing is skipped, but the stored routes are still read and
        // returned below.
        if(journeylistwrapper != null)
        {
            // The stored user info and routes are read before the response routes are marked, so
            // syncRoutes compares local state with the server list.
            SoldaniaUserInfo shelldriveuserinfo = RouteSyncManager.getUserInfoDao().selectFirst();
            //get the stored routes
            list = RouteSyncManager.getRouteDao().selectAllWithNoLocations();
            //get the routes from the response
            list1 = journeylistwrapper.getRouteList();
            if(list1 != null) {
                routesyncmanager = owner;
                // The response routes are marked as uploaded before syncing. Sync then treats them
                // as already on the server.
                RouteSyncManager.markAllUploaded(routesyncmanager, list1);
                RouteSyncManager.syncRoutes(routesyncmanager, shelldriveuserinfo, list, list1);
            }
        }
        //get all routes
        list2 = RouteSyncManager.getRouteDao().selectAllWithNoLocations();
        //wrap it
        journeylistwrapper = new JourneyListWrapper(list2);
        return journeylistwrapper;
    }

    @Override
    public void onSuccessUi(Object obj) {
        JourneyListWrapper journeylistwrapper = (JourneyListWrapper)obj;
        // This runs on the UI thread with the list built in onSuccessBackground.
        ListenerTracker.deliverData(callback, journeylistwrapper.getRouteList());
        AnalyticsHelper.stopTiming("HistoricJourneyListSuccess", "");
        AnalyticsHelper.cancelTiming("HistoricJourneyListFail");
    }

    final FullCallback callback;
    final RouteSyncManager owner;
}
