/*
 * Receives the vehicle looked up for the advanced search screen and fills the activity's vehicle,
 * equipment type and subcategory from it. The loader container is shown while the request runs.
 * The catalog service singleton turns the vehicle's family group and family names into the two
 * selection objects.
 */
package com.cynovia.common.ui.vehiclesearch;

import android.view.View;

import callback.DataCallback;
import com.cynovia.common.model.robbins.RobbinsVehicle;
import vehicle.data.VehicleCatalogService;

final class AdvancedSearchLookupCallback extends DataCallback {
    final VehicleSearchAdvancedSearchActivity activity;

    @Override
    public void onData(Object data) {
        activity.robbinsVehicle = (RobbinsVehicle) data;
        String familyGroupName = activity.robbinsVehicle.getFamilyGroup();
        activity.equipmentType = VehicleCatalogService.getInstance().createFamilyGroup(familyGroupName);
        // The family group name is passed again so the family is created under the same group as
        // the equipment type set just above.
        activity.subcategory = VehicleCatalogService.getInstance().createFamily(activity.robbinsVehicle.getFamily(), familyGroupName);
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

    AdvancedSearchLookupCallback(VehicleSearchAdvancedSearchActivity activity) {
        this.activity = activity;
    }
}
