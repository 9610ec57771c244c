package com.cynovia.common.ui.shellmap;

import static org.junit.Assert.assertTrue;

import account.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import run.Start;

/**
 * The station filters the user chose (LPG at the locator's first fuel question, Toilets among
 * all filters) are on again after the app is started anew: near Den Haag only Haarlem has both.
 */
@RunWith(RobolectricTestRunner.class)
public class FiltersAfterRestartTest {

    @Test
    public void chosenFiltersAreKept() throws Exception {
        Start run = new Start();
        run.launchApp();
        run.steps("location:52.0705,4.3007;text:Select country to continue;text:Netherlands;text:Nederlands;text:Next;wait:2;"
                + "text:Doorgaan;wait:2;text:Doorgaan;wait:3;click:activity_home_burger;text:Stations zoeken;wait:2;"
                + "text:LPG;text:Klaar;wait:2;text:Alle;wait:1;text:Toilets;click:backButton;wait:2;"
                + "restart;wait:3;click:activity_home_burger;text:Stations zoeken;wait:2;"
                + "click:station_locator_user_location;wait:2;click:secondaryButton;wait:1");
        String list = Screens.texts(run.top());
        assertTrue(list, list.contains("Motorist Haarlem") && !list.contains("Motorist Den Haag") && !list.contains("Rotterdam"));
    }
}
