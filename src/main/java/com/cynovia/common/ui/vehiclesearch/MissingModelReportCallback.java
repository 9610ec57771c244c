package com.cynovia.common.ui.vehiclesearch;

import callback.RefreshCallback;

/**
 * Answer of a missing model report. The screen moves on as soon as the report is queued, so the
 * answer needs no handling; a failed report is queued again by VehicleSyncManager.
 */
final class MissingModelReportCallback extends RefreshCallback<Void> {

    @Override
    public void onRefresh(Void result) {
        // Nothing to do.
    }
}
