/*
 * Runs the drive's opening screens under Robolectric. It selects the British English market,
 * builds the safety message screen, waits for its text and taps Continue. It then builds the
 * tutorial screen from the intent the first screen started, so the tutorial gets the same extras
 * the app would pass.
 */
package com.telnono.motoristphoenix.ui.soldania.tutorial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import account.Screens;
import com.telnono.motoristphoenix.ui.home.MarketState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Drive tutorial: the drive opens on the safety (HSSE) message; continuing leads to the tutorial,
 * whose pages come from the market's drive config.
 */
@RunWith(RobolectricTestRunner.class)
public class DriveTutorialTest {

    @Test
    public void safetyMessageLeadsToTheTutorialPages() throws Exception {
        // The market must be chosen before the first screen is built, so that the tutorial reads
        // the British market's config.
        MarketState.select("en-GB", "GB", "en");
        SoldaniaHSSEMessageActivity hsse = Robolectric.buildActivity(SoldaniaHSSEMessageActivity.class).setup().get();
        // The text can arrive after setup, so the test polls with a limit of 5 rather than reading
        // the screen once.
        Screens.idleUntil(() -> Screens.texts(hsse).contains("Safety first"), 5);
        // The full screen text is the failure message, so a failing run shows what was actually on
        // screen.
        assertTrue(Screens.texts(hsse), Screens.texts(hsse).contains("Safety first"));
        Screens.clickText(hsse, "Continue");
        Screens.idle(0.3);
        // Taking the intent removes it from the shadow's queue of started activities.
        Intent next = shadowOf(hsse).getNextStartedActivity();
        assertEquals(SoldaniaTutorialActivity.class.getName(), next.getComponent().getClassName());

        // Building from the started intent keeps its extras.
        SoldaniaTutorialActivity tutorial = Robolectric.buildActivity(SoldaniaTutorialActivity.class, next).setup().get();
        Screens.idleUntil(() -> Screens.texts(tutorial).contains("Start driving"), 5);
        assertTrue(Screens.texts(tutorial), Screens.texts(tutorial).contains("Start driving"));
    }
}
