/*
 * Forwards the two adapter callbacks to SoldaniaRouteDetailsActivity: onShow calls its
 * shareContent and onHide calls fetchRouteDetails, with no logic of its own.
 */
package com.telnono.motoristphoenix.ui.soldania.routedetails;

import ui.support.ActivityCallbacksAdapter;

class RouteDetailsActionListener extends ActivityCallbacksAdapter {

    final SoldaniaRouteDetailsActivity activity;

    RouteDetailsActionListener(SoldaniaRouteDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShow() {
        activity.shareContent();
    }

    @Override
    public void onHide() {
        SoldaniaRouteDetailsActivity.fetchRouteDetails(activity);
    }
}
