package com.telnono.motoristphoenix.ui.vehiclesearch;

import android.content.Intent;

import com.cynovia.common.model.vehicle.Vehicle;
import com.cynovia.common.ui.vehiclesearch.VehicleSearchRecentSearchesActivity;

/**
 * This activity handles the recent vehicle search flow when recent search is selected.
 */
public class MotoristVehicleSearchRecentSearchesActivity extends VehicleSearchRecentSearchesActivity {

    @Override
    protected final void onRecentVehicleSelected(Vehicle vehicle) {
        Intent resultIntent = new Intent();
        // The key "selected_search_key" is what MotoristVehicleSearchActivity reads for request
        // code 555.
        resultIntent.putExtra("selected_search_key", vehicle);
        setResult(RESULT_OK, resultIntent);
        finish();
    }

}
