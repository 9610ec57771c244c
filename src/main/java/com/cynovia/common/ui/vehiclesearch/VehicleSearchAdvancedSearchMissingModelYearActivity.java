/*
 * Shows a one-column pick list of years, from the current year back to 1900, and returns the one
 * tapped to the calling screen. The list is built in place and pushed through a YearListObserver
 * with start, success, result and finish dispatches. That observer's onResult fills the
 * MissingModelYearAdapter. A tap stores the year string under "YEAR", sets RESULT_OK and closes
 * the screen.
 */
package com.cynovia.common.ui.vehiclesearch;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.common.T;
import com.cynovia.common.ui.common.BaseActionBarActivity;
import com.cynovia.sitibv.motorist.R;

import vehicle.MissingModelYearAdapter;
import dispatch.CallbackDispatcher;
import vehicle.data.VehicleCatalogService;

import java.util.ArrayList;
import java.util.Calendar;

public class VehicleSearchAdvancedSearchMissingModelYearActivity extends BaseActionBarActivity {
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

        titleView.setText(T.melvetoAddVehicleSearch.actionbarTitleYear);

        MissingModelYearAdapter adapter = new MissingModelYearAdapter(this);
        adapter.setOnYearSelectedListener(new MissingModelYearAdapter.OnYearSelectedListener() {
            @Override
            public final void onYearSelected(String year) {
                Intent intent = new Intent();
                // The picked value is the row's text, such as "1987", so callers get a string
                // rather than a number.
                intent.putExtra("YEAR", year);

                setResult(RESULT_OK, intent);
                VehicleSearchAdvancedSearchMissingModelYearActivity.this.finish();
            }
        });

        recyclerView.setAdapter(adapter);

        VehicleCatalogService.getInstance();
        YearListObserver observer = new YearListObserver(adapter);
        CallbackDispatcher.dispatchStart(observer);

        // Years from the current one back to 1900
        ArrayList<String> years = new ArrayList<>();
        // If the clock reports year Y, the list runs Y, Y-1, … down to 1900 and holds Y-1899
        // entries. A clock year before 1900 leaves the list empty.
        for (int year = Calendar.getInstance().get(Calendar.YEAR); year >= 1900; year--) {
            years.add(String.valueOf(year));
        }

        CallbackDispatcher.dispatchSuccess(observer, years);
        CallbackDispatcher.dispatchResult(observer, years);
        CallbackDispatcher.dispatchFinish(observer);
    }
}
