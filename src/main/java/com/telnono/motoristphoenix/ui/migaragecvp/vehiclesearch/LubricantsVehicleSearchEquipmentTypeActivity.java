/*
 * Lubricants equipment-type picker: a supported type leads to the subcategory choice, and any
 * other type goes straight to the vehicle search with no subcategory.
 */
package com.telnono.motoristphoenix.ui.migaragecvp.vehiclesearch;

import android.content.Intent;

import com.cynovia.common.model.vehiclesearch.FamilyGroup;
import com.cynovia.common.ui.vehiclesearch.VehicleSearchEquipmentTypeActivity;

/**
 * Lubricants version of the selection of the equipment type of a vehicle search.
 *
 */
public class LubricantsVehicleSearchEquipmentTypeActivity extends VehicleSearchEquipmentTypeActivity
{
    @Override
    protected final void onEquipmentTypeSelected(FamilyGroup familyGroup) {
        // The check goes by the family group's id, using the base screen's static support test.
        if(VehicleSearchEquipmentTypeActivity.isEquipmentTypeSupported(familyGroup.getId())) {
            Intent intent = new Intent(getApplicationContext(), LubricantsVehicleSearchSubcategoryActivity.class);
            intent.putExtra("EquipmentType", familyGroup);
            intent.putExtra("search_cvp_type_key", searchCvpType.ordinal());
            
            startActivityForResult(intent, 1);
        } else {
            // family is null here, since this path skips subcategory selection.
            LubricantsVehicleSearchActivity.startSearch(this, familyGroup, null, searchCvpType);
        }
    }
}
