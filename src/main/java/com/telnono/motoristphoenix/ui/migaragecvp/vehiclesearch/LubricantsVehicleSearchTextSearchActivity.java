/*
 * Lubricants text search that returns the chosen vehicle to its caller as an OK result and closes.
 */
package com.telnono.motoristphoenix.ui.migaragecvp.vehiclesearch;

import android.content.Intent;

import com.cynovia.common.model.vehicle.Vehicle;
import com.cynovia.common.ui.vehiclesearch.VehicleSearchTextSearchActivity;

public class LubricantsVehicleSearchTextSearchActivity extends VehicleSearchTextSearchActivity
{
    @Override
    protected final void onVehicleChosen(final Vehicle vehicle) {
        Intent returnIntent = new Intent();
        // "selected_search_key" is the extra LubricantsVehicleSearchActivity reads for request
        // 777.
        returnIntent.putExtra("selected_search_key", vehicle);
        setResult(RESULT_OK, returnIntent);
        finish();
    }
}
