/*
 * Receives the fetched vehicle chosen on the advanced search screen, records it as a recent search
 * and hands it back through the activity, with the add button animating meanwhile.
 */
package com.cynovia.common.ui.vehiclesearch;

import callback.RefreshCallback;
import com.cynovia.common.model.vehicle.Vehicle;
import error.ServiceError;
import vehicle.data.VehicleRecentSearches;

final class AdvancedVehicleSelectCallback extends RefreshCallback {
    final VehicleSearchAdvancedSearchActivity activity;

    @Override
    public void onRefresh(Object data) {
        Vehicle vehicle = (Vehicle) data;
        // A null result leaves the screen open with nothing saved; failures are likewise passed
        // over without a message.
        if (vehicle != null) {
            VehicleRecentSearches.saveRecentSearch(vehicle);
            activity.returnVehicle(vehicle);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        activity.addButton.startLoadingAnimation();
    }

    @Override
    public void onFinish() {
        super.onFinish();
        activity.addButton.stopLoadingAnimation();
    }

    AdvancedVehicleSelectCallback(VehicleSearchAdvancedSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(ServiceError error) {
    }
}
