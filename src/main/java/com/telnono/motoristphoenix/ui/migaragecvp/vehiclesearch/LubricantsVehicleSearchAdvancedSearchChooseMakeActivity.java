/*
 * Lubricants make picker: it logs the selected make's name to analytics and, when the user reports
 * a missing make, opens the missing-model screen.
 */
package com.telnono.motoristphoenix.ui.migaragecvp.vehiclesearch;

import com.cynovia.common.model.vehiclesearch.Make;
import com.cynovia.common.ui.vehiclesearch.VehicleSearchAdvancedSearchChooseMakeActivity;
import com.cynovia.common.util.googleanalitics.GAEvent;

public class LubricantsVehicleSearchAdvancedSearchChooseMakeActivity extends VehicleSearchAdvancedSearchChooseMakeActivity
{
    @Override
    protected final void onMissingMakeClicked() {
        GAEvent.MelvetoFindVehicleMissingMake.send();
        // No make has been chosen yet, so null is passed for it along with the family group,
        // family, vehicle id and search type held by the base screen.
        LubricantsVehicleSearchAdvancedSearchMissingModelActivity.startMissingModelSearch(LubricantsVehicleSearchAdvancedSearchChooseMakeActivity.this, this.familyGroup, this.family, null, this.vehicleId, this.cvpType);
    }
    
    @Override
    protected final void onMakeSelected(final Make make) {
        GAEvent.MelvetoFindVehicleChooseMake.send(make.getName());
    }
}
