/*
 * Receives the vehicle looked up for the missing model screen and stores it, with an equipment
 * type and subcategory derived from it, through the activity's static setters. The loader
 * container is shown while the request runs.
 */
package com.cynovia.common.ui.vehiclesearch;

import android.view.View;

import callback.DataCallback;
import com.cynovia.common.model.robbins.RobbinsVehicle;
import vehicle.data.VehicleCatalogService;

final class MissingModelLookupCallback extends DataCallback {
    final VehicleSearchAdvancedSearchMissingModelActivity activity;

    @Override
    public void onData(Object data) {
        RobbinsVehicle robbinsVehicle = (RobbinsVehicle) data;
        VehicleSearchAdvancedSearchMissingModelActivity.setRobbinsVehicle(activity, robbinsVehicle);
        // familyGroupName holds getFamily() and categoryName holds getFamilyGroup(), so the
        // equipment type comes from the family group and the subcategory from the family under
        // that group, the same call order as in AdvancedSearchLookupCallback.
        String familyGroupName = robbinsVehicle.getFamily();
        String categoryName = robbinsVehicle.getFamilyGroup();

        VehicleSearchAdvancedSearchMissingModelActivity.setEquipmentType(activity, VehicleCatalogService.getInstance().createFamilyGroup(categoryName));
        VehicleSearchAdvancedSearchMissingModelActivity.setSubcategory(activity, VehicleCatalogService.getInstance().createFamily(familyGroupName, categoryName));
    }

    @Override
    public void onStart() {
        super.onStart();
        activity.loaderContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFinish() {
        activity.loaderContainer.setVisibility(View.GONE);
        super.onFinish();
    }

    MissingModelLookupCallback(VehicleSearchAdvancedSearchMissingModelActivity activity) {
        this.activity = activity;
    }
}
