/*
 * Lubricants recent-searches list: picking a vehicle returns it as an OK result and closes the
 * screen.
 */
package com.telnono.motoristphoenix.ui.migaragecvp.vehiclesearch;

import android.content.Intent;

import com.cynovia.common.model.vehicle.Vehicle;
import com.cynovia.common.ui.vehiclesearch.VehicleSearchRecentSearchesActivity;

/**
 * Activity for displaying any recent vehicles used by the interface.
 *
 */
public class LubricantsVehicleSearchRecentSearchesActivity extends VehicleSearchRecentSearchesActivity
{
    @Override
    protected final void onRecentVehicleSelected(Vehicle recentVehicle) {
        Intent resultValue = new Intent();
        // Uses the same "selected_search_key" extra as the text search result.
        resultValue.putExtra("selected_search_key", recentVehicle);
        setResult(RESULT_OK, resultValue);
        finish();
    }    
}
