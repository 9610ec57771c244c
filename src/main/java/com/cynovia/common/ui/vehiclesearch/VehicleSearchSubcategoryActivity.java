/*
 * Base screen listing the families of one family group and handing the tapped family to a
 * subclass. onCreateInternal reads the group and search type from the intent, shows the group name
 * as the header, and asks VehicleCatalogService to fetch that group's families through a
 * VehicleSearchSubcategoryCallback. Back goes through onBackPressed, which ends the screen with
 * RESULT_CANCELED unless backPressEnabled is false. A later screen's RESULT_OK has its
 * "selected_vehicle" extra forwarded and this screen closes.
 */
package com.cynovia.common.ui.vehiclesearch;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.cynovia.common.T;
import com.cynovia.common.model.vehiclesearch.Family;
import com.cynovia.common.model.vehiclesearch.FamilyGroup;
import com.cynovia.common.ui.common.BaseNoOfflineActionBarActivity;
import com.cynovia.common.ui.common.SearchCvpType;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import vehicle.data.VehicleCatalogService;
import vehicle.FamilyListAdapter;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public abstract class VehicleSearchSubcategoryActivity extends BaseNoOfflineActionBarActivity
{

	// Controls

	protected StickyListHeadersListView listView;
	protected FamilyListAdapter adapter;
	protected View loaderIcon;


	// Fields

	protected SearchCvpType searchCvpType;
	protected FamilyGroup familyGroup;


	// Must implement

	protected abstract void onSubcategorySelected(Family family);


	// BaseNoOfflineActionBarActivity

	@Override
	protected final int getLayoutId() {
		return R.layout.activity_melveto_add_vehicle_subcategory;
	}

	@Override
	public final void onBackClicked() {
		// The toolbar back button is routed through onBackPressed, so it obeys the same
		// backPressEnabled check.
		this.onBackPressed();
	}

	@Override
	public final void onBackPressed() {
		// While backPressEnabled is false, back presses are dropped and the screen stays open.
		if (!backPressEnabled)
			return;
		setResult(RESULT_CANCELED);
		finish();
	}

	@Override
	protected final void onCreateInternal(final Bundle savedInstanceState) {
		super.onCreateInternal(savedInstanceState);

		// Bundle data

		familyGroup = (FamilyGroup) getIntent().getExtras().get("EquipmentType");
		// As in the other search screens, the search type is an enum ordinal; a missing key means
		// the first constant.
		searchCvpType = SearchCvpType.values()[getIntent().getExtras().getInt("search_cvp_type_key")];
		setScreenTitles(T.melvetoAddVehicle.titleMelvetoAddVehicle,
				T.melvetoAddVehicle.actionbarSubtitle);


		// UI references

		((MGTextView) findViewById(R.id.header_search_title)).setText(familyGroup.getName());
		loaderIcon = this.findViewById(R.id.loader_icon);
		adapter = new FamilyListAdapter(this);
		listView = findViewById(R.id.melveto_subcategory_list);

		// UI configuration

		listView.setAdapter(adapter);
		listView.invalidateViews();
		// Scrolls the list to its first row below any header, so a reused screen does not keep an
		// old scroll position.
		listView.setSelectionAfterHeaderView();
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public final void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
				// The subclass is called first. RESULT_OK is then set without data, and the screen
				// is not closed here, so closing or opening a further screen is up to the
				// subclass.
				onSubcategorySelected(adapter.getItem(position));
				setResult(RESULT_OK);
			}
		});


		// Load the families of the selected group

		VehicleCatalogService.getInstance().fetchFamilies(familyGroup, new VehicleSearchSubcategoryCallback(this));
	}

    @Override
    protected final String getNoInternetMessage() {
        return T.melvetoAddVehicle.noInternet;
    }

	@Override
	protected final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful child result is forwarded; a cancelled child returns the user to this
		// family list.
		if(resultCode == RESULT_OK)
		{
			Intent intent = new Intent();
			intent.putExtra("selected_vehicle", data.getSerializableExtra("selected_vehicle"));
			setResult(RESULT_OK, intent);
			finish();
		}
	}
}
