/*
 * Opens the station locator in normal mode for the Dutch market with the device placed near a
 * station, centres the map on the user, opens the list through the secondary button and taps a
 * station. In the station's details, every fuel row that has a click listener is clicked. The
 * activity started must be the charging screen, which is built from that intent and must show its
 * open-app and call-provider views.
 */
package com.telnono.motoristphoenix.ui.ralvetor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cynovia.common.ui.shellmap.LocatorRun;
import com.telnono.motoristphoenix.ui.home.MarketState;

import account.Screens;
import com.cynovia.common.ui.shellmap.RalveTorActivity;
import com.cynovia.sitibv.motorist.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The electric charging screen, reached as a user reaches it: a station with charging points,
 * its "Electric charging" row in the station details.
 */
@RunWith(RobolectricTestRunner.class)
public class ElectricChargingActivityTest {

    @Test
    public void chargingRowOpensTheChargingScreen() throws Exception {
        MarketState.select("nl-NL", "NL", "nl");
        // The device position is placed before the locator starts, so the user-location tap below
        // centres on it.
        LocatorRun.placeDevice(52.3791, 4.9003);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), RalveTorActivity.class);
        start.putExtra("ModeArg", RalveTorActivity.Mode.NORMAL);
        RalveTorActivity locator = Robolectric.buildActivity(RalveTorActivity.class, start).setup().get();
        // The fixed idles between steps check no condition; they only let pending work run.
        Screens.idle(1);
        locator.findViewById(R.id.station_locator_user_location).performClick();
        Screens.idle(2);
        locator.findViewById(R.id.secondaryButton).performClick();
        Screens.idle(1);
        Screens.clickText(locator, "Motorist Amsterdam Zuid");
        Screens.idle(3);
        // of the station's fuel rows only the charging row opens a screen
        android.view.ViewGroup fuels = locator.findViewById(R.id.station_locator_detail_fuels_container);
        // Rows are clicked when they have a listener, whatever their text; if more than one
        // started an activity, only the first one started is checked below.
        for (int i = 0; i < fuels.getChildCount(); i++) {
            if (fuels.getChildAt(i).hasOnClickListeners()) {
                fuels.getChildAt(i).performClick();
            }
        }

        Intent next = shadowOf(locator).getNextStartedActivity();
        assertEquals(ElectricChargingActivity.class.getName(), next.getComponent().getClassName());
        ElectricChargingActivity charging = Robolectric.buildActivity(ElectricChargingActivity.class, next).setup().get();
        assertTrue(charging.findViewById(R.id.open_app).isShown());
        assertTrue(charging.findViewById(R.id.call_service_provider_text).isShown());
    }
}
