package com.telnono.motoristphoenix.ui.vehiclesearch;

import android.content.Intent;

import com.telnono.motoristphoenix.ui.melveto.MotoristMelveToVehicleListActivity;
import com.cynovia.common.model.vehiclesearch.Family;
import com.cynovia.common.model.vehiclesearch.FamilyGroup;
import com.cynovia.common.model.vehiclesearch.Make;
import com.cynovia.common.ui.common.SearchCvpType;
import com.cynovia.common.ui.vehiclesearch.VehicleSearchAdvancedSearchChooseActivity;
import com.cynovia.common.ui.vehiclesearch.VehicleSearchAdvancedSearchMissingModelActivity;

/**
 * Handles the missing model Logic of the advanced search flow for Motorist Flavour
 */
public class MotoristVehicleSearchAdvancedSearchMissingModelActivity extends VehicleSearchAdvancedSearchMissingModelActivity {

    @Override
    protected final void onSubmitSuccess() {
        // After a successful submission the user is sent to the garage vehicle list.
        MotoristMelveToVehicleListActivity.startVehicleList(this, null, Boolean.FALSE, Boolean.FALSE);
    }

    @Override
    protected final void onMissingModelSubmitted() {
        // Submits straight away with no extra step.
        submitMissingModel();
    }

    /**
     * Starts the Missing model flow.
     *
     * @param activity      caller
     * @param equipmentType equipment type selected
     * @param subcategory   subcategory selected
     * @param make          make selected
     * @param modelName     vehicle id
     * @param searchCvpType cvp type
     */
    public static void startMissingModelSearch(VehicleSearchAdvancedSearchChooseActivity activity, FamilyGroup equipmentType, Family subcategory, Make make, String modelName, SearchCvpType searchCvpType) {
        Intent myIntent = new Intent(activity.getApplicationContext(), MotoristVehicleSearchAdvancedSearchMissingModelActivity.class);
        myIntent.putExtra("EQUIPMENT_TYPE", equipmentType);
        // The key is spelled "SUBCATEGROY" and must stay equal to the one the missing model screen
        // reads.
        myIntent.putExtra("SUBCATEGROY", subcategory);
        myIntent.putExtra("MAKE", make);
        myIntent.putExtra("robbins_vehicle_id_key", modelName);
        myIntent.putExtra("search_cvp_type_key", searchCvpType.ordinal());
        // Request code 36 lets the caller treat the result as a missing vehicle report.
        activity.startActivityForResult(myIntent, 36);
    }
}
