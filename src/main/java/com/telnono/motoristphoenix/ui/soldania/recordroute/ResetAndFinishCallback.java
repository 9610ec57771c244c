/*
 * On hide, first has the activity stop its recording service and only then finishes the activity;
 * show keeps the inherited behaviour.
 */
package com.telnono.motoristphoenix.ui.soldania.recordroute;

import ui.support.ActivityCallbacksAdapter;

final class ResetAndFinishCallback extends ActivityCallbacksAdapter {
    final SoldaniaNewRouteActivity activity;

    @Override
    public final void onHide() {
        SoldaniaNewRouteActivity.stopRecordingService(activity);
        activity.finish();
    }

    ResetAndFinishCallback(SoldaniaNewRouteActivity activity) {
        this.activity = activity;
    }
}
