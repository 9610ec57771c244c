/*
 * Handles clicks on the edit-photo area by logging an analytics event and starting the
 * add-vehicle-image screen with the current vehicle's manufacturer and model. It reads
 * activity.vehicle at click time. That works because EditVehicleLoadCallback installs this
 * listener only after assigning the vehicle.
 */
package com.telnono.motoristphoenix.ui.migaragecvp.melveto;

import android.view.View;

import com.cynovia.common.ui.melveto.MelveToAddVehicleImageActivity;
import com.cynovia.common.util.googleanalitics.GAEvent;

final class EditVehiclePhotoClickListener implements View.OnClickListener
{
    final MelveToEditVehicleActivity activity;

    @Override
    public final void onClick(View view) {
        GAEvent.MelvetoEditVehicleClickEditPhoto.send();
        MelveToAddVehicleImageActivity.start(activity, activity.vehicle.getVehicle().getManufacturer(),
                                              activity.vehicle.getVehicle().getModel());
    }

    EditVehiclePhotoClickListener(MelveToEditVehicleActivity activity) {
        this.activity = activity;
    }
}
