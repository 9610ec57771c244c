/*
 * Runs the motorist vehicle search hub. Each search option opens its own screen for a result,
 * tagged with a request code, and handleActivityResult routes what comes back. A vehicle picked by
 * text or recent search, or a make and model returned under code 36, goes straight to the
 * add-image screen. Any other successful result is copied back to this screen's caller and the
 * screen closes. The inherited equipmentType, subcategory and searchCvpType are the state handed
 * on to the screens it opens.
 */
package com.telnono.motoristphoenix.ui.vehiclesearch;

import android.content.Intent;

import com.telnono.motoristphoenix.ui.melveto.MotoristMelveToAddVehicleAddImageActivity;
import com.cynovia.common.model.vehicle.Vehicle;
import com.cynovia.common.model.vehiclesearch.Family;
import com.cynovia.common.model.vehiclesearch.FamilyGroup;
import com.cynovia.common.ui.common.BaseNoOfflineActionBarActivity;
import com.cynovia.common.ui.common.SearchCvpType;
import com.cynovia.common.ui.vehiclesearch.VehicleSearchActivity;
import com.cynovia.common.util.googleanalitics.GAEvent;

/**
 * Extended class for searching vehicle.
 */
public class MotoristVehicleSearchActivity extends VehicleSearchActivity {

    @Override
    protected final void openRegistrationSearch() {

        // Sends the analytics event before the registration-number screen opens. No case below
        // matches request code 1, so a successful result from this screen falls to the default
        // branch.
        GAEvent.SoldaniaFindVehicleAddVehicleByNumber.send();
        Intent searchIntent = new Intent(getApplicationContext(), MotoristVehicleSearchRegistrationNumberActivity.class);
        // SearchCvpType is sent as its ordinal, so the int that is sent depends on the order of
        // that enum's constants.
        searchIntent.putExtra("search_cvp_type_key", searchCvpType.ordinal());
        startActivityForResult(searchIntent, 1);
    }

    @Override
    protected final void openSearch() {

        Intent searchIntent = new Intent(this, MotoristVehicleSearchTextSearchActivity.class);
        searchIntent.putExtra("search_cvp_type_key", searchCvpType.ordinal());
        // Code 777 must match both the case that reads the chosen vehicle and the result-99 check
        // in handleActivityResult.
        startActivityForResult(searchIntent, 777);
    }

    @Override
    protected final void openRecentSearch() {

        Intent searchIntent = new Intent(this, MotoristVehicleSearchRecentSearchesActivity.class);
        searchIntent.putExtra("search_cvp_type_key", searchCvpType.ordinal());
        startActivityForResult(searchIntent, 555);
    }

    @Override
    protected final void openAdvancedSearch() {

        GAEvent.SoldaniaFindVehicleAddVehicleBySearch.send();
        MotoristVehicleSearchAdvancedSearchActivity.startAdvancedSearch(this, equipmentType, subcategory, searchCvpType);
    }

    @Override
    protected final void handleActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                // text search and recent search both return the chosen vehicle
                case 777:
                case 555:
                    // The key matches the one the text and recent search screens set before they
                    // finish with RESULT_OK.
                    Vehicle vehicle = (Vehicle) data.getExtras().get("selected_search_key");
                    MotoristMelveToAddVehicleAddImageActivity.start(this, vehicle, null);
                    break;
                // missing vehicle flow returns a make and a model
                case 36:
                    final String make = (String) data.getExtras().get("MAKE");
                    final String model = (String) data.getExtras().get("MODEL");
                    final Vehicle vehicleSelected = new Vehicle(make, model);
                    MotoristMelveToAddVehicleAddImageActivity.start(this, vehicleSelected, null);
                    break;
                default:
                    // Passes the child's selected_vehicle extra unchanged to whoever started this
                    // screen, then closes this screen.
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra("selected_vehicle", data.getSerializableExtra("selected_vehicle"));
                    setResult(RESULT_OK, resultIntent);
                    finish();
                    break;
            }
        } else if (resultCode == 99 && requestCode == 777) {
            // A text search that ends with result code 99 rather than RESULT_OK opens the advanced
            // search with the current equipment type, subcategory and CVP type.
            MotoristVehicleSearchAdvancedSearchActivity.startAdvancedSearch(this, equipmentType, subcategory, searchCvpType);
        }
    }

    /**
     * Start the vehicle search flow. To initiate the flow an equipment type should be selected, the subcategory is optional.
     *
     * @param activity       caller.
     * @param equipmentType  equipment type selected.
     * @param subcategory    subcategory selected.
     * @param searchCvpType  cvp type.
     */
    public static void startVehicleSearch(BaseNoOfflineActionBarActivity activity, final FamilyGroup equipmentType, final Family subcategory, SearchCvpType searchCvpType) {
        Intent myIntent = new Intent(activity.getApplicationContext(), MotoristVehicleSearchActivity.class);
        myIntent.putExtra("EQUIPMENT_TYPE", equipmentType);
        myIntent.putExtra("SUBCATEGORY", subcategory);
        myIntent.putExtra("search_cvp_type_key", searchCvpType.ordinal());
        // Callers receive this screen's result under request code 19. The subcategory may be null,
        // which is what the equipment type screen passes for types that fail its support check.
        activity.startActivityForResult(myIntent, 19);
    }
}
