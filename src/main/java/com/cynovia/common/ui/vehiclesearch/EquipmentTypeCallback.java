/*
 * Fills the equipment type screen with the groups returned by a service call, swapping the list
 * for a loader icon while the call runs.
 */
package com.cynovia.common.ui.vehiclesearch;

import android.view.View;
import android.widget.Toast;

import callback.SimpleCallback;
import com.cynovia.common.T;
import error.ServiceError;

import java.util.List;

final class EquipmentTypeCallback extends SimpleCallback {
    final VehicleSearchEquipmentTypeActivity activity;

    @Override
    public void onResult(Object result) {
        List data = (List) result;
        VehicleSearchEquipmentTypeActivity.getAdapter(activity).setGroups(data);
    }

    @Override
    public void onFailure(ServiceError error) {
        // Network errors are passed over silently here; any other failure shows a short generic
        // error toast.
        if (!error.isNetworkError()) {
            Toast.makeText(activity.getApplicationContext(), T.generalAlerts.textAlertUnknownError, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onStart() {
        // The list stays hidden until onFinish, so it is not visible while the groups are still
        // loading.
        VehicleSearchEquipmentTypeActivity.getLoaderIcon(activity).setVisibility(View.VISIBLE);
        activity.recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onFinish() {
        VehicleSearchEquipmentTypeActivity.getLoaderIcon(activity).setVisibility(View.GONE);
        activity.recyclerView.setVisibility(View.VISIBLE);
    }

    EquipmentTypeCallback(VehicleSearchEquipmentTypeActivity activity) {
        super(0);
        this.activity = activity;
    }
}
