package com.telnono.motoristphoenix.ui.soldania.recordroute;

import ui.support.ActivityCallbacksAdapter;

/**
 * Finishes the activity once the watched view is hidden.
 */
final class ActivityFinishCallback extends ActivityCallbacksAdapter {
    final SoldaniaNewRouteActivity activity;

    ActivityFinishCallback(SoldaniaNewRouteActivity shelldrivenewrouteactivity) {
        activity = shelldrivenewrouteactivity;
    }

    @Override
    public final void onHide() {
        activity.finish();
    }
}
