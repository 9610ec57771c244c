/*
 * Loads subcategory families into the subcategory activity's list adapter and swaps the loader
 * icon with the list while loading. onStart hides the list behind the loader, and onFinish
 * reverses that. A result hands the received list to the adapter. A failure hands it an empty
 * list, so no families are shown.
 */
package com.cynovia.common.ui.vehiclesearch;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import callback.SimpleCallback;
import error.ServiceError;

final class VehicleSearchSubcategoryCallback extends SimpleCallback {
    final VehicleSearchSubcategoryActivity activity;

    @Override
    public final void onResult(Object object) {
        List list = (List)object;
        this.activity.adapter.setFamilies(list);
    }

    @Override
    public final void onFinish() {
        this.activity.loaderIcon.setVisibility(View.GONE);
        this.activity.listView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onStart() {
        this.activity.loaderIcon.setVisibility(View.VISIBLE);
        this.activity.listView.setVisibility(View.GONE);
    }

    VehicleSearchSubcategoryCallback(VehicleSearchSubcategoryActivity vehicleSearchSubcategoryActivity) {
        super(0);
        this.activity = vehicleSearchSubcategoryActivity;
    }

    @Override
    public final void onFailure(ServiceError serviceError) {
        this.activity.adapter.setFamilies(new ArrayList());
    }
}
