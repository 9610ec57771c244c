/*
 * Advanced make, model and details vehicle search for lubricants. It relabels the find-match
 * button so a tap fetches the full vehicle record and opens lube recommendations, and it starts
 * its own lubricants make, model and missing-model screens, passing along the equipment type,
 * subcategory, search type and robbins vehicle id it holds. Completed additions go to the
 * add-vehicle image screen, and the static helpers let other screens open this one with request
 * code 5.
 */
package com.telnono.motoristphoenix.ui.migaragecvp.vehiclesearch;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.telnono.motoristphoenix.ui.migaragecvp.lubematch.LubeRecommendationsActivity;
import com.telnono.motoristphoenix.ui.migaragecvp.melveto.LubricantsMelveToAddVehicleAddImageActivity;
import com.cynovia.common.T;
import com.cynovia.common.model.robbins.RobbinsVehicle;
import com.cynovia.common.model.vehicle.Vehicle;
import com.cynovia.common.model.vehiclesearch.Family;
import com.cynovia.common.model.vehiclesearch.FamilyGroup;
import com.cynovia.common.ui.common.GenericDialogParam;
import com.cynovia.common.ui.common.SearchCvpType;
import com.cynovia.common.ui.vehiclesearch.VehicleSearchAdvancedSearchActivity;
import com.cynovia.common.util.DialogUtils;

import callback.RefreshCallback;

import error.ServiceError;

import ui.support.ActivityCallbacksAdapter;

import vehicle.data.VehicleCatalogService;
import vehicle.data.VehicleRecentSearches;
import vehicle.data.VehicleRepository;

public class LubricantsVehicleSearchAdvancedSearchActivity extends VehicleSearchAdvancedSearchActivity
{
    public static final int defaultRequestCode = 0;

