/*
 * Ties show and hide events to the route activity's state. Show marks the reminder as shown, and
 * hide ends the drive. Both events then clear the long-pause dialog flag.
 */
package com.telnono.motoristphoenix.ui.soldania.recordroute;

import ui.support.ActivityCallbacksAdapter;

final class ActivityStateCallback extends ActivityCallbacksAdapter {
    final SoldaniaNewRouteActivity activity;

    @Override
    public final void onShow() {
        SoldaniaNewRouteActivity.setReminderShown(activity);
        SoldaniaNewRouteActivity.clearLongPauseDialogFlag(activity);
    }

    ActivityStateCallback(SoldaniaNewRouteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onHide() {
        SoldaniaNewRouteActivity.endDriveNow(activity);
        SoldaniaNewRouteActivity.clearLongPauseDialogFlag(activity);
    }
}
