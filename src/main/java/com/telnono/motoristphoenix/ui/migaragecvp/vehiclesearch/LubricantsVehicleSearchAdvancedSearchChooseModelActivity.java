/*
 * Lubricants model picker: it logs the chosen model's name to analytics and, for a missing model,
 * opens the missing-model screen.
 */
package com.telnono.motoristphoenix.ui.migaragecvp.vehiclesearch;

import com.cynovia.common.model.vehicle.Vehicle;
import com.cynovia.common.ui.vehiclesearch.VehicleSearchAdvancedSearchChooseModelActivity;
import com.cynovia.common.util.googleanalitics.GAEvent;

public class LubricantsVehicleSearchAdvancedSearchChooseModelActivity extends VehicleSearchAdvancedSearchChooseModelActivity
{
    @Override
    protected final void onModelSelected(final Vehicle vehicle) {
        GAEvent.MelvetoFindVehicleChooseModel.send(vehicle.getName());
    }
    
    @Override
    protected final void onMissingModelClicked() {
        GAEvent.MelvetoFindVehicleMissingModel.send();
        // Unlike the make screen, the selected make is passed on here, so the missing-model report
        // carries it.
        LubricantsVehicleSearchAdvancedSearchMissingModelActivity.startMissingModelSearch(this, this.familyGroup, this.family, this.make, this.vehicleId, this.cvpType);
    }
}
