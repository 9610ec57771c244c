/*
 * Ends the text search by returning the chosen vehicle to its caller under selected_search_key
 * with RESULT_OK. The hub's case for request code 777 reads it from there.
 */
package com.telnono.motoristphoenix.ui.vehiclesearch;

import android.content.Intent;

import com.cynovia.common.model.vehicle.Vehicle;
import com.cynovia.common.ui.vehiclesearch.VehicleSearchTextSearchActivity;

/**
 * Handles text search for search vehicle flow
 */
public class MotoristVehicleSearchTextSearchActivity extends VehicleSearchTextSearchActivity {

    @Override
    protected final void onVehicleChosen(Vehicle vehicle) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("selected_search_key", vehicle);
        setResult(RESULT_OK, resultIntent);
        finish();
    }
}
