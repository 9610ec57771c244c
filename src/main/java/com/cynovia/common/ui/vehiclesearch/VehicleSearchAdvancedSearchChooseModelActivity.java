/*
 * Model step of the vehicle search. It takes the make chosen earlier from the "MAKE" extra and
 * submits it with the family group and family to VehicleCatalogService. The models that come back
 * through onRefresh fill the list, and the quick search field then filters them. The header row
 * offers a "missing model" action, which goes to onMissingModelClicked. A tap on a row passes the
 * Vehicle to onModelSelected and returns it with MISSING_MODEL set to false.
 */
package com.cynovia.common.ui.vehiclesearch;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cynovia.common.T;
import com.cynovia.common.model.vehicle.Vehicle;
import com.cynovia.common.model.vehiclesearch.Make;
import com.cynovia.common.util.DialogUtils;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import java.util.ArrayList;
import java.util.List;

import callback.RefreshCallback;
import error.ServiceError;
import vehicle.data.VehicleCatalogService;
import vehiclesearch.VehicleSearchAdapter;

public abstract class VehicleSearchAdvancedSearchChooseModelActivity extends VehicleSearchAdvancedSearchChooseActivity {

    protected Make make;

    @Override
    protected final void onCreateInternal(Bundle savedInstanceState) {
        // The make is read before calling super, because the base setup ends by calling loadItems,
        // which sends this make to the service.
        make = (Make) getIntent().getExtras().get("MAKE");
        super.onCreateInternal(savedInstanceState);
        titleView.setText(T.melvetoAddVehicleSearch.actionbarTitleModel);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_melveto_add_vehicle_advanced_search_choose;
    }

    @Override
    protected final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This only delegates, keeping the request-code-36 relay of the base class; it is final so
        // subclasses cannot replace it.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected final View createHeaderView() {
        // The header is inflated without a parent because addHeaderView attaches it to the list
        // afterwards.
        View header = getLayoutInflater().inflate(R.layout.layout_melveto_add_vehicle_advanced_search_choose_header_item, null, false);
        MGTextView headerTitle = (MGTextView) header.findViewById(R.id.info_text_view);
        headerTitle.setText(T.melvetoAddVehicleSearch.missingModelButton);
        header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onMissingModelClicked();
            }
        });
        return header;
    }

    @Override
    protected final VehicleSearchAdapter createAdapter() {
        return new VehicleSearchAdapter<>(this);
    }

    @Override
    protected final void handleItemClick(final int position) {
        Intent i = new Intent();
        // The header count is subtracted to reach the adapter index. For example, with one header,
        // position 3 reads item 2, which is cast to Vehicle.
        Vehicle selectedItem = (Vehicle) adapter.getItem(position - listView.getHeaderViewsCount());
        // The subclass hook runs before the result is set and the screen finishes.
        onModelSelected(selectedItem);
        i.putExtra("MODEL", selectedItem);
        i.putExtra("MISSING_MODEL", Boolean.FALSE);
        setResult(RESULT_OK, i);
        finish();
    }

    @Override
    protected final void loadItems() {
        // The models arrive through onRefresh of the RefreshCallback, not through a plain result
        // callback.
        VehicleCatalogService.getInstance().submitMakeSelection(familyGroup, family, make, new RefreshCallback() {
            @Override
            public void onStart() {
                // The list is hidden and the loader shown for the length of the request; onFinish
                // restores both.
                listView.setVisibility(View.GONE);
                loaderView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFinish() {
                listView.setVisibility(View.VISIBLE);
                loaderView.setVisibility(View.GONE);
            }

            @Override
            public void onRefresh(Object data) {
                ((VehicleSearchAdapter) adapter).setItems((List) data);
                // The watcher keeps the list just loaded as its filtering source.
                searchEditText.addTextChangedListener(new CategoryFilterWatcher((VehicleSearchAdapter) adapter, ((VehicleSearchAdapter) adapter).getItems()));
            }

            @Override
            public void onFailure(ServiceError serviceError) {
                // After the alert, the adapter is emptied so no stale models can be tapped.
                DialogUtils.showUnknownErrorAlert(VehicleSearchAdvancedSearchChooseModelActivity.this);
                ((VehicleSearchAdapter) adapter).setItems(new ArrayList<>());
            }
        });
    }

    protected abstract void onModelSelected(Vehicle selectedModel);

    protected abstract void onMissingModelClicked();
}
