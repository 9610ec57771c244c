/*
 * Shows a one-column pick list of fuel names and returns the one tapped to the calling screen.
 * onCreateInternal copies the configured fuels, sorts them with CmsFuel's order comparator and
 * collects their names. It then drives a FuelTypeListObserver through start, success, result and
 * finish dispatches so the names reach the shared MissingModelYearAdapter. Tapping a row puts the
 * name under the "FUELTYPE" extra, sets RESULT_OK and closes the screen.
 */
package com.cynovia.common.ui.vehiclesearch;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.common.T;
import com.cynovia.common.model.global.ralvetor.CmsFuel;
import com.cynovia.common.ui.common.BaseActionBarActivity;
import com.cynovia.sitibv.motorist.R;

import vehicle.MissingModelYearAdapter;
import config.AppConfig;
import dispatch.CallbackDispatcher;
import vehicle.data.VehicleCatalogService;

import java.util.ArrayList;
import java.util.Collections;

public class VehicleSearchAdvancedSearchMissingModelFuelTypeActivity extends BaseActionBarActivity {
    protected RecyclerView recyclerView;
    @Override
    protected final int getLayoutId() {
        return R.layout.activity_melveto_missing_model_year;
    }

    @Override
    protected final void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);

        recyclerView = this.findViewById(R.id.year_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        titleView.setText(T.melvetoAddVehicleSearch.actionbarTitleFuel);

        MissingModelYearAdapter adapter = new MissingModelYearAdapter(this);
        adapter.setOnYearSelectedListener(new MissingModelYearAdapter.OnYearSelectedListener() {
            @Override
            public final void onYearSelected(String year) {
                Intent intent = new Intent();
                // The adapter's callback is named for years, but the value here is a fuel name,
                // and callers read it under "FUELTYPE".
                intent.putExtra("FUELTYPE", year);

                setResult(RESULT_OK, intent);
                VehicleSearchAdvancedSearchMissingModelFuelTypeActivity.this.finish();
            }
        });

        recyclerView.setAdapter(adapter);

        VehicleCatalogService.getInstance();
        FuelTypeListObserver observer = new FuelTypeListObserver(adapter);
        CallbackDispatcher.dispatchStart(observer);

        // Fuel names in the order defined by the configured fuels
        ArrayList<String> fuelTypes = new ArrayList<>();
        // The fuels are copied into a new list before sorting, so the sort reorders only this copy
        // and not the configured collection.
        ArrayList<CmsFuel> fuels = new ArrayList<>();
        fuels.addAll(AppConfig.getConfig().getFuels());
        Collections.sort(fuels, new CmsFuel.OrderComparator());
        for (CmsFuel fuel : fuels) {
            fuelTypes.add(fuel.getName());
        }

        CallbackDispatcher.dispatchSuccess(observer, fuelTypes);
        // FuelTypeListObserver overrides only onResult, where it hands the list to the adapter;
        // this call is the one that puts rows on screen.
        CallbackDispatcher.dispatchResult(observer, fuelTypes);
        CallbackDispatcher.dispatchFinish(observer);
    }
}