    @Override
    protected final void onCreateInternal(final Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);
        // The listener is set after super.onCreateInternal so that taps on the button reach this
        // class's onClick, which sends them to lookUpVehicleAndRecommend instead of the base
        // handling.
        findMatchButton.setText(T.melvetoAddVehicleSearch.findLubesButton);
        findMatchButton.setOnClickListener(this);
    }    
    
    @Override
    public void onClick(View v)
    {
    	// Only the find-match button is intercepted; every other view keeps the base class's click
    	// behaviour.
    	if (v.getId() == com.cynovia.sitibv.motorist.R.id.findMatchButton)
    	{
    		lookUpVehicleAndRecommend();
    	}
    	else
    	{
    		super.onClick(v);
    	}
    }

    @Override
    protected final void completeVehicleAdd() {
        // Passes the chosen vehicle with the make's equipment type and subcategory ids plus year,
        // fuel type and engine size, so the next screen receives the details picked here.
        LubricantsMelveToAddVehicleAddImageActivity.launchWithDetails(this, vehicle, Boolean.TRUE, null, make.getIdEquipmentType(), make.getIdSubcategory(), year, fuelType, engineSize);
    }
    
    /**
     * Shows a missing-vehicle dialog and, once its onHide callback fires, reopens this screen for
     * the given robbins vehicle with request code 5.
     */
    public static void showMissingVehicleDialog(final Activity activity, final RobbinsVehicle vehicle) {
        DialogUtils.showDefaultDialog(activity, new GenericDialogParam(T.melvetoAlerts.missingVehicleDialogTitle, T.melvetoAlerts.missingVehicleDialogText, T.generalAlerts.buttonOk, T.generalAlerts.buttonCancel, true), new ActivityCallbacksAdapter() {
            @Override
            public final void onHide() {
                final Intent intent = new Intent(activity.getApplicationContext(), LubricantsVehicleSearchAdvancedSearchActivity.class);
                intent.putExtra("robbins_vehicle_id_key", vehicle.getRobbinsId());
                final String comaFamilyGroup = vehicle.getFamilyGroup();
                // The vehicle's family group string is turned into catalog objects; the same
                // string is needed again to build the family.
                intent.putExtra("EQUIPMENT_TYPE", VehicleCatalogService.getInstance().createFamilyGroup(comaFamilyGroup));
                intent.putExtra("SUBCATEGORY", VehicleCatalogService.getInstance().createFamily(vehicle.getFamily(), comaFamilyGroup));
                activity.startActivityForResult(intent, 5);
            }
        });
    }

    @Override
    protected final void returnVehicle(final Vehicle vehicle) {
        LubricantsMelveToAddVehicleAddImageActivity.launch(this, vehicle, null);
    }

    @Override
    protected final void openMakeSearch() {
        Intent intent = new Intent(getApplicationContext(), LubricantsVehicleSearchAdvancedSearchChooseMakeActivity.class);
        intent.putExtra("EQUIPMENT_TYPE", equipmentType);
        intent.putExtra("SUBCATEGORY", subcategory);
        intent.putExtra("search_cvp_type_key", searchCvpType.ordinal());
        // The robbins vehicle id is passed to the make screen, as to the model and missing-model
        // screens, so it survives each step of the search.
        intent.putExtra("robbins_vehicle_id_key", robbinsVehicleId);
        startActivityForResult(intent, 1);
    }

    @Override
    protected final void openModelSearch() {
        Intent intent = new Intent(getApplicationContext(), LubricantsVehicleSearchAdvancedSearchChooseModelActivity.class);
        intent.putExtra("EQUIPMENT_TYPE", equipmentType);
        intent.putExtra("SUBCATEGORY", subcategory);
        intent.putExtra("MAKE", make);
        intent.putExtra("search_cvp_type_key", searchCvpType.ordinal());
        intent.putExtra("robbins_vehicle_id_key", robbinsVehicleId);
        startActivityForResult(intent, 2);
    }

    @Override
    protected final void confirmDiscard() {
        Intent intent = new Intent(getApplicationContext(), LubricantsVehicleSearchAdvancedSearchMissingModelActivity.class);
        intent.putExtra("EQUIPMENT_TYPE", equipmentType);
        intent.putExtra("SUBCATEGROY", subcategory);
        intent.putExtra("MAKE", make);
        intent.putExtra("MODEL", vehicle);
        intent.putExtra("robbins_vehicle_id_key", robbinsVehicleId);
        intent.putExtra("search_cvp_type_key", searchCvpType.ordinal());
        intent.putExtra("year_key", year);
        intent.putExtra("engine_size_key", engineSize);
        intent.putExtra("fuel_type_key", fuelType);
        // Request code 36 matches the one used when the make and model pickers start the
        // missing-model screen.
        startActivityForResult(intent, 36);
    }

    public static void startAdvancedSearch(final Activity activity, final FamilyGroup familyGroup, final Family family, final SearchCvpType searchCvpType) {
        Intent intent = new Intent(activity.getApplicationContext(), LubricantsVehicleSearchAdvancedSearchActivity.class);
        intent.putExtra("EQUIPMENT_TYPE", familyGroup);
        intent.putExtra("SUBCATEGORY", family);
        intent.putExtra("search_cvp_type_key", searchCvpType.ordinal());
        activity.startActivityForResult(intent, 5);
    }
    
    protected final void lookUpVehicleAndRecommend()
    {
    	// vehicle must be non-null here, as its id is read before the request is made; the
    	// callback drives the button's loading animation and the move to the next screen.
    	VehicleRepository.getInstance().fetchVehicle(vehicle.getId(), new RefreshCallback()
		{
    		@Override
            public final void onFailure(ServiceError error)
    		{
    			Toast.makeText(LubricantsVehicleSearchAdvancedSearchActivity.this, 
                                    T.generalAlerts.textAlertUnknownError,
                                    Toast.LENGTH_LONG).show();
    		}
    		
    		@Override
            public final void onStart()
    		{
    			// onStart and onFinish bracket the request with the button's loading animation.
    			findMatchButton.startLoadingAnimation();
    		}
    		
    		@Override
            public final void onFinish()
    		{
    			findMatchButton.stopLoadingAnimation();						
    		}
	
    		@Override
            public final void onRefresh(Object result)
    		{
    			Vehicle fetchedVehicle = (Vehicle) result;
    			// A null result gets the same unknown-error toast as a failed request, and the
    			// screen stays open for another try.
    			if (fetchedVehicle != null)
    			{
    				VehicleRecentSearches.saveRecentSearch(fetchedVehicle);
    				LubeRecommendationsActivity.start(LubricantsVehicleSearchAdvancedSearchActivity.this, fetchedVehicle, robbinsVehicleId, searchCvpType);
                    // finish removes this search from the back stack, so Back from the
                    // recommendations does not return to it.
                    finish();
    			}
    			else
    			{
    				Toast.makeText(LubricantsVehicleSearchAdvancedSearchActivity.this, 
                                        T.generalAlerts.textAlertUnknownError,
                                        Toast.LENGTH_LONG).show();
    			}
    		}
		});    	
    }
}
