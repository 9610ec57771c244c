/*
 * Make step of the vehicle search. It fetches the makes for the current family group and family,
 * and the user picks one from the list. The header row offers a "missing make" action, which goes
 * to the subclass's onMissingMakeClicked. After a successful fetch, a CategoryFilterWatcher links
 * the quick search field to the adapter and its full item list. A tap on a row passes the Make to
 * onMakeSelected and then returns it with MISSING_MODEL set to false.
 */
package com.cynovia.common.ui.vehiclesearch;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cynovia.common.T;
import com.cynovia.common.model.vehiclesearch.Make;
import com.cynovia.common.util.DialogUtils;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import java.util.ArrayList;
import java.util.List;

import callback.SimpleCallback;
import error.ServiceError;
import vehicle.data.VehicleCatalogService;
import vehiclesearch.VehicleSearchAdapter;

public abstract class VehicleSearchAdvancedSearchChooseMakeActivity extends VehicleSearchAdvancedSearchChooseActivity {

    @Override
    protected final void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);
        // The title is set after super returns, because the base setup has to run first.
        titleView.setText(T.melvetoAddVehicleSearch.actionbarTitleMake);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_melveto_add_vehicle_advanced_search_choose;
    }

    @Override
    protected final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This only delegates and is final, so the relay for request code 36 stays in the base
        // class.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected final View createHeaderView() {
        // The header is inflated without a parent because addHeaderView attaches it to the list
        // later.
        View header = getLayoutInflater().inflate(R.layout.layout_melveto_add_vehicle_advanced_search_choose_header_item, null, false);
        MGTextView headerTitle = (MGTextView) header.findViewById(R.id.info_text_view);
        headerTitle.setText(T.melvetoAddVehicleSearch.missingMakeButton);
        header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onMissingMakeClicked();
            }
        });
        return header;
    }

    @Override
    protected final VehicleSearchAdapter createAdapter() {
        return new VehicleSearchAdapter<>(this);
    }

    @Override
    protected final void loadItems() {
        VehicleCatalogService.getInstance().fetchMakes(familyGroup, family, new SimpleCallback(0) {
            @Override
            public void onStart() {
                // The list stays hidden and the loader shows until onFinish reverses both views.
                listView.setVisibility(View.GONE);
                loaderView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFinish() {
                listView.setVisibility(View.VISIBLE);
                loaderView.setVisibility(View.GONE);
            }

            @Override
            public void onResult(Object data) {
                ((VehicleSearchAdapter) adapter).setItems((List) data);
                // The watcher is given the full list that was just loaded as its source, so each
                // query filters that list.
                searchEditText.addTextChangedListener(new CategoryFilterWatcher((VehicleSearchAdapter) adapter, ((VehicleSearchAdapter) adapter).getItems()));
            }

            @Override
            public void onFailure(ServiceError e) {
                // After the error alert, the adapter gets an empty list, so nothing from an
                // earlier load stays selectable.
                DialogUtils.showUnknownErrorAlert(VehicleSearchAdvancedSearchChooseMakeActivity.this);
                ((VehicleSearchAdapter) adapter).setItems(new ArrayList<>());
            }
        });
    }

    @Override
    protected final void handleItemClick(final int position) {
        Intent i = new Intent();
        // The header count is subtracted to turn a list position into an adapter index. For
        // example, with one header, tapping position 1 reads adapter item 0.
        Make selectedItem = (Make) adapter.getItem(position - listView.getHeaderViewsCount());
        // The subclass hook runs before the result is set and the activity finishes.
        onMakeSelected(selectedItem);
        i.putExtra("MAKE", selectedItem);
        i.putExtra("MISSING_MODEL", Boolean.FALSE);
        // Only "MAKE" and "MISSING_MODEL" are sent back here; no model extra is included.
        setResult(RESULT_OK, i);
        finish();
    }

    protected abstract void onMakeSelected(Make selectedMake);

    protected abstract void onMissingMakeClicked();
}
