/*
 * Adds motorist behaviour to the make picker. Choosing a make only sends an analytics event with
 * the make's name, while a missing make opens the missing-model screen.
 */
package com.telnono.motoristphoenix.ui.vehiclesearch;

import com.cynovia.common.model.vehiclesearch.Make;
import com.cynovia.common.ui.vehiclesearch.VehicleSearchAdvancedSearchChooseMakeActivity;
import com.cynovia.common.util.googleanalitics.GAEvent;

/**
 * This activity control the choose make during advanced search flow.
 */
public class MotoristVehicleSearchAdvancedSearchChooseMakeActivity extends VehicleSearchAdvancedSearchChooseMakeActivity {

    @Override
    protected final void onMissingMakeClicked() {
        GAEvent.SoldaniaFindVehicleMissingMake.send();
        // No make has been chosen yet, so null goes in the make argument, and vehicleId is passed
        // as the model name.
        MotoristVehicleSearchAdvancedSearchMissingModelActivity.startMissingModelSearch(this, familyGroup, family, null, vehicleId, cvpType);
    }

    @Override
    protected final void onMakeSelected(Make make) {
        GAEvent.SoldaniaFindVehicleChooseMake.send(make.getName());
    }
}
