package com.cynovia.common.ui.melveto;

import java.util.List;

import callback.DataCallback;

/**
 * Puts refreshed data into the vehicle adapter, casting the delivered object to a raw List without
 * any check.
 */
final class VehicleListRefreshCallback extends DataCallback {
    final MelveToVehicleListActivity activity;

    @Override
    public final void onData(Object data) {
        MelveToVehicleListActivity.getVehicleAdapter(this.activity).setVehicles((List) data);
    }

    VehicleListRefreshCallback(MelveToVehicleListActivity activity) {
        this.activity = activity;
    }
}
