/*
 * Delivers the loaded recent searches to the recent searches screen and then refreshes its empty
 * state.
 */
package com.cynovia.common.ui.vehiclesearch;

import callback.DataCallback;
import com.cynovia.common.model.vehicle.Vehicle;
import error.ServiceError;

import java.util.ArrayList;
import java.util.List;

final class RecentSearchesCallback extends DataCallback {
    final VehicleSearchRecentSearchesActivity activity;

    @Override
    public void onData(Object data) {
        VehicleSearchRecentSearchesActivity.setRecentVehicles(activity, (List<Vehicle>) data);
        VehicleSearchRecentSearchesActivity.updateEmptyState(activity);
    }

    @Override
    public void onFailure(ServiceError error) {
        // On failure an empty list stands in for the data, so the same empty-state path runs as
        // when there are no recent vehicles.
        VehicleSearchRecentSearchesActivity.setRecentVehicles(activity, new ArrayList<Vehicle>());
        VehicleSearchRecentSearchesActivity.updateEmptyState(activity);
    }

    RecentSearchesCallback(VehicleSearchRecentSearchesActivity activity) {
        this.activity = activity;
    }
}
