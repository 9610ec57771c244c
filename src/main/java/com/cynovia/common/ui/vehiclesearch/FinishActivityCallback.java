/*
 * Closes the advanced search activity owned by the parent save callback once the queued vehicle
 * sync task delivers its result; the parent is also handed to the base class as its listener.
 */
package com.cynovia.common.ui.vehiclesearch;

import callback.RefreshCallback;
import com.cynovia.common.model.robbins.RobbinsVehicle;
import com.cynovia.mgcommon.core.listener.Listener;

final class FinishActivityCallback extends RefreshCallback {
    final AdvancedVehicleSaveCallback parent;

    @Override
    public void onRefresh(Object data) {
        RobbinsVehicle robbinsVehicle = (RobbinsVehicle) data;
        parent.activity.finish();
    }

    FinishActivityCallback(AdvancedVehicleSaveCallback parent, Listener listener) {
        super(listener);
        this.parent = parent;
    }
}
