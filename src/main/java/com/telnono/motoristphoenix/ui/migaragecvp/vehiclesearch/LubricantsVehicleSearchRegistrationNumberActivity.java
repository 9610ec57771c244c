/*
 * Lubricants registration-number search: a found vehicle is shown on this screen, and registering
 * it opens the add-vehicle image screen together with the entered registration number.
 */
package com.telnono.motoristphoenix.ui.migaragecvp.vehiclesearch;

import com.telnono.motoristphoenix.ui.migaragecvp.melveto.LubricantsMelveToAddVehicleAddImageActivity;
import com.cynovia.common.model.vehicle.Vehicle;
import com.cynovia.common.ui.vehiclesearch.VehicleSearchRegistrationNumberActivity;

public class LubricantsVehicleSearchRegistrationNumberActivity extends VehicleSearchRegistrationNumberActivity
{
    @Override
    protected final void setupAddToMelveToButton()
    {
    	super.setupAddToMelveToButton();
    }

    @Override
    protected final void onVehicleSelected(final Vehicle selectedVehicle) {
        // Selecting only displays the vehicle; the screen is left only through
        // onVehicleRegistered.
        showVehicle(selectedVehicle);
    }
    
    @Override
    protected final void onVehicleRegistered(final Vehicle selectedVehicle) {
        LubricantsMelveToAddVehicleAddImageActivity.launch(this, selectedVehicle, getRegistrationNumber());
    }
}
