package com.cynovia.common.ui.melveto;

import com.cynovia.common.model.robbins.RobbinsVehicle;

import java.util.List;

import callback.DataCallback;
import app.robbins.sync.ReminderManager;
import error.ServiceError;

/**
 * Handles a loaded vehicle list: it stores the list, reduces each vehicle's reminders to the live
 * ones, and shows either the vehicles or the empty state. The stored list lets a later failure
 * show the last vehicles received instead of an empty screen.
 */
final class VehicleListCallback extends DataCallback {
    final MelveToVehicleListActivity activity;
    List<RobbinsVehicle> vehicles;

    VehicleListCallback(MelveToVehicleListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onData(Object data) {
        List<RobbinsVehicle> vehicles = (List<RobbinsVehicle>) data;
        this.vehicles = vehicles;
        if (vehicles != null) {
            for (RobbinsVehicle vehicle : vehicles) {
                vehicle.setReminderList(ReminderManager.filterLive(vehicle.getReminderList()));
            }
        }

        MelveToVehicleListActivity activity = this.activity;
        // While a server load is still marked as running, an empty result does not show the empty
        // state, so the screen waits for the server's answer.
        if (vehicles == null || vehicles.isEmpty()) {
            if (!MelveToVehicleListActivity.isLoadingFromServer(activity)) {
                MelveToVehicleListActivity.showEmptyState(activity);
            }
        } else {
            MelveToVehicleListActivity.showVehicles(activity, vehicles);
        }
        // The flag is cleared after every delivery, so the next empty result shows the empty
        // state. onVehiclesLoaded may receive null.
        MelveToVehicleListActivity.setLoadingFromServer(activity, Boolean.FALSE);
        activity.onVehiclesLoaded(vehicles);
    }

    @Override
    public final void onFailure(ServiceError serviceError) {
        if (this.vehicles == null || this.vehicles.isEmpty()) {
            MelveToVehicleListActivity.showEmptyState(this.activity);
        } else {
            MelveToVehicleListActivity.showVehicles(this.activity, this.vehicles);
        }
    }
}
