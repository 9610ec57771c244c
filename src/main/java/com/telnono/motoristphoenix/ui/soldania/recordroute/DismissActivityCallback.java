/*
 * On hide, finishes the route activity it was built with; it overrides no other event, so only
 * hiding closes the screen.
 */
package com.telnono.motoristphoenix.ui.soldania.recordroute;

import ui.support.ActivityCallbacksAdapter;

final class DismissActivityCallback extends ActivityCallbacksAdapter {
    final SoldaniaNewRouteActivity activity;

    DismissActivityCallback(SoldaniaNewRouteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onHide() {
        activity.finish();
    }
}
