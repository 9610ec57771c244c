/*
 * One test opens the equipment-type screen of the vehicle search and waits for its three types. It
 * taps Commercial vehicles, which starts the subcategory screen for a result. It then builds that
 * screen and expects it to list exactly Trucks and Buses.
 */
package com.cynovia.common.ui.vehiclesearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.cynovia.common.model.vehiclesearch.Family;
import com.cynovia.common.ui.common.SearchCvpType;
import com.telnono.motoristphoenix.ui.migaragecvp.vehiclesearch.LubricantsVehicleSearchEquipmentTypeActivity;
import com.telnono.motoristphoenix.ui.migaragecvp.vehiclesearch.LubricantsVehicleSearchSubcategoryActivity;

import account.Screens;
import garage.GarageState;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class VehicleSearchEquipmentTypeActivityTest {

    @Test
    public void equipmentTypeLeadsToItsSubcategories() {
        GarageState.selectMarket("en-GB");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LubricantsVehicleSearchEquipmentTypeActivity.class);
        intent.putExtra("search_cvp_type_key", SearchCvpType.melveTo.ordinal());
        VehicleSearchEquipmentTypeActivity activity =
                Robolectric.buildActivity(LubricantsVehicleSearchEquipmentTypeActivity.class, intent).setup().get();
        // The list fills after setup, so the test waits for the row rather than reading the
        // adapter at once.
        GarageState.idleUntil(() -> Screens.find(activity.recyclerView, "Commercial vehicles") != null);
        assertEquals(3, activity.recyclerView.getAdapter().getItemCount());

        // Commercial vehicles are chosen by their kind first.
        View commercial = Screens.find(activity.recyclerView, "Commercial vehicles");
        // find may return the text view inside a row, so the loop climbs to the first ancestor
        // with a click listener; if there is none, it ends in an exception rather than a click.
        while (!commercial.hasOnClickListeners()) {
            commercial = (View) commercial.getParent();
        }
        commercial.performClick();
        // The screen must start it for a result; a plain start leaves this null and fails the next
        // assertion.
        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(next);
        assertEquals(LubricantsVehicleSearchSubcategoryActivity.class.getName(), next.intent.getComponent().getClassName());

        // The subcategory screen is built from the intent the first screen sent, so whatever it
        // put in the extras reaches that screen.
        VehicleSearchSubcategoryActivity subcategories =
                Robolectric.buildActivity(LubricantsVehicleSearchSubcategoryActivity.class, next.intent).setup().get();
        GarageState.idleUntil(() -> subcategories.adapter.getCount() > 0);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < subcategories.adapter.getCount(); i++) {
            Family family = subcategories.adapter.getItem(i);
            names.add(family.getName());
        }
        // With exactly two names, both being present means no other family is listed.
        assertEquals(2, names.size());
        assertEquals(true, names.contains("Trucks") && names.contains("Buses"));
    }
}
