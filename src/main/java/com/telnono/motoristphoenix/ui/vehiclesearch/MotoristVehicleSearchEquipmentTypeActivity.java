/*
 * Routes the chosen equipment type. A type that passes the support check goes to the subcategory
 * picker. Any other type skips that picker and opens the search hub with a null subcategory.
 */
package com.telnono.motoristphoenix.ui.vehiclesearch;

import android.content.Intent;

import com.cynovia.common.model.vehiclesearch.FamilyGroup;
import com.cynovia.common.ui.vehiclesearch.VehicleSearchEquipmentTypeActivity;

/**
 * Start processing equipment type during search vehicle flow.
 */
public class MotoristVehicleSearchEquipmentTypeActivity extends VehicleSearchEquipmentTypeActivity {

    @Override
    protected final void onEquipmentTypeSelected(FamilyGroup equipmentType) {

        // The check uses the type's id. Note that the subcategory screen gets the type under the
        // key EquipmentType, while the hub uses EQUIPMENT_TYPE.
        if (VehicleSearchEquipmentTypeActivity.isEquipmentTypeSupported(equipmentType.getId())) {
            Intent searchIntent = new Intent(getApplicationContext(), MotoristVehicleSearchSubcategoryActivity.class);
            searchIntent.putExtra("EquipmentType", equipmentType);
            searchIntent.putExtra("search_cvp_type_key", searchCvpType.ordinal());
            startActivityForResult(searchIntent, 1);
        } else {
            MotoristVehicleSearchActivity.startVehicleSearch(MotoristVehicleSearchEquipmentTypeActivity.this, equipmentType, null, searchCvpType);
        }
    }
}
