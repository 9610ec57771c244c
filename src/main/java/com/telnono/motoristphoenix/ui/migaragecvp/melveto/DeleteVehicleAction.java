/*
 * Sends the edited vehicle to the vehicle sync manager when onHide fires. The anonymous callback
 * disables the delete button while the request runs and re-enables it in onFinish. On data it logs
 * an analytics event and closes the edit screen with result 50. On failure it shows a short
 * unknown-error toast and leaves the screen open.
 */
package com.telnono.motoristphoenix.ui.migaragecvp.melveto;

import android.widget.Toast;

import com.cynovia.common.T;
import com.cynovia.common.util.googleanalitics.GAEvent;

import callback.DataCallback;
import error.ServiceError;
import ui.support.ActivityCallbacksAdapter;
import app.robbins.sync.VehicleSyncManager;

final class DeleteVehicleAction extends ActivityCallbacksAdapter
{
    final MelveToEditVehicleActivity activity;

    @Override
    public final void onHide() {
        VehicleSyncManager.getInstance().submitVehicle(this.activity.vehicle, new DataCallback() {
            @Override
            public final void onData(Object o) {
                GAEvent.MelvetoEditVehicleVehicleDeleted.send();
                // VehicleDetailsActivity opens the edit screen for result and finishes itself on
                // result 50, so both screens close together.
                DeleteVehicleAction.this.activity.setResult(50);
                DeleteVehicleAction.this.activity.finish();
            }

            @Override
            public final void onStart() {
                // Disabling the button stops a second tap from sending the vehicle again while the
                // first request is still running.
                activity.deleteButton.setClickable(false);
            }

            @Override
            public final void onFinish() {
                activity.deleteButton.setClickable(true);
            }

            @Override
            public final void onFailure(ServiceError error) {
                Toast.makeText(activity.getApplicationContext(), T.generalAlerts.textAlertUnknownError,
                               Toast.LENGTH_SHORT).show();
            }
        });
    }

    DeleteVehicleAction(MelveToEditVehicleActivity activity) {
        super();
        this.activity = activity;
    }
}
