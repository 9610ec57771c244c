/*
 * Handles the outcome of a vehicle save for the edit screen. The save button shows a loading
 * animation from onStart until onFinish. On success the screen closes with result 51 and the
 * vehicle's Robbins id. On failure it shows a short unknown-error toast and the screen stays open.
 */
package com.telnono.motoristphoenix.ui.migaragecvp.melveto;

import android.content.Intent;
import android.widget.Toast;

import com.cynovia.common.T;
import com.cynovia.common.model.robbins.RobbinsVehicle;

import callback.DataCallback;
import error.ServiceError;

final class SaveVehicleCallback extends DataCallback
{
    final MelveToEditVehicleActivity activity;
    final RobbinsVehicle  vehicle;

    @Override
    public final void onData(Object data) {
        RobbinsVehicle vehicle = (RobbinsVehicle) data;
        Intent intent = new Intent();
        // The id comes from the vehicle passed to the constructor. VehicleDetailsActivity reads
        // this key on result 51 and fetches that vehicle again.
        intent.putExtra("vehicle_id_key", this.vehicle.getRobbinsId());
        activity.setResult(51, intent);
        activity.finish();
    }

    @Override
    public final void onStart() {
        activity.saveButton.startLoadingAnimation();
    }

    @Override
    public final void onFinish() {
        activity.saveButton.stopLoadingAnimation();
    }

    @Override
    public final void onFailure(ServiceError error) {
        Toast.makeText(activity.getApplicationContext(), T.generalAlerts.textAlertUnknownError,
                       Toast.LENGTH_SHORT).show();
    }

    SaveVehicleCallback(MelveToEditVehicleActivity activity, RobbinsVehicle vehicle) {
        super();
        this.activity = activity;
        this.vehicle = vehicle;
    }
}
