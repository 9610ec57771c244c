/*
 * Takes a loaded SoldaniaRoute and hands it to SoldaniaRouteDetailsActivity, analysing it first
 * when needed. Both onData and onRefresh go through showRoute. There, a route that is already
 * analysed is saved locally, and a trimmed copy goes to authorizeRoute only when the save reports
 * true. A route that is not yet analysed is run through analyzeRouteAsync, and the analysed result
 * is shown. The finish handlers of both branches, and the load failure handler, make the secondary
 * button visible and hide the map loader.
 */
package com.telnono.motoristphoenix.ui.soldania.routedetails;

import android.view.View;
import android.widget.Toast;

import com.telnono.motoristphoenix.model.soldania.SoldaniaRecordingRouteResult;
import com.telnono.motoristphoenix.model.soldania.SoldaniaRoute;
import com.cynovia.common.T;

import callback.BaseCallback;
import callback.DataCallback;
import error.ServiceError;
import soldania.RouteSyncManager;
import soldania.SoldaniaRouteUtils;

final class RouteAnalysisCallback extends BaseCallback<SoldaniaRoute> {

    final SoldaniaRouteDetailsActivity activity;

    RouteAnalysisCallback(SoldaniaRouteDetailsActivity activity) {
        this.activity = activity;
    }

    private void showRoute(final SoldaniaRoute route) {
        if (route.isAnalyzed()) {
            SoldaniaRouteUtils.saveRoute(route, new DataCallback<Boolean>() {
                @Override
                public void onData(Boolean data) {
                    // onRouteLoaded runs whether or not the save succeeded; only the remote update
                    // depends on the result.
                    if (data) {
                        updateRouteInRemote(route);
                    }
                    SoldaniaRouteDetailsActivity.onRouteLoaded(activity, route);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    activity.secondaryButton.setVisibility(View.VISIBLE);
                    activity.loaderOverMap.setVisibility(View.GONE);
                }
            });
        } else {
            SoldaniaRouteUtils.analyzeRouteAsync(route, false, new DataCallback<SoldaniaRecordingRouteResult>() {
                @Override
                public void onData(SoldaniaRecordingRouteResult data) {
                    // The activity receives the route taken from the analysis result, not the
                    // original argument.
                    SoldaniaRouteDetailsActivity.onRouteLoaded(activity, data.getRoute());
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    activity.secondaryButton.setVisibility(View.VISIBLE);
                    activity.loaderOverMap.setVisibility(View.GONE);
                }

                @Override
                public void onFailure(ServiceError se) {
                    Toast.makeText(activity.getApplicationContext(),
                        T.generalAlerts.textAlertUnknownError, Toast.LENGTH_LONG)
                        .show();
                }
            });
        }
    }

    private void updateRouteInRemote(SoldaniaRoute route) {
        try {
            // The location and event lists are nulled on the clone rather than on route, and the
            // trimmed object goes to authorizeRoute with no callback.
            SoldaniaRoute update = (SoldaniaRoute) route.clone();
            update.setLocationList(null);
            update.setEventList(null);
            RouteSyncManager.getInstance().authorizeRoute(update, null);
        } catch (CloneNotSupportedException e) {
            // do nothing
        }
    }

    @Override
    public void onData(SoldaniaRoute data) {
        showRoute(data);
    }

    @Override
    public void onRefresh(SoldaniaRoute data) {
        showRoute(data);
    }

    @Override
    public void onFailure(ServiceError se) {
        super.onFailure(se);
        Toast.makeText(activity,
            T.generalAlerts.textAlertUnknownError, Toast.LENGTH_SHORT)
            .show();
        activity.secondaryButton.setVisibility(View.VISIBLE);
        activity.loaderOverMap.setVisibility(View.GONE);
        // onRouteLoaded is still called, with null, so the activity hears about a failed load as
        // it does about a successful one.
        SoldaniaRouteDetailsActivity.onRouteLoaded(activity, null);
    }
}
