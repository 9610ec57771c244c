/*
 * Lubricants missing-model screen: on submit it either sends the missing-model report, for the
 * melveTo search type, or returns to the vehicle search, and a successful send opens the vehicle
 * list. The static starter opens it for result with request code 36 from the make or model picker.
 */
package com.telnono.motoristphoenix.ui.migaragecvp.vehiclesearch;

import android.content.Intent;

import com.telnono.motoristphoenix.ui.migaragecvp.melveto.LubricantsMelveToVehicleListActivity;
import com.cynovia.common.model.vehiclesearch.Family;
import com.cynovia.common.model.vehiclesearch.FamilyGroup;
import com.cynovia.common.model.vehiclesearch.Make;
import com.cynovia.common.ui.common.SearchCvpType;
import com.cynovia.common.ui.vehiclesearch.VehicleSearchAdvancedSearchChooseActivity;
import com.cynovia.common.ui.vehiclesearch.VehicleSearchAdvancedSearchMissingModelActivity;

public class LubricantsVehicleSearchAdvancedSearchMissingModelActivity extends VehicleSearchAdvancedSearchMissingModelActivity
{
    @Override
    protected final void onMissingModelSubmitted() {
        // Only the melveTo flow submits the missing model; other flows return to the vehicle
        // search.
        if (cvpType == SearchCvpType.melveTo) {
            submitMissingModel();
        } else {
            final Intent intent = new Intent(getApplicationContext(), LubricantsVehicleSearchActivity.class);
            // FLAG_ACTIVITY_CLEAR_TOP closes the screens above an existing
            // LubricantsVehicleSearchActivity in the task, so returning does not stack a second
            // search on top of the first.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }
	
    @Override
    protected final void onSubmitSuccess() {
        // Both flags are false here, while the Eurocard step calls the same launcher with true and
        // false.
        LubricantsMelveToVehicleListActivity.launch(this, false, false);
    }	
        
    /**
     * make is null when this is started from the make picker; the search type travels as its
     * ordinal.
     */
    public static void startMissingModelSearch(final VehicleSearchAdvancedSearchChooseActivity activity, final FamilyGroup equipmentType, final Family subcategory, final Make make, final String robbinsVehicleId, final SearchCvpType searchCvpType) {
        Intent intent = new Intent(activity.getApplicationContext(), LubricantsVehicleSearchAdvancedSearchMissingModelActivity.class);
        intent.putExtra("EQUIPMENT_TYPE", equipmentType);
        intent.putExtra("SUBCATEGROY", subcategory);
        intent.putExtra("MAKE", make);
        intent.putExtra("robbins_vehicle_id_key", robbinsVehicleId);
        intent.putExtra("search_cvp_type_key", searchCvpType.ordinal());
        activity.startActivityForResult(intent, 36);
    }
}
