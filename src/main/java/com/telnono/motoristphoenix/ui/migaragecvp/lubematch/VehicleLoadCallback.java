package com.telnono.motoristphoenix.ui.migaragecvp.lubematch;

import com.cynovia.common.model.vehicle.Vehicle;

import callback.RefreshCallback;

/**
 *         {@link RefreshCallback} for loading vehicle from server.
 */
final class VehicleLoadCallback extends RefreshCallback<Vehicle> {

    final LubeRecommendationsActivity activity;

    /**
     * Default constructor.
     */
    VehicleLoadCallback(LubeRecommendationsActivity activity) {
        // Holds the activity until the fetch completes.
        this.activity = activity;
    }

    @Override
    public final void onRefresh(Vehicle object) {
        //Update current vehicle.

        LubeRecommendationsActivity.setVehicle(activity, object);
        LubeRecommendationsActivity.loadSpecs(activity);
        //remove the old product sections
        LubeRecommendationsActivity.getProductsContainer(activity).removeAllViews();
        // Rebuilds sections, notes and intervals from the refreshed vehicle.
        LubeRecommendationsActivity.refreshRecommendations(activity);

    }
}
