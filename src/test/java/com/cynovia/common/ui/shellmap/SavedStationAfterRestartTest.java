package com.cynovia.common.ui.shellmap;

import static org.junit.Assert.assertTrue;

import account.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import run.Start;

/**
 * A station saved at the locator, also the closest one the device checks in at, is still saved
 * after the geofence pop-up and a new start (the start lists the user's stations from the server);
 * unsaved, it stays gone after the next start.
 */
@RunWith(RobolectricTestRunner.class)
public class SavedStationAfterRestartTest {

    private static final String SAVED = "restart;wait:3;click:activity_home_burger;text:Stations zoeken;wait:2;"
            + "click:search_bar_favorites;wait:2";

    @Test
    public void savedStationIsKept() throws Exception {
        Start run = new Start();
        run.launchApp();
        run.steps("location:51.9201,4.4871;text:Select country to continue;text:Netherlands;text:Nederlands;text:Next;wait:2;"
                + "text:Doorgaan;wait:2;text:Doorgaan;wait:3;click:activity_home_burger;text:Stations zoeken;wait:2;"
                + "text:Diesel;text:Klaar;wait:2;click:station_locator_user_location;wait:2;click:secondaryButton;wait:1;"
                + "text:Motorist Rotterdam Blaak;wait:2;text:Bewaren;wait:2;geofence:RTM-001;wait:3;back;wait:2;" + SAVED);
        String saved = Screens.texts(run.top());
        assertTrue(saved, saved.contains("Motorist Rotterdam Blaak"));

        run.steps("text:Motorist Rotterdam Blaak;wait:2;text:Bewaard;wait:2;" + SAVED);
        saved = Screens.texts(run.top());
        assertTrue(saved, saved.contains("Nog geen bewaarde stations"));
    }
}
