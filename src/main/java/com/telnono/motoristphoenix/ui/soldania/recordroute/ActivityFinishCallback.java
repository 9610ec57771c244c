/*
 * Finishes the given route activity when the hide event arrives; show and every other adapter
 * event keep their inherited behaviour.
 */
package com.telnono.motoristphoenix.ui.soldania.recordroute;

import ui.support.ActivityCallbacksAdapter;

final class ActivityFinishCallback extends ActivityCallbacksAdapter {
    final SoldaniaNewRouteActivity activity;

    ActivityFinishCallback(SoldaniaNewRouteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onHide() {
        activity.finish();
    }
}
