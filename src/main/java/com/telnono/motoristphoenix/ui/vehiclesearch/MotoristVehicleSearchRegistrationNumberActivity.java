/*
 * Adds motorist behaviour to the registration number search. A found vehicle is shown on this
 * screen, and a registered vehicle goes on to the add-image screen together with the entered
 * registration number.
 */
package com.telnono.motoristphoenix.ui.vehiclesearch;

import com.telnono.motoristphoenix.ui.melveto.MotoristMelveToAddVehicleAddImageActivity;
import com.cynovia.common.model.vehicle.Vehicle;
import com.cynovia.common.ui.vehiclesearch.VehicleSearchRegistrationNumberActivity;

/**
 * Handles the registration number select for search vehicle
 */
public class MotoristVehicleSearchRegistrationNumberActivity extends VehicleSearchRegistrationNumberActivity {

    @Override
    protected final void onVehicleSelected(Vehicle vehicle) {
        showVehicle(vehicle);
    }

    @Override
    protected final void onVehicleRegistered(Vehicle vehicle) {
        // This is the only call here that passes a registration number to the add-image screen.
        // Every other call passes null.
        MotoristMelveToAddVehicleAddImageActivity.start(this, vehicle, getRegistrationNumber());
    }
}
