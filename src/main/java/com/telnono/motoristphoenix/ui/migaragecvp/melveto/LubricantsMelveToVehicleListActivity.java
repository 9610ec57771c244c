/*
 * Specialises the garage vehicle list. launch opens it with CLEAR_TOP plus extras for profile
 * completion and the added dialog. Selecting a vehicle opens its details screen, or a
 * missing-vehicle dialog when the backend lacks it. Adding a vehicle starts the equipment-type
 * search with request code 20. The showAddedDialog flag is set by the launch extra or by a
 * Soldania selection, and resumeActivity consumes it.
 */
package com.telnono.motoristphoenix.ui.migaragecvp.melveto;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.telnono.motoristphoenix.model.soldania.SoldaniaVehicle;
import com.telnono.motoristphoenix.ui.migaragecvp.vehiclesearch.LubricantsVehicleSearchAdvancedSearchActivity;
import com.telnono.motoristphoenix.ui.migaragecvp.vehiclesearch.LubricantsVehicleSearchEquipmentTypeActivity;
import com.cynovia.common.T;
import com.cynovia.common.model.robbins.RobbinsVehicle;
import com.cynovia.common.model.urbanairship.DeepLinking;
import com.cynovia.common.ui.common.SearchCvpType;
import com.cynovia.common.ui.melveto.MelveToVehicleListActivity;
import com.cynovia.common.util.AlertDialogBuilder;

import java.util.List;

/**
 * Garage vehicle list that shows a one-off "vehicle added" dialog after a Soldania vehicle is
 * picked.
 */
public class LubricantsMelveToVehicleListActivity extends MelveToVehicleListActivity {

    /**
     * While this flag is true, the next resumeActivity shows the vehicle-added dialog and then
     * clears it.
     */
    private boolean showAddedDialog = false;

    public static void launch(Context from, Boolean fromMenu, Boolean showAddedDialog) {
        Intent intent = new Intent(from, LubricantsMelveToVehicleListActivity.class);
        // The DeepLinking extra is put explicitly as null, and the cast selects the Parcelable
        // overload of putExtra.
        intent.putExtra("DeepLinking", (Parcelable) null);
        intent.putExtra("PROFILE_COMPLETION", fromMenu);
        intent.putExtra("SHOW_ADDED_DIALOG", showAddedDialog);
        // CLEAR_TOP reuses an existing instance of this list and finishes the activities above it,
        // instead of stacking a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        from.startActivity(intent);
    }

    @Override
    protected final void onVehiclesLoaded(List<RobbinsVehicle> deps) {
    }

    @Override
    protected final void openVehicleDetails(RobbinsVehicle vehicle, DeepLinking deepLinking) {
        VehicleDetailsActivity.launch(this, vehicle.getRobbinsId(), vehicle.getShowName(), deepLinking);
    }

    @Override
    protected final void onSoldaniaVehicleSelected(SoldaniaVehicle vehicle) {
        showAddedDialog = true;
    }

    @Override
    public final void onVehicleSelected(RobbinsVehicle vehicle) {
        // Vehicles flagged as not existing in the backend go to the advanced search's
        // missing-vehicle dialog instead of VehicleDetailsActivity.
        if (vehicle.getNotExistingInBackend()) {
            LubricantsVehicleSearchAdvancedSearchActivity.showMissingVehicleDialog(this, vehicle);
        } else {
            VehicleDetailsActivity.launch(this, vehicle.getRobbinsId(), vehicle.getShowName(), null);
        }
    }

    @Override
    protected final void resumeActivity() {
        super.resumeActivity();

        // The extra is removed after reading, so a later resume with the same intent does not
        // raise the flag again.
        if (getIntent().getBooleanExtra("SHOW_ADDED_DIALOG", false)) {
            showAddedDialog = true;
            getIntent().removeExtra("SHOW_ADDED_DIALOG");
        }

        if (showAddedDialog) {
            AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(this);
            dialogBuilder.setTitle(T.melvetoOverview.dialogTitle);
            dialogBuilder.setMessage(T.melvetoOverview.dialogText);
            dialogBuilder.setPositiveButton(T.generalAlerts.alertButtonOk);
            dialogBuilder.show();
            // Clearing the flag after showing means the dialog appears once per trigger; a launch
            // extra followed by a Soldania pick gives two separate dialogs.
            showAddedDialog = false;
        }
    }

    @Override
    public void onClickAddVehicle(View view) {

        SearchCvpType cvpType = SearchCvpType.melveTo;

        Intent intent = new Intent(getApplicationContext(), LubricantsVehicleSearchEquipmentTypeActivity.class);
        // The CVP type travels as its enum ordinal, so sender and receiver must share the same
        // SearchCvpType constant order.
        intent.putExtra("search_cvp_type_key", cvpType.ordinal());

        startActivityForResult(intent, 20);
    }
}
