/*
 * A single Robolectric test adds a vehicle, reads its id and display name from the garage list,
 * and opens the vehicle details screen. It checks the reminder cards, the position of the
 * first-time help over the details card, and the toast shown when a reminder is set without a
 * date. RecyclerHolder wraps the list activity so idleUntil can poll until exactly one vehicle is
 * listed and then read it.
 */
package com.telnono.motoristphoenix.ui.migaragecvp.melveto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.cynovia.common.model.robbins.RobbinsVehicle;
import com.cynovia.common.model.vehicle.Vehicle;
import com.cynovia.sitibv.motorist.R;

import account.Screens;
import garage.GarageState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class VehicleDetailsActivityTest {

    @Test
    public void reminderCardsAskForADateBeforeSaving() {
        GarageState.selectMarket("en-GB");
        // The list wait below expects exactly one vehicle, so this user must start with an empty
        // garage.
        Vehicle found = GarageState.signedInVehicle("Bearer first", "garage-user-2", "v-vw-golf-20");
        Intent add = new Intent(RuntimeEnvironment.getApplication(), LubricantsMelveToAddVehicleAddImageActivity.class);
        add.putExtra("Vehicle_key", found);
        LubricantsMelveToAddVehicleAddImageActivity adding =
                Robolectric.buildActivity(LubricantsMelveToAddVehicleAddImageActivity.class, add).setup().get();
        // Skipping the image step ends the add flow; the test waits for that screen to finish
        // before opening the list.
        adding.findViewById(R.id.skip_i_will_do_this_later).performClick();
        GarageState.idleUntil(adding::isFinishing);
        LubricantsMelveToVehicleListActivity list = Robolectric.buildActivity(LubricantsMelveToVehicleListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LubricantsMelveToVehicleListActivity.class)).setup().get();
        RecyclerHolder holder = new RecyclerHolder(list);
        GarageState.idleUntil(holder::loaded);
        GarageState.idle(1000);
        // vehicle() is safe to call here only because loaded() has already seen exactly one entry.
        RobbinsVehicle vehicle = holder.vehicle();

        Intent details = new Intent(RuntimeEnvironment.getApplication(), VehicleDetailsActivity.class);
        details.putExtra("vehicle_id_key", vehicle.getRobbinsId());
        // The details screen gets both the id and the display name from the listed vehicle.
        details.putExtra("vehicle_name_key", vehicle.getShowName());
        VehicleDetailsActivity activity = Robolectric.buildActivity(VehicleDetailsActivity.class, details).setup().get();
        ViewGroup reminders = activity.findViewById(R.id.vehicle_reminders_container);
        // Screens.find returns null until a view with the text exists under the container, so this
        // waits for the cards to be built.
        GarageState.idleUntil(() -> Screens.find(reminders, "Set reminder") != null);
        GarageState.idle(500);
        assertTrue(Screens.find(reminders, "Service") != null && Screens.find(reminders, "MOT") != null);
        // the one-time reminders help lies over the card, not under it inside the card
        View card = activity.findViewById(R.id.details_container);
        View help = activity.findViewById(R.id.first_time_container);
        assertTrue(help.isShown());
        // An equal top and an equal height mean the help view covers exactly the card's area. If
        // the help sat inside the card below its content, its top would be larger.
        assertEquals(card.getTop(), help.getTop());
        assertEquals(card.getHeight(), help.getHeight());

        // Saving a reminder without its date asks for the date.
        Screens.find(reminders, "Set reminder").performClick();
        GarageState.idle(300);
        // ShadowToast reads the most recent toast, and the short idle gives the tap time to post
        // it.
        assertEquals("Choose a date", ShadowToast.getTextOfLatestToast());
    }

    /** Reads the list screen's vehicles. */
    private static final class RecyclerHolder {
        /**
         * The list activity whose RecyclerView is read on each poll, so both methods always see
         * its current adapter.
         */
        private final LubricantsMelveToVehicleListActivity activity;

        RecyclerHolder(LubricantsMelveToVehicleListActivity activity) {
            this.activity = activity;
        }

        /**
         * True only when the adapter exists, its list is non-null and it holds exactly one entry.
         * Two listed vehicles keep it false until the wait runs out.
         */
        boolean loaded() {
            androidx.recyclerview.widget.RecyclerView view = activity.findViewById(R.id.melveto_car_list);
            return view.getAdapter() != null
                    && ((vehicle.VehicleListAdapter) view.getAdapter()).getVehicles() != null
                    && ((vehicle.VehicleListAdapter) view.getAdapter()).getVehicles().size() == 1;
        }

        /**
         * Makes no checks of its own: called before loaded() is true, it can fail on a null
         * adapter or an empty list.
         */
        RobbinsVehicle vehicle() {
            androidx.recyclerview.widget.RecyclerView view = activity.findViewById(R.id.melveto_car_list);
            return ((vehicle.VehicleListAdapter) view.getAdapter()).getVehicles().get(0);
        }
    }
}
