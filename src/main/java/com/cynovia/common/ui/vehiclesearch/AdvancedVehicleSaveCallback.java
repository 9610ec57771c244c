/*
 * Handles the reply to saving a vehicle from the advanced search screen. The saved vehicle is
 * attached to the activity's vehicle record and a sync task is queued; the activity then closes
 * through FinishActivityCallback once that task reports back. The update button animates while the
 * save runs.
 */
package com.cynovia.common.ui.vehiclesearch;

import android.widget.Toast;

import callback.RefreshCallback;
import com.cynovia.common.T;
import com.cynovia.common.model.vehicle.Vehicle;
import error.ServiceError;
import app.robbins.sync.VehicleSyncManager;

final class AdvancedVehicleSaveCallback extends RefreshCallback {
    final VehicleSearchAdvancedSearchActivity activity;

    @Override
    public void onRefresh(Object data) {
        Vehicle vehicle = (Vehicle) data;
        // The record is marked as known to the backend and given the manufacturer and model names
        // before it is queued, so the queued record already carries them.
        activity.robbinsVehicle.setNotExistingInBackend(Boolean.FALSE);
        activity.robbinsVehicle.setVehicle(vehicle);
        activity.robbinsVehicle.setMakeName(vehicle.getManufacturer());
        activity.robbinsVehicle.setModelName(vehicle.getModel());

        VehicleSyncManager.getInstance().queueVehicleTask(activity.robbinsVehicle, new FinishActivityCallback(this, this));
    }

    @Override
    public void onStart() {
        super.onStart();
        activity.updateButton.startLoadingAnimation();
    }

    @Override
    public void onFinish() {
        super.onFinish();
        activity.updateButton.stopLoadingAnimation();
    }

    AdvancedVehicleSaveCallback(VehicleSearchAdvancedSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(ServiceError error) {
        Toast.makeText(activity.getApplicationContext(), T.generalAlerts.textAlertUnknownError, Toast.LENGTH_LONG).show();
    }
}
