/*
 * Once a subcategory is chosen, opens the search hub with it, the inherited familyGroup and
 * searchCvpType, and request code 19.
 */
package com.telnono.motoristphoenix.ui.vehiclesearch;

import com.cynovia.common.model.vehiclesearch.Family;
import com.cynovia.common.ui.vehiclesearch.VehicleSearchSubcategoryActivity;

/**
 * This activity handles the subcategory selected during vehicle search flow.
 */
public class MotoristVehicleSearchSubcategoryActivity extends VehicleSearchSubcategoryActivity {

    @Override
    protected final void onSubcategorySelected(Family subcategory) {
        MotoristVehicleSearchActivity.startVehicleSearch(this, familyGroup, subcategory, searchCvpType);
    }
}
