/*
 * Hub of the lubricants vehicle search. It starts the text, advanced, registration-number and
 * recent searches, each tagged with the search type's ordinal, and routes their results in
 * handleActivityResult by request code and result code. A vehicle from the text search, or make
 * and model strings from request 36, go to the add-vehicle image screen, while any other
 * successful result is passed back to this screen's caller.
 */
package com.telnono.motoristphoenix.ui.migaragecvp.vehiclesearch;

import android.app.Activity;
import android.content.Intent;

import com.telnono.motoristphoenix.ui.migaragecvp.melveto.LubricantsMelveToAddVehicleAddImageActivity;
import com.cynovia.common.model.vehicle.Vehicle;
import com.cynovia.common.model.vehiclesearch.Family;
import com.cynovia.common.model.vehiclesearch.FamilyGroup;
import com.cynovia.common.ui.common.BaseNoOfflineActionBarActivity;
import com.cynovia.common.ui.common.SearchCvpType;
import com.cynovia.common.ui.vehiclesearch.VehicleSearchActivity;
import com.cynovia.common.util.googleanalitics.GAEvent;

/**
 * Lubricants screen of the vehicle search,
 * showing four options to select from (see callbacks).
 *
 */
public class LubricantsVehicleSearchActivity extends VehicleSearchActivity
{
    /**
     * Opens this screen for result with request code 19; family may be null, as when the
     * equipment-type screen skips the subcategory step for an unsupported type.
     */
    public static void startSearch(BaseNoOfflineActionBarActivity activity, FamilyGroup familyGroup, Family family, final SearchCvpType searchCvpType) {
        Intent intent = new Intent(activity.getApplicationContext(), LubricantsVehicleSearchActivity.class);
        intent.putExtra("EQUIPMENT_TYPE", familyGroup);
        intent.putExtra("SUBCATEGORY", family);
        // Only the ordinal travels in the intent, so reordering SearchCvpType's constants changes
        // which type an existing int refers to.
        intent.putExtra("search_cvp_type_key", searchCvpType.ordinal());
        activity.startActivityForResult(intent, 19);
    }

    @Override
    protected final void openSearch() {
		Intent intent = new Intent(this, LubricantsVehicleSearchTextSearchActivity.class);
		intent.putExtra("search_cvp_type_key", searchCvpType.ordinal());
		startActivityForResult(intent, 777);
    }

    @Override
    protected final void handleActivityResult(final int requestCode,final int resultCode,final Intent data) {
        // Request 777 is the text search opened above; its screen returns the vehicle under
        // "selected_search_key".
        if (resultCode == Activity.RESULT_OK && requestCode == 777) {
            final Vehicle selectedVehicle = (Vehicle) data.getExtras().get("selected_search_key");
            LubricantsMelveToAddVehicleAddImageActivity.launch(this, selectedVehicle, null);
        } else if (resultCode == 99 && requestCode == 777) {
            LubricantsVehicleSearchAdvancedSearchActivity.startAdvancedSearch(this, equipmentType, subcategory, searchCvpType);
        } else if (resultCode == Activity.RESULT_OK && requestCode == 36) {
            final String vehicleMake = (String) data.getExtras().get("MAKE");
            final String vehicleModel = (String) data.getExtras().get("MODEL");
            LubricantsMelveToAddVehicleAddImageActivity.launch(this, new Vehicle(vehicleMake, vehicleModel), null);
        } else if (resultCode == Activity.RESULT_OK) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("selected_vehicle", data.getSerializableExtra("selected_vehicle"));
            setResult(RESULT_OK, returnIntent);
            finish();
        }
    }

	@Override
	protected final void openAdvancedSearch() {
		GAEvent.MelvetoFindVehicleAddVehicleBySearch.send();
		LubricantsVehicleSearchAdvancedSearchActivity.startAdvancedSearch(this, equipmentType, subcategory, searchCvpType);
	}

	@Override
	protected final void openRegistrationSearch() {
		GAEvent.MelvetoFindVehicleAddVehicleByNumber.send();
		Intent intent = new Intent(getApplicationContext(), LubricantsVehicleSearchRegistrationNumberActivity.class);
		intent.putExtra("search_cvp_type_key", searchCvpType.ordinal());
		startActivityForResult(intent, 1);
	}

	@Override
	protected final void openRecentSearch() {
    	Intent intent = new Intent(this, LubricantsVehicleSearchRecentSearchesActivity.class);
    	intent.putExtra("search_cvp_type_key", searchCvpType.ordinal());
        startActivity(intent);
	}
}
