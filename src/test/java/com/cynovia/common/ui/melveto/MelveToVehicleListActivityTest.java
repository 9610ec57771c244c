package com.cynovia.common.ui.melveto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import callback.RefreshCallback;
import com.cynovia.common.model.robbins.RobbinsAuthorization;
import com.cynovia.common.model.robbins.RobbinsVehicle;
import com.cynovia.common.model.vehicle.Vehicle;
import com.cynovia.sitibv.motorist.R;
import com.telnono.motoristphoenix.ui.migaragecvp.melveto.LubricantsMelveToAddVehicleAddImageActivity;
import com.telnono.motoristphoenix.ui.migaragecvp.melveto.LubricantsMelveToVehicleListActivity;

import config.AppConfig;
import garage.GarageState;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import vehicle.data.VehicleRepository;

@RunWith(RobolectricTestRunner.class)
public class MelveToVehicleListActivityTest {

    @Test
    public void addedVehicleIsSyncedAndListed() {
        GarageState.selectMarket("en-GB");
        // A signed-in user's Robbins tokens, as the sign-in keeps them.
        RobbinsAuthorization authorization = new RobbinsAuthorization();
        authorization.setAccessToken("Bearer first");
        authorization.setRefreshToken("garage-user-1");
        AppConfig.setAuthorization(authorization);

        AtomicReference<Vehicle> found = new AtomicReference<>();
        VehicleRepository.fetchVehicle("v-ford-focus-16", new RefreshCallback<Vehicle>() {
            @Override
            public void onRefresh(Vehicle vehicle) {
                found.set(vehicle);
            }
        });
        GarageState.idleUntil(() -> found.get() != null);

        // Add it by its registration number, without a picture.
        Intent add = new Intent(RuntimeEnvironment.getApplication(), LubricantsMelveToAddVehicleAddImageActivity.class);
        add.putExtra("Vehicle_key", found.get());
        add.putExtra("license_plate_key", "AB12 CDE");
        LubricantsMelveToAddVehicleAddImageActivity adding =
                Robolectric.buildActivity(LubricantsMelveToAddVehicleAddImageActivity.class, add).setup().get();
        adding.findViewById(R.id.skip_i_will_do_this_later).performClick();
        GarageState.idleUntil(adding::isFinishing);

        // The list reads the garage back from the backend.
        Intent list = new Intent(RuntimeEnvironment.getApplication(), LubricantsMelveToVehicleListActivity.class);
        LubricantsMelveToVehicleListActivity activity =
                Robolectric.buildActivity(LubricantsMelveToVehicleListActivity.class, list).setup().get();
        GarageState.idleUntil(() -> MelveToVehicleListActivity.getVehicleAdapter(activity).getVehicles() != null
                && MelveToVehicleListActivity.getVehicleAdapter(activity).getVehicles().size() == 1);
        GarageState.idle(1000);

        RobbinsVehicle vehicle = MelveToVehicleListActivity.getVehicleAdapter(activity).getVehicles().get(0);
        assertNotNull(vehicle.getRobbinsId());
        assertEquals("AB12 CDE", vehicle.getRegistrationPlate());
        assertEquals(android.view.View.VISIBLE, activity.vehicleList.getVisibility());
        // the empty garage's welcome is not shown under the list
        assertFalse(activity.welcomeTextView.isShown());
    }
}
