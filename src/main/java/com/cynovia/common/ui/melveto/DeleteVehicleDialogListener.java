/*
 * Connects the delete confirmation dialog to the vehicle list. When the dialog shows, it tells the
 * delete listener. When the dialog hides, it reports the vehicle as confirmed and submits it
 * through VehicleSyncManager with a DeleteVehicleCallback. That callback reads the activity and
 * vehicle fields kept here.
 */
package com.cynovia.common.ui.melveto;

import com.cynovia.common.model.robbins.RobbinsVehicle;

import vehicle.DeleteVehicleListener;

import ui.support.ActivityCallbacksAdapter;

import app.robbins.sync.VehicleSyncManager;

final class DeleteVehicleDialogListener extends ActivityCallbacksAdapter {
    final MelveToVehicleListActivity activity;
    final DeleteVehicleListener deleteListener;
    final RobbinsVehicle vehicle;

    @Override
    public final void onShow() {
        deleteListener.onDialogShown();
    }

    @Override
    public final void onHide() {
        deleteListener.onDeleteConfirmed(vehicle);
        VehicleSyncManager.getInstance().submitVehicle(vehicle, new DeleteVehicleCallback(this));
    }

    DeleteVehicleDialogListener(MelveToVehicleListActivity activity, DeleteVehicleListener deleteListener, RobbinsVehicle vehicle) {
        super();
        this.activity = activity;
        this.deleteListener = deleteListener;
        this.vehicle = vehicle;
    }
}
