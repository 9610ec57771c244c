package com.telnono.motoristphoenix.ui.soldania.recordroute;

import ui.support.ActivityCallbacksAdapter;

/**
 * Bridges show and hide events of the hosted view to the activity's reminder, drive-end and
 * long-pause state.
 */
final class ActivityStateCallback extends ActivityCallbacksAdapter {
    final SoldaniaNewRouteActivity activity;

    @Override
    public final void onShow() {
        SoldaniaNewRouteActivity shelldrivenewrouteactivity = activity;
        SoldaniaNewRouteActivity.setReminderShown(shelldrivenewrouteactivity);
        // The long-pause flag is cleared on both show and hide, so it never outlives one
        // appearance.
        SoldaniaNewRouteActivity.clearLongPauseDialogFlag(shelldrivenewrouteactivity);
    }

    ActivityStateCallback(SoldaniaNewRouteActivity shelldrivenewrouteactivity) {
        activity = shelldrivenewrouteactivity;
    }

    @Override
    public final void onHide() {
        SoldaniaNewRouteActivity shelldrivenewrouteactivity = activity;
        SoldaniaNewRouteActivity.endDriveNow(shelldrivenewrouteactivity);
        SoldaniaNewRouteActivity.clearLongPauseDialogFlag(shelldrivenewrouteactivity);
    }
}
