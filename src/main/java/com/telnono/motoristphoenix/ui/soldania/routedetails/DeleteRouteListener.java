/*
 * Deletes the route shown by SoldaniaRouteDetailsActivity on the remote side when the adapter's
 * onHide callback fires, but only if NetworkMonitor reports a connection. The request callback
 * drives the activity's delete button. It starts the loading animation in onStart and stops it in
 * onFinish, and a successful onData closes the activity.
 */
package com.telnono.motoristphoenix.ui.soldania.routedetails;

import android.widget.Toast;

import com.cynovia.common.T;

import callback.BaseCallback;
import app.ui.util.NetworkMonitor;
import soldania.RouteSyncManager;
import ui.support.ActivityCallbacksAdapter;

final class DeleteRouteListener extends ActivityCallbacksAdapter {

    final SoldaniaRouteDetailsActivity activity;

    DeleteRouteListener(SoldaniaRouteDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHide() {
        // Connectivity is checked once, before the request; when offline, nothing is sent and only
        // a short no-internet toast appears.
        boolean connected = NetworkMonitor.isConnected();
        if (connected) {
            RouteSyncManager.getInstance().deleteRemoteRoute(SoldaniaRouteDetailsActivity.getRoute(activity), new BaseCallback<Void>() {
                @Override
                public void onData(Void data) {
                    activity.finish();
                }

                @Override
                public void onFinish() {
                    activity.deleteButton.stopLoadingAnimation();
                    super.onFinish();
                }

                @Override
                public void onStart() {
                    super.onStart();
                    activity.deleteButton.startLoadingAnimation();
                }

                // Left empty, so a refresh delivery neither finishes the activity nor touches the
                // button.
                @Override
                public void onRefresh(Void data) {
                }
            });
        } else {
            Toast.makeText(activity, T.generalAlerts.alertNoInternet, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onShow() {
    }
}
