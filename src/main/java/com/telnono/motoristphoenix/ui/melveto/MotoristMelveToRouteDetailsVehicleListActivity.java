/*
 * Overrides selection so the chosen vehicle goes straight back to the caller as a RESULT_OK result
 * under "selected_vehicle", without going through the soldania repository.
 */
package com.telnono.motoristphoenix.ui.melveto;

import android.app.Activity;
import android.content.Intent;

import com.telnono.motoristphoenix.model.soldania.SoldaniaVehicle;

/**
 * Vehicle list that returns the selected vehicle to the caller.
 *
 */
public class MotoristMelveToRouteDetailsVehicleListActivity extends MotoristMelveToVehicleListActivity {

    @Override
    public final void selectVehicle(SoldaniaVehicle vehicle) {
        Intent intent = new Intent();
        intent.putExtra("selected_vehicle", vehicle);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
