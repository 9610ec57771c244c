/*
 * Lists the user's vehicles and copies each loaded list into the singleton
 * SoldaniaVehicleRepository. Selections go through the repository's replaceVehicle, whose
 * VehicleSelectCallback returns the vehicle to a caller that started this screen for a result. A
 * vehicle picked from the base list is wrapped in a SoldaniaVehicle first. A vehicle reported
 * through onSoldaniaVehicleSelected is flagged as just added. Adding a vehicle opens the
 * equipment-type search with request code 20.
 */
package com.telnono.motoristphoenix.ui.melveto;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.telnono.motoristphoenix.model.soldania.SoldaniaVehicle;
import com.telnono.motoristphoenix.ui.vehiclesearch.MotoristVehicleSearchEquipmentTypeActivity;
import com.cynovia.common.model.robbins.RobbinsVehicle;
import com.cynovia.common.model.urbanairship.DeepLinking;
import com.cynovia.common.ui.common.SearchCvpType;
import com.cynovia.common.ui.melveto.MelveToVehicleListActivity;

import java.util.List;

import soldania.SoldaniaVehicleRepository;

public class MotoristMelveToVehicleListActivity extends MelveToVehicleListActivity {

    /**
     * Result code set when the user backs out; it has the same value as Activity.RESULT_CANCELED,
     * so callers see no selection.
     */
    public static final int NONE = 0;

    /**
     * Starts the vehicle list screen
     */
    public static void startVehicleList(Context context, Boolean scFlow, Boolean showAddedDialog, Boolean openSelectVehicleTypeScreen) {
        Intent intent = new Intent(context, MotoristMelveToVehicleListActivity.class);
        intent.putExtra("PROFILE_COMPLETION", scFlow);
        intent.putExtra("SHOW_ADDED_DIALOG", showAddedDialog);
        intent.putExtra("OPEN_SELECT_VEHICLE_TYPE_SCREEN", openSelectVehicleTypeScreen);
        // CLEAR_TOP brings an existing instance of this list forward and drops the activities
        // above it, instead of stacking another copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Left empty, so opening a vehicle's details from this list does nothing.
     */
    @Override
    protected final void openVehicleDetails(RobbinsVehicle vehicle, DeepLinking deepLinking) {
    }

    @Override
    protected final void onVehiclesLoaded(List<RobbinsVehicle> vehicles) {
        SoldaniaVehicleRepository repository = SoldaniaVehicleRepository.getInstance();
        // Keeps the soldania repository in step with every vehicle list the base class loads.
        repository.updateVehicles(vehicles);
    }

    @Override
    protected final void onSoldaniaVehicleSelected(SoldaniaVehicle vehicle) {
        SoldaniaVehicleRepository repository = SoldaniaVehicleRepository.getInstance();
        repository.replaceVehicle(vehicle, new VehicleSelectCallback(this, vehicle, true));
    }

    /**
     * Select the vehicle and tell the soldania.
     *
     * @param vehicle the vehicle.
     */
    public void selectVehicle(SoldaniaVehicle vehicle) {
        SoldaniaVehicleRepository repository = SoldaniaVehicleRepository.getInstance();
        repository.replaceVehicle(vehicle, new VehicleSelectCallback(this, vehicle, false));
    }

    @Override
    public final void onVehicleSelected(RobbinsVehicle vehicle) {

        SoldaniaVehicle soldaniaVehicle = new SoldaniaVehicle(vehicle);
        selectVehicle(soldaniaVehicle);
    }

    @Override
    public final void onBackPressed() {
        // Back presses are ignored while the base class has backPressEnabled set to false.
        if (!backPressEnabled) return;
        setResult(NONE);
        finish();
    }


    @Override
    public void onClickAddVehicle(View v) {

        SearchCvpType searchType = SearchCvpType.soldania;
        Intent intent = new Intent(getApplicationContext(), MotoristVehicleSearchEquipmentTypeActivity.class);
        // The search type travels as an ordinal, so the receiver must index SearchCvpType.values()
        // in the same enum order.
        intent.putExtra("search_cvp_type_key", searchType.ordinal());
        startActivityForResult(intent, 20);
    }
}
