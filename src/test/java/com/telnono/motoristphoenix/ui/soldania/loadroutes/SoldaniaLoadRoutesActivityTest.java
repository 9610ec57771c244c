/*
 * Opens the load-routes screen for the en-GB market and checks that its shown texts include one
 * bundled route file name, printing the texts so a failure shows what was listed.
 */
package com.telnono.motoristphoenix.ui.soldania.loadroutes;

import static org.junit.Assert.assertTrue;

import account.Screens;
import com.telnono.motoristphoenix.ui.home.MarketState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The load-routes screen lists the bundled route files by name.
 */
@RunWith(RobolectricTestRunner.class)
public class SoldaniaLoadRoutesActivityTest {

    @Test
    public void listsTheRouteFiles() throws Exception {
        MarketState.select("en-GB", "GB", "en");
        // visible() attaches the window, so the list is laid out and its rows can be read.
        SoldaniaLoadRoutesActivity routes = Robolectric.buildActivity(SoldaniaLoadRoutesActivity.class).setup().visible().get();
        Screens.idle(0.3);
        System.out.println(Screens.texts(routes));
        assertTrue(Screens.texts(routes), Screens.texts(routes).contains("tester1_coruna-campelo.json"));
    }
}
