/*
 * Receives the repository's vehicle lookup for SoldaniaHomeFragment: a failure and a null vehicle
 * both show the add-vehicle button, and any other result shows that vehicle's picture and name.
 */
package com.telnono.motoristphoenix.ui.soldania.home.fragment;

import com.telnono.motoristphoenix.model.soldania.SoldaniaVehicle;

import callback.DataCallback;
import error.ServiceError;

final class VehicleLoadCallback extends DataCallback {

    final SoldaniaHomeFragment homeFragment;

    @Override
    public final void onFailure(ServiceError error) {
        SoldaniaHomeFragment.onVehicleMissing(homeFragment);
    }

    @Override
    public final void onData(Object result) {
        // The cast expects either a SoldaniaVehicle or null.
        SoldaniaVehicle vehicle = (SoldaniaVehicle) result;

        if (vehicle != null) {
            SoldaniaHomeFragment.onVehicleLoaded(homeFragment, vehicle);
        } else {
            SoldaniaHomeFragment.onVehicleMissing(homeFragment);
        }
    }

    VehicleLoadCallback(SoldaniaHomeFragment homeFragment) {
        super();
        this.homeFragment = homeFragment;
    }
}
