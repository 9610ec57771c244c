/*
 * Drives the motorist advanced search. It opens the make picker under code 1 and the model picker
 * under code 2, and it hands a finished vehicle to the add-image screen. The inherited
 * equipmentType, subcategory, searchCvpType and robbinsVehicleId go along to each picker. The
 * make, year, engineSize and fuelType fields are forwarded to the missing-model screen under code
 * 36 and are also used by completeVehicleAdd.
 */
package com.telnono.motoristphoenix.ui.vehiclesearch;

import android.app.Activity;
import android.content.Intent;

import com.telnono.motoristphoenix.ui.melveto.MotoristMelveToAddVehicleAddImageActivity;
import com.cynovia.common.model.vehicle.Vehicle;
import com.cynovia.common.model.vehiclesearch.Family;
import com.cynovia.common.model.vehiclesearch.FamilyGroup;
import com.cynovia.common.ui.common.SearchCvpType;
import com.cynovia.common.ui.vehiclesearch.VehicleSearchAdvancedSearchActivity;

/**
 * Advanced Search implementation related to Motorist Flavour.
 */
public class MotoristVehicleSearchAdvancedSearchActivity extends VehicleSearchAdvancedSearchActivity {

    /**
     * Start the advanced vehicle search flow.
     *
     * @param activity       caller
     * @param equipmentType  equipment type selected
     * @param subcategory    subcategory selected
     * @param searchCvpType  cvp type.
     */
    public static void startAdvancedSearch(Activity activity, FamilyGroup equipmentType, Family subcategory, SearchCvpType searchCvpType) {
        Intent myIntent = new Intent(activity.getApplicationContext(), MotoristVehicleSearchAdvancedSearchActivity.class);
        myIntent.putExtra("EQUIPMENT_TYPE", equipmentType);
        myIntent.putExtra("SUBCATEGORY", subcategory);
        myIntent.putExtra("search_cvp_type_key", searchCvpType.ordinal());
        // This starts request code 5. When the hub calls it, the hub's handleActivityResult has no
        // case for 5, so a successful result there takes the default branch and is relayed to the
        // hub's own caller.
        activity.startActivityForResult(myIntent, 5);
    }

    @Override
    protected final void openMakeSearch() {

        Intent searchIntent = new Intent(getApplicationContext(), MotoristVehicleSearchAdvancedSearchChooseMakeActivity.class);
        searchIntent.putExtra("EQUIPMENT_TYPE", equipmentType);
        searchIntent.putExtra("SUBCATEGORY", subcategory);
        searchIntent.putExtra("search_cvp_type_key", searchCvpType.ordinal());
        // Passes the vehicle id on, so the picker carries the same id that this screen holds.
        searchIntent.putExtra("robbins_vehicle_id_key", robbinsVehicleId);
        startActivityForResult(searchIntent, 1);
    }

    @Override
    protected final void openModelSearch() {

        Intent searchIntent = new Intent(getApplicationContext(), MotoristVehicleSearchAdvancedSearchChooseModelActivity.class);
        searchIntent.putExtra("EQUIPMENT_TYPE", equipmentType);
        searchIntent.putExtra("SUBCATEGORY", subcategory);
        searchIntent.putExtra("MAKE", make);
        searchIntent.putExtra("search_cvp_type_key", searchCvpType.ordinal());
        searchIntent.putExtra("robbins_vehicle_id_key", robbinsVehicleId);
        startActivityForResult(searchIntent, 2);
    }

    @Override
    protected final void confirmDiscard() {

        Intent searchIntent = new Intent(getApplicationContext(), MotoristVehicleSearchAdvancedSearchMissingModelActivity.class);
        searchIntent.putExtra("EQUIPMENT_TYPE", equipmentType);
        // The subcategory key is spelled the same way as in startMissingModelSearch, so both
        // routes into the missing-model screen use one key.
        searchIntent.putExtra("SUBCATEGROY", subcategory);
        searchIntent.putExtra("MAKE", make);
        searchIntent.putExtra("robbins_vehicle_id_key", robbinsVehicleId);
        searchIntent.putExtra("search_cvp_type_key", searchCvpType.ordinal());
        // Year, engine size and fuel type are sent only from here, not from
        // startMissingModelSearch, which the pickers use to start the same screen.
        searchIntent.putExtra("year_key", year);
        searchIntent.putExtra("engine_size_key", engineSize);
        searchIntent.putExtra("fuel_type_key", fuelType);
        startActivityForResult(searchIntent, 36);
    }

    @Override
    protected final void completeVehicleAdd() {
        // The equipment type and subcategory ids are read from make, not from the equipmentType
        // and subcategory fields, so make must be set before this runs.
        MotoristMelveToAddVehicleAddImageActivity.startWithDetails(this, vehicle, Boolean.TRUE, null, make.getIdEquipmentType(), make.getIdSubcategory(), year, fuelType, engineSize);
    }

    @Override
    protected final void returnVehicle(Vehicle vehicle) {
        // The third argument is null here. The registration number screen fills that argument with
        // the number the user entered.
        MotoristMelveToAddVehicleAddImageActivity.start(this, vehicle, null);
    }
}
