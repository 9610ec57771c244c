/*
 * Base screen for picking one vehicle search entry from a sticky-header list. The list is narrowed
 * by a quick search field. onCreateInternal reads the vehicle id, family group, family and search
 * type from the launching intent's extras, then builds the list from the subclass's header view
 * and adapter. It sends row taps to handleItemClick and finally calls loadItems. Subclasses supply
 * the four abstract hooks, and every hook runs after the shared fields below are assigned.
 */
package com.cynovia.common.ui.vehiclesearch;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.cynovia.common.T;
import com.cynovia.common.model.vehicle.Vehicle;
import com.cynovia.common.model.vehiclesearch.Family;
import com.cynovia.common.model.vehiclesearch.FamilyGroup;
import com.cynovia.common.model.vehiclesearch.Make;
import com.cynovia.common.ui.common.BaseNoOfflineActionBarActivity;
import com.cynovia.common.ui.common.SearchCvpType;
import com.cynovia.common.ui.customviews.PhoenixEditText;
import com.cynovia.sitibv.motorist.R;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;
import vehiclesearch.VehicleSearchAdapter;

/**
 * Displays a list of vehicle search entries (makes, models) with a quick search field
 * and lets the user choose one.
 * - A missing make or model entered in a started activity (request code 36) is passed back
 * with the chosen make and model, the MISSING_MODEL flag set to true and result code -2.
 */
public abstract class VehicleSearchAdvancedSearchChooseActivity extends BaseNoOfflineActionBarActivity {

    /**
     * Both come from the "EQUIPMENT_TYPE" and "SUBCATEGORY" extras, and the shown subclasses pass
     * them unchanged to the catalog service to scope what is loaded.
     */
    protected FamilyGroup familyGroup;
    protected Family family;
    protected String vehicleId;
    protected SearchCvpType cvpType;

    /**
     * Subclass loaders hide listView and show loaderView while a request runs, then swap them back
     * when it finishes.
     */
    protected View loaderView;
    protected StickyListHeadersListView listView;
    protected StickyListHeadersAdapter adapter;
    protected PhoenixEditText searchEditText;

    @Override
    protected void onCreateInternal(Bundle savedInstanceState) {
        // The base setup runs first, so by the time initUiElements runs, the layout from
        // getLayoutId is already in place for the findViewById calls.
        super.onCreateInternal(savedInstanceState);

        initUiElements();
    }

    private void initUiElements() {
        searchEditText = (PhoenixEditText) findViewById(R.id.quick_search);
        searchEditText.setHint(T.melvetoAddVehicleSearch.quicksearchFieldHint);

        // The launching intent must carry extras; getExtras() returns null otherwise, and each of
        // these reads would throw.
        vehicleId = getIntent().getExtras().getString("robbins_vehicle_id_key");
        familyGroup = (FamilyGroup) getIntent().getExtras().get("EQUIPMENT_TYPE");
        family = (Family) getIntent().getExtras().get("SUBCATEGORY");
        int cvpTypeInt = getIntent().getExtras().getInt("search_cvp_type_key");
        // The int extra is an enum ordinal: 0 maps to the first SearchCvpType constant. A value
        // outside the constant range throws ArrayIndexOutOfBoundsException.
        cvpType = SearchCvpType.values()[cvpTypeInt];

        loaderView = findViewById(R.id.loader_icon);
        listView = (StickyListHeadersListView) findViewById(R.id.melveto_choose_list);
        View header = createHeaderView();
        // The header is added before the adapter is set, so list positions are offset by the
        // header count; item click handlers subtract listView.getHeaderViewsCount() to reach adapter indexes.
        listView.addHeaderView(header);
        adapter = createAdapter();
        listView.setAdapter(adapter);
        listView.invalidateViews();
        // This scrolls so the first adapter row sits right below the header rather than leaving
        // the header partly scrolled.
        listView.setSelectionAfterHeaderView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The autofill flag exists only from API 26, hence the version guard; it keeps the
            // list and all its rows out of autofill.
            listView.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                handleItemClick(position);
            }
        });
        // loadItems is called last because subclass loaders use adapter, listView, loaderView and
        // searchEditText, which must already be assigned here.
        loadItems();
    }

    /**
     * createHeaderView is called once during setup, before createAdapter, and its view is added as
     * the list header.
     */
    protected abstract View createHeaderView();

    protected abstract VehicleSearchAdapter createAdapter();

    /**
     * position is the raw list position, so it still counts the header rows.
     */
    protected abstract void handleItemClick(final int position);

    protected abstract void loadItems();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored, and this screen stays open.
        if (resultCode == RESULT_OK) {

            if (requestCode == 36) {
                // The extras are read under the same keys the missing-model form writes in its
                // result, and each value is copied into the new result as is, so a missing one
                // stays null.
                Make selectedMake = (Make) data.getExtras().get("MAKE");
                Vehicle selectedModel = (Vehicle) data.getExtras().get("MODEL");
                String missingYear = (String) data.getExtras().get("year_key");
                String missingEngineSize = (String) data.getExtras().get("engine_size_key");
                String selectedMissingFuelType = (String) data.getExtras().get("fuel_type_key");

                Intent i = new Intent();
                i.putExtra("MAKE", selectedMake);
                i.putExtra("MODEL", selectedModel);
                i.putExtra("MISSING_MODEL", Boolean.TRUE);
                i.putExtra("year_key", missingYear);
                i.putExtra("engine_size_key", missingEngineSize);
                i.putExtra("fuel_type_key", selectedMissingFuelType);

                // -2 is neither RESULT_OK (-1) nor RESULT_CANCELED (0), so the caller can tell a
                // missing-model entry apart from a normal pick.
                setResult(-2, i);
                finish();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_melveto_add_vehicle_advanced_search_choose;
    }

    @Override
    protected final String getNoInternetMessage() {
        return T.melvetoAddVehicle.noInternet;
    }
}
