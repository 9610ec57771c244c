package com.telnono.motoristphoenix.ui.melveto;

import android.app.Activity;
import android.content.Intent;

import com.cynovia.common.model.vehicle.Vehicle;
import com.cynovia.common.ui.melveto.MelveToAddVehicleAddImageActivity;
import com.cynovia.common.util.googleanalitics.GAEvent;

/**
 * An activity that provides access to add an image to the vehicle
 *
 */
public class MotoristMelveToAddVehicleAddImageActivity extends MelveToAddVehicleAddImageActivity {

    /**
     * Starts the activity for a result with the vehicle details.
     * @param activity the calling activity
     * @param vehicle the vehicle
     * @param missingModel if the vehicle is missing model
     * @param licensePlate the license plate
     * @param vehicleMake the make
     * @param vehicleModel the model
     * @param vehicleYear the year
     * @param vehicleFuel the fuel
     * @param engineSize the engine size
     */
    public static void startWithDetails(Activity activity, Vehicle vehicle, Boolean missingModel, String licensePlate, String vehicleMake, String vehicleModel, String vehicleYear, String vehicleFuel, String engineSize) {
        // Uses the application context, so the intent does not hold a reference to the calling
        // activity.
        Intent intent = new Intent(activity.getApplicationContext(), MotoristMelveToAddVehicleAddImageActivity.class);
        intent.putExtra("Vehicle_key", vehicle);
        // Missing model and license plate are only added when given, so the receiver sees an
        // absent extra rather than a null value.
        if(missingModel != null) {
            intent.putExtra("missing_model_key", missingModel);
        }
        if(licensePlate != null) {
            intent.putExtra("license_plate_key", licensePlate);
        }
        // Detail extras are always put, even when null; start passes null for all five.
        intent.putExtra("make_key", vehicleMake);
        intent.putExtra("model_key", vehicleModel);
        intent.putExtra("year_key", vehicleYear);
        intent.putExtra("fuel_type_key", vehicleFuel);
        intent.putExtra("engine_size_key", engineSize);
        // Request code 21 is what the caller must match in its result handling.
        activity.startActivityForResult(intent, 21);
    }

    /**
     * Starts the activity for a result.
     *
     * @param activity the calling activity
     * @param vehicle the vehicle
     * @param licensePlate the license plate
     */
    public static void start(Activity activity, Vehicle vehicle, String licensePlate) {
        // Shorthand with no model flag and no make, model, year, fuel or engine size.
        startWithDetails(activity, vehicle, null, licensePlate, null, null, null, null, null);
    }

    @Override
    protected final void onAddImageClicked() {
        // Only sends the analytics event; the image handling itself stays with the base activity.
        GAEvent.SoldaniaFindVehicleAddPhotoAdd.send();
    }

    @Override
    protected final void onSkipClicked() {
        GAEvent.SoldaniaFindVehicleAddPhotoSkip.send();
    }
}
