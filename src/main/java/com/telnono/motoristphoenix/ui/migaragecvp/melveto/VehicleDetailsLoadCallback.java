/*
 * Drives the loading of the details screen. onStart shows the loader. onData stores the vehicle on
 * the activity, draws the actions card, header and reminders, and marks the vehicle visited.
 * onFinish hides the loader and, once a vehicle is set, fetches its model data from
 * VehicleRepository. It then redraws the actions card with that data.
 */
package com.telnono.motoristphoenix.ui.migaragecvp.melveto;

import android.view.View;

import com.cynovia.common.model.robbins.RobbinsVehicle;
import com.cynovia.common.model.vehicle.Vehicle;

import callback.DataCallback;
import callback.RefreshCallback;
import vehicle.data.VehicleRepository;
import app.robbins.sync.VehicleSyncManager;

final class VehicleDetailsLoadCallback extends DataCallback
{

    final VehicleDetailsActivity activity;

    @Override
    public final void onData(Object o) {
        RobbinsVehicle result = (RobbinsVehicle) o;
        // The vehicle must be stored first, because each call below reads it back from the
        // activity.
        VehicleDetailsActivity.setVehicle(activity, result);
        VehicleDetailsActivity.showVehicleActions(activity);
        VehicleDetailsActivity.showRemindersHeader(activity);
        activity.renderReminders();
        final RobbinsVehicle vehicle = VehicleDetailsActivity.getVehicle(activity);
        VehicleSyncManager.getInstance().markVisited(vehicle);
    }

    @Override
    public final void onFinish() {
        VehicleDetailsActivity.getLoaderView(activity).setVisibility(View.GONE);
        // The model fetch is skipped while the activity has no vehicle. That is the case when
        // onFinish runs before any onData has stored one.
        if (VehicleDetailsActivity.getVehicle(activity) != null) {
        VehicleRepository.getInstance()
                         .fetchVehicle(VehicleDetailsActivity.getVehicle(activity).getVehicle().getId(),
                                       new RefreshCallback() {
                                           @Override
                                           public final void onRefresh(Object result) {
                                               // The refreshed model replaces the vehicle's nested
                                               // Vehicle in place, and showVehicleActions rebinds
                                               // the card and title to it.
                                               VehicleDetailsActivity.getVehicle(
                                                       VehicleDetailsLoadCallback.this.activity).setVehicle(
                                                       (Vehicle) result);
                                               VehicleDetailsActivity.showVehicleActions(
                                                       VehicleDetailsLoadCallback.this.activity);
                                           }
                                       });
        }
        super.onFinish();
    }

    @Override
    public final void onStart() {
        VehicleDetailsActivity.getLoaderView(activity).setVisibility(View.VISIBLE);
        super.onStart();
    }

    VehicleDetailsLoadCallback(VehicleDetailsActivity activity) {
        super();
        this.activity = activity;
    }
}
