/*
 * These Robolectric tests take a vehicle from the add screen to the vehicle list, using
 * GarageState to pick the market and to build a signed-in user's vehicle from an access token, a
 * refresh token and a vehicle key. Each test puts that vehicle in the add screen's intent, presses
 * "skip", and waits for the add to finish or fail before checking anything. The first test checks
 * that the list reads the added vehicle back with an id and its plate. The second checks that a
 * delete under an expired sign-in keeps the vehicle listed. The third checks that adding with no
 * refresh token leaves the add screen open with an error toast.
 */
package com.cynovia.common.ui.melveto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.cynovia.common.T;
import com.cynovia.common.model.robbins.RobbinsAuthorization;
import com.cynovia.common.model.robbins.RobbinsVehicle;
import com.cynovia.common.model.vehicle.Vehicle;
import com.cynovia.sitibv.motorist.R;
import com.telnono.motoristphoenix.ui.migaragecvp.melveto.LubricantsMelveToAddVehicleAddImageActivity;
import com.telnono.motoristphoenix.ui.migaragecvp.melveto.LubricantsMelveToVehicleListActivity;

import account.Screens;

import config.AppConfig;

import garage.GarageState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import vehicle.VehicleViewHolder;


@RunWith(RobolectricTestRunner.class)
public class MelveToVehicleListActivityTest {

    @Test
    public void addedVehicleIsSyncedAndListed() {
        GarageState.selectMarket("en-GB");
        // A signed-in user's Robbins tokens, as the sign-in keeps them; the refresh token is
        // Base64, with '+', '/' and '='.
        Vehicle found = GarageState.signedInVehicle("Bearer first", "garage+user/1=", "v-ford-focus-16");

        // Add it by its registration number, without a picture.
        Intent add = new Intent(RuntimeEnvironment.getApplication(), LubricantsMelveToAddVehicleAddImageActivity.class);
        // The extra keys must match the ones the add screen reads, or it starts without a vehicle.
        add.putExtra("Vehicle_key", found);
        // This plate is what the list is later expected to return for the synced vehicle.
        add.putExtra("license_plate_key", "AB12 CDE");
        LubricantsMelveToAddVehicleAddImageActivity adding =
                Robolectric.buildActivity(LubricantsMelveToAddVehicleAddImageActivity.class, add).setup().get();
        // Skipping the picture starts the add at once. The work finishes later, so the next line
        // polls until the screen is finishing instead of asserting straight away.
        adding.findViewById(R.id.skip_i_will_do_this_later).performClick();
        GarageState.idleUntil(adding::isFinishing);

        // The list reads the garage back from the backend.
        Intent list = new Intent(RuntimeEnvironment.getApplication(), LubricantsMelveToVehicleListActivity.class);
        LubricantsMelveToVehicleListActivity activity =
                Robolectric.buildActivity(LubricantsMelveToVehicleListActivity.class, list).setup().get();
        // getVehicles() is null until the first load arrives, so the null check must come first or
        // size() would throw. Waiting for exactly one vehicle means the added one is back.
        GarageState.idleUntil(() -> MelveToVehicleListActivity.getVehicleAdapter(activity).getVehicles() != null
                && MelveToVehicleListActivity.getVehicleAdapter(activity).getVehicles().size() == 1);
        // Gives the screen a further second after the adapter fills, so the list and welcome views
        // have settled before they are checked.
        GarageState.idle(1000);

        RobbinsVehicle vehicle = MelveToVehicleListActivity.getVehicleAdapter(activity).getVehicles().get(0);
        // A non-null id shows the vehicle came back from the backend and is not only the local
        // copy.
        assertNotNull(vehicle.getRobbinsId());
        assertEquals("AB12 CDE", vehicle.getRegistrationPlate());
        assertEquals(android.view.View.VISIBLE, activity.vehicleList.getVisibility());
        // the empty garage's welcome is not shown under the list
        assertFalse(activity.welcomeTextView.isShown());
        // the refreshed sign-in keeps the refresh token as it was
        assertEquals("garage+user/1=", AppConfig.getAuthorization().getRefreshToken());
    }

    @Test
    public void vehicleWhoseDeleteCannotBeAuthorizedStaysListed() {
        GarageState.selectMarket("en-GB");
        Vehicle found = GarageState.signedInVehicle("Bearer first", "garage-user-undeleted", "v-ford-focus-16");
        Intent add = new Intent(RuntimeEnvironment.getApplication(), LubricantsMelveToAddVehicleAddImageActivity.class);
        add.putExtra("Vehicle_key", found);
        LubricantsMelveToAddVehicleAddImageActivity adding =
                Robolectric.buildActivity(LubricantsMelveToAddVehicleAddImageActivity.class, add).setup().get();
        adding.findViewById(R.id.skip_i_will_do_this_later).performClick();
        GarageState.idleUntil(adding::isFinishing);
        LubricantsMelveToVehicleListActivity activity = Robolectric.buildActivity(LubricantsMelveToVehicleListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LubricantsMelveToVehicleListActivity.class)).setup().get();
        GarageState.idleUntil(() -> MelveToVehicleListActivity.getVehicleAdapter(activity).getVehicles() != null
                && MelveToVehicleListActivity.getVehicleAdapter(activity).getVehicles().size() == 1);
        GarageState.idle(1000);

        // The sign-in then runs out with no refresh token to renew it, and the user deletes the vehicle.
        RobbinsAuthorization expired = new RobbinsAuthorization();
        expired.setAccessToken("Bearer first");
        AppConfig.setAuthorization(expired);
        // The delete is started directly with the adapter's first vehicle and the view holder
        // bound at position 0; the OK press below answers its confirmation dialog.
        activity.confirmDeleteVehicle(MelveToVehicleListActivity.getVehicleAdapter(activity).getVehicles().get(0),
                (VehicleViewHolder) activity.vehicleList.findViewHolderForAdapterPosition(0));
        GarageState.idle(300);
        Screens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), T.generalAlerts.buttonOk).performClick();
        GarageState.idle(1500);

        // The failed delete shows the general error toast and leaves the single vehicle in the
        // adapter.
        assertEquals(T.generalAlerts.textAlertUnknownError, ShadowToast.getTextOfLatestToast());
        assertEquals(1, MelveToVehicleListActivity.getVehicleAdapter(activity).getVehicles().size());
    }

    @Test
    public void vehicleAddedWithASignInThatCannotBeRenewedShowsAnError() {
        GarageState.selectMarket("en-GB");
        // An access token that has run out, with no refresh token to renew it.
        Vehicle found = GarageState.signedInVehicle("Bearer first", null, "v-ford-focus-16");
        Intent add = new Intent(RuntimeEnvironment.getApplication(), LubricantsMelveToAddVehicleAddImageActivity.class);
        add.putExtra("Vehicle_key", found);
        LubricantsMelveToAddVehicleAddImageActivity adding =
                Robolectric.buildActivity(LubricantsMelveToAddVehicleAddImageActivity.class, add).setup().get();
        adding.findViewById(R.id.skip_i_will_do_this_later).performClick();
        // A fixed wait is used here because the screen is expected not to finish, so waiting on
        // isFinishing would never end.
        GarageState.idle(1500);

        assertEquals(T.generalAlerts.textAlertUnknownError, ShadowToast.getTextOfLatestToast());
        assertFalse(adding.isFinishing());
    }
}
