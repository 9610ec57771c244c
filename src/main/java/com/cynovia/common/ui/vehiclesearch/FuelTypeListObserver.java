/*
 * Receives a string list through onResult and passes it to the adapter's setYears, so this
 * year-list adapter is filled with fuel names rather than years.
 */
package com.cynovia.common.ui.vehiclesearch;

import callback.SimpleCallback;
import vehicle.MissingModelYearAdapter;

import java.util.List;

final class FuelTypeListObserver extends SimpleCallback {
    final MissingModelYearAdapter adapter;

    @Override
    public final void onResult(Object data) {
        List<String> fuelTypes = (List<String>) data;
        adapter.setYears(fuelTypes);
    }

   FuelTypeListObserver(MissingModelYearAdapter missingModelYearAdapter) {
        super(0);
        adapter = missingModelYearAdapter;
    }
}
