package com.telnono.motoristphoenix.ui.melveto;

import android.app.Activity;
import android.content.Intent;

import com.telnono.motoristphoenix.model.soldania.SoldaniaVehicle;

import callback.DataCallback;

/**
 * The callback for when vehicle is selected.
 *
 *
 */
final class VehicleSelectCallback extends DataCallback<SoldaniaVehicle> {

    /* Reference to the activity. */
    final MotoristMelveToVehicleListActivity activity;

    /* The vehicle that was selected. */
    final SoldaniaVehicle vehicle;

    /**
     * True when selection came from onSoldaniaVehicleSelected, false from selectVehicle.
     */
    final boolean justAdded;

    /**
     * Creates a new callback
     *
     * @param activity the activity.
     * @param vehicle  the vehicle.
     * @param justAdded whether the vehicle was just added.
     */
    VehicleSelectCallback(MotoristMelveToVehicleListActivity activity, SoldaniaVehicle vehicle, boolean justAdded) {
        this.activity = activity;
        this.vehicle = vehicle;
        this.justAdded = justAdded;
    }

    @Override
    public final void onData(SoldaniaVehicle object) {
        // Return the result only when the activity was started for a result
        if (activity.getCallingActivity() != null) {
            Intent intent = new Intent();
            // Sends the vehicle given at construction, not the object the repository passed to
            // onData.
            intent.putExtra("selected_vehicle", vehicle);
            intent.putExtra("justAddedVehicle", justAdded);
            activity.setResult(Activity.RESULT_OK, intent);

            // Finishes only when a caller waits for a result; otherwise the list stays open after
            // the replace.
            activity.finish();

        }
    }
}
