/*
 * Shows the vehicles passed in the launching intent under "vehicles" and returns the one tapped.
 * The list comes entirely from the intent, with no fetch. onVehicleSelected puts the chosen
 * vehicle under "vehicle", sets RESULT_OK and closes the screen.
 */
package com.cynovia.common.ui.vehiclesearch;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.common.T;
import com.cynovia.common.model.vehicle.Vehicle;
import com.cynovia.common.ui.common.BaseActionBarActivity;
import com.cynovia.common.ui.common.SearchCvpType;
import com.cynovia.sitibv.motorist.R;

import vehiclesearch.VehicleListAdapter;

import java.util.ArrayList;

public class VehicleSearchRegistrationNumberSelectionActivity extends BaseActionBarActivity implements VehicleListAdapter.VehicleSelectionListener {
    @Override
    protected final int getLayoutId() {
        return R.layout.activity_melveto_add_vehicle_registration_number_list;
    }

    @Override
    protected final void onCreateInternal(final Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);

        // The extra must be an ArrayList of Vehicle; another list type fails this cast with
        // ClassCastException.
        ArrayList<Vehicle> vehicles = (ArrayList<Vehicle>)getIntent().getExtras().get("vehicles");
        final SearchCvpType searchCvpType = SearchCvpType.values()[getIntent().getExtras().getInt("search_cvp_type_key")];

        setScreenTitles(T.melvetoAddVehicle.titleMelvetoAddVehicle,
                T.melvetoAddVehicle.actionbarSubtitle);

        RecyclerView recyclerView = this.findViewById(R.id.result_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        VehicleListAdapter adapter = new VehicleListAdapter(this);
        adapter.setSelectionListener(this);

        recyclerView.setAdapter(adapter);

        adapter.setVehicles(vehicles);
	}

    @Override
    public final void onVehicleSelected(Vehicle item, View loaderView) {
        Intent intent = new Intent();
        // The item is returned as received, and the loader view the adapter passes is ignored
        // because there is nothing to load.
        intent.putExtra("vehicle", item);
        setResult(RESULT_OK, intent);
        finish();
    }
}
