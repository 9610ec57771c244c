/*
 * Provides the add-image step of the add-vehicle flow. Its static launchers pack the vehicle and
 * optional search details into an intent and start this screen for a result with request code 21.
 * The two overrides only log analytics events for the add and skip buttons, and all other
 * behaviour stays in the base class.
 */
package com.telnono.motoristphoenix.ui.migaragecvp.melveto;

import android.app.Activity;
import android.content.Intent;

import com.cynovia.common.model.vehicle.Vehicle;
import com.cynovia.common.ui.melveto.MelveToAddVehicleAddImageActivity;
import com.cynovia.common.util.googleanalitics.GAEvent;

public class LubricantsMelveToAddVehicleAddImageActivity extends MelveToAddVehicleAddImageActivity {

    public static void launchWithDetails(Activity activity, Vehicle vehicle, Boolean showMissingModelPage,
                                            String licensePlate, String make, String model, String year, String fuelType, String engineSize) {
        Intent intent = new Intent(activity.getApplicationContext(), LubricantsMelveToAddVehicleAddImageActivity.class);

        intent.putExtra("Vehicle_key", vehicle);
        // The missing-model flag and the plate are added only when non-null, so the receiver sees
        // them as absent. Make, model, year, fuel type and engine size are always put, even when
        // they are null.
        if (showMissingModelPage != null)
            intent.putExtra("missing_model_key", showMissingModelPage);

        if (licensePlate != null)
            intent.putExtra("license_plate_key", licensePlate);

        intent.putExtra("make_key", make);
        intent.putExtra("model_key", model);
        intent.putExtra("year_key", year);
        intent.putExtra("fuel_type_key", fuelType);
        intent.putExtra("engine_size_key", engineSize);
        activity.startActivityForResult(intent, 21);
    }

    public static void launch(Activity activity, Vehicle vehicle, String licensePlate) {

       // This shortcut is for callers that know only the vehicle and the plate. It passes null for
       // every other detail, so the five search-detail extras are put as null.
       launchWithDetails(activity, vehicle, null, licensePlate, null, null, null, null, null);
    }

    @Override
    protected final void onAddImageClicked() {
        GAEvent.MelvetoFindVehicleAddPhotoAdd.send();
    }

    @Override
    protected final void onSkipClicked() {
        GAEvent.MelvetoFindVehicleAddPhotoSkip.send();
    }
}
