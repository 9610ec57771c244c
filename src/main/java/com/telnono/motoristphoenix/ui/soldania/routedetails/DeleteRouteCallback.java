package com.telnono.motoristphoenix.ui.soldania.routedetails;

import callback.BaseCallback;

/**
 * Closes the details screen once the shown route is deleted on the server.
 */
final class DeleteRouteCallback extends BaseCallback<Void> {

    final SoldaniaRouteDetailsActivity activity;

    DeleteRouteCallback(SoldaniaRouteDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onData(Void data) {
        activity.finish();
    }

    @Override
    public void onRefresh(Void data) {
    }
}
