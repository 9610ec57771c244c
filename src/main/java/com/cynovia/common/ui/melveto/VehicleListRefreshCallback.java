package com.cynovia.common.ui.melveto;

import java.util.List;

import callback.DataCallback;

/**
 * Replaces the vehicle adapter's items with the refreshed list. The list is passed as is, without
 * the live-reminder filtering that VehicleListCallback applies.
 */
final class VehicleListRefreshCallback extends DataCallback {
    final MelveToVehicleListActivity.VehicleListLoader owner;

    @Override
    public final void onData(Object obj) {
        MelveToVehicleListActivity.getVehicleAdapter(this.owner.activity).setItems((List) obj);
    }

    VehicleListRefreshCallback(MelveToVehicleListActivity.VehicleListLoader owner) {
        this.owner = owner;
    }
}
