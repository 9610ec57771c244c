/*
 * Robolectric tests for the vehicle edit screen: renaming and saving, a save tapped before the
 * vehicle has loaded, and deleting through a confirmation dialog. Each test first adds a vehicle
 * through the add-image screen as a signed-in user and reads it back from a freshly built garage
 * list screen. It then opens the edit screen with that vehicle's id. After the edit, a new list
 * screen is built again to check what the garage holds. listedVehicles waits for an exact count,
 * so each test needs its user's garage to hold only the vehicle it added.
 */
package com.telnono.motoristphoenix.ui.migaragecvp.melveto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.common.T;
import com.cynovia.common.model.robbins.RobbinsVehicle;
import com.cynovia.common.model.vehicle.Vehicle;
import com.cynovia.sitibv.motorist.R;

import garage.GarageState;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import vehicle.VehicleListAdapter;

@RunWith(RobolectricTestRunner.class)
public class MelveToEditVehicleActivityTest {

    @Test
    public void renamedVehicleIsSavedAndListedUnderItsNewName() {
        RobbinsVehicle vehicle = addVehicle("garage-user-edit");

        MelveToEditVehicleActivity edit = openEdit(vehicle);
        // personalVehicleName and vehicle are fields read directly from the activity, so the test
        // depends on their visibility from this package.
        edit.personalVehicleName.setText("Family car");
        edit.findViewById(R.id.save_button).performClick();
        // Save finishes the activity after its work completes, so the result code is read only
        // once isFinishing turns true.
        GarageState.idleUntil(edit::isFinishing);
        // Save and delete finish with different result codes: 51 here and 50 in the delete test.
        assertEquals(51, shadowOf(edit).getResultCode());

        // A new list screen is built and read once it holds one vehicle, so the name comes from
        // that screen's own load.
        List<RobbinsVehicle> listed = listedVehicles(1);
        assertEquals("Family car", listed.get(0).getPersonalisedName());
    }

    @Test
    public void saveTappedBeforeTheVehicleArrivesIsIgnored() {
        RobbinsVehicle vehicle = addVehicle("garage-user-early-save");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MelveToEditVehicleActivity.class);
        intent.putExtra("vehicle_id_key", vehicle.getRobbinsId());
        // Resumed, so the vehicle's load has started but not yet arrived.
        MelveToEditVehicleActivity edit = Robolectric.buildActivity(MelveToEditVehicleActivity.class, intent)
                .create().start().postCreate(null).resume().get();
        edit.findViewById(R.id.save_button).performClick();
        // After the early tap the test waits for the vehicle to arrive and then requires the
        // screen to still be open. A save made with no vehicle must not finish the activity.
        GarageState.idleUntil(() -> edit.vehicle != null);
        assertFalse(edit.isFinishing());
    }

    @Test
    public void deletedVehicleLeavesTheGarage() {
        RobbinsVehicle vehicle = addVehicle("garage-user-delete");

        MelveToEditVehicleActivity edit = openEdit(vehicle);
        edit.findViewById(R.id.secondaryButton).performClick();
        // A short idle lets the confirmation dialog show before ShadowDialog.getLatestDialog reads
        // it.
        GarageState.idle(300);
        // The confirmation's OK (its second button) runs the delete.
        clickIn(ShadowDialog.getLatestDialog().getWindow().getDecorView(), T.generalAlerts.buttonOk);
        GarageState.idleUntil(edit::isFinishing);
        assertEquals(50, shadowOf(edit).getResultCode());

        // Passing a count of 0 makes the wait end only once the list is empty.
        assertTrue(listedVehicles(0).isEmpty());
    }

    /** Adds a vehicle through the add screen, as a signed-in user, and reads it back from the list. */
    private static RobbinsVehicle addVehicle(String user) {
        GarageState.selectMarket("en-GB");
        // signedInVehicle takes a token string, a user name and a vehicle id. The vehicle goes in
        // under "Vehicle_key", which differs in case from the "vehicle_key" the recommendations
        // test uses.
        Vehicle found = GarageState.signedInVehicle("Bearer first", user, "v-ford-focus-16");
        Intent add = new Intent(RuntimeEnvironment.getApplication(), LubricantsMelveToAddVehicleAddImageActivity.class);
        add.putExtra("Vehicle_key", found);
        LubricantsMelveToAddVehicleAddImageActivity adding =
                Robolectric.buildActivity(LubricantsMelveToAddVehicleAddImageActivity.class, add).setup().get();
        // The skip button ends the add flow, and the test waits until the add screen finishes
        // before reading the list.
        adding.findViewById(R.id.skip_i_will_do_this_later).performClick();
        GarageState.idleUntil(adding::isFinishing);
        // A count of 1 means a garage already holding another vehicle would never satisfy the
        // wait.
        return listedVehicles(1).get(0);
    }

    /**
     * Depth-first search that clicks a TextView whose text equals the given text exactly. The
     * return only leaves the current call, so a parent's loop goes on and every matching TextView
     * in the tree is clicked.
     */
    private static void clickIn(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            view.performClick();
            return;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                clickIn(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    /**
     * Opens the edit screen for the vehicle's id. It waits for the loaded vehicle, then idles a
     * fixed 500 ms more before the test types or taps.
     */
    private static MelveToEditVehicleActivity openEdit(RobbinsVehicle vehicle) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MelveToEditVehicleActivity.class);
        intent.putExtra("vehicle_id_key", vehicle.getRobbinsId());
        MelveToEditVehicleActivity edit = Robolectric.buildActivity(MelveToEditVehicleActivity.class, intent).setup().get();
        GarageState.idleUntil(() -> edit.vehicle != null);
        GarageState.idle(500);
        return edit;
    }

    /** The garage list screen's vehicles once it shows the given number. */
    private static List<RobbinsVehicle> listedVehicles(int count) {
        // Each call builds a new list activity, so the vehicles are loaded afresh rather than read
        // from an earlier screen.
        LubricantsMelveToVehicleListActivity list = Robolectric.buildActivity(LubricantsMelveToVehicleListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LubricantsMelveToVehicleListActivity.class)).setup().get();
        RecyclerView view = list.findViewById(R.id.melveto_car_list);
        // All three checks are needed: the adapter can be unset and getVehicles can be null before
        // loading. The count must match exactly; for example, 0 after a delete waits for the empty
        // list.
        GarageState.idleUntil(() -> view.getAdapter() != null && ((VehicleListAdapter) view.getAdapter()).getVehicles() != null
                && ((VehicleListAdapter) view.getAdapter()).getVehicles().size() == count);
        GarageState.idle(500);
        // What is returned is whatever the adapter's getVehicles gives after the extra idle.
        return ((VehicleListAdapter) view.getAdapter()).getVehicles();
    }
}
