/*
 * Adds motorist behaviour to the model picker. Choosing a model only sends an analytics event with
 * the vehicle's name, while a missing model opens the missing-model screen.
 */
package com.telnono.motoristphoenix.ui.vehiclesearch;

import com.cynovia.common.model.vehicle.Vehicle;
import com.cynovia.common.ui.vehiclesearch.VehicleSearchAdvancedSearchChooseModelActivity;
import com.cynovia.common.util.googleanalitics.GAEvent;

/**
 * This activity control the choose model during advanced search flow.
 */
public class MotoristVehicleSearchAdvancedSearchChooseModelActivity extends VehicleSearchAdvancedSearchChooseModelActivity {

    @Override
    protected final void onMissingModelClicked() {
        GAEvent.SoldaniaFindVehicleMissingModel.send();
        // Unlike the make picker, this passes the make chosen earlier, so the missing-model screen
        // receives it under the MAKE key.
        MotoristVehicleSearchAdvancedSearchMissingModelActivity.startMissingModelSearch(this, familyGroup, family, make, vehicleId, cvpType);
    }

    @Override
    protected final void onModelSelected(Vehicle vehicle) {
        GAEvent.SoldaniaFindVehicleChooseModel.send(vehicle.getName());
    }
}
