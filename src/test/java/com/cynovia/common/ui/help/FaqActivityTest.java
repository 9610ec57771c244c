/*
 * Opens the help screen in en-GB and taps a category, then recreates the activity through its
 * controller as a rotation would, and taps a question on the new instance.
 */
package com.cynovia.common.ui.help;

import static org.junit.Assert.assertTrue;

import account.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The menu's help: a category opens its questions; turned with the questions showing, the screen
 * still opens a tapped question to its answer.
 */
@RunWith(RobolectricTestRunner.class)
public class FaqActivityTest {

    @Test
    public void questionsStillOpenAfterTheScreenIsTurned() throws Exception {
        Screens.selectMarket("en-GB");
        // visible() attaches the window, as a screen the user taps needs.
        ActivityController<FaqActivity> controller = Robolectric.buildActivity(FaqActivity.class).setup().visible();
        Screens.idle(0.5);
        Screens.clickText(controller.get(), "Using the app");
        Screens.idle(0.5);
        assertTrue(Screens.texts(controller.get()), Screens.texts(controller.get()).contains("How do I find a station near me?"));

        // recreate tears down the activity and rebuilds it from its saved state, so
        // controller.get() returns the new instance from here on.
        controller.recreate();
        Screens.idle(0.5);
        Screens.clickText(controller.get(), "How do I find a station near me?");
        Screens.idle(0.5);
        assertTrue(Screens.texts(controller.get()), Screens.texts(controller.get()).contains("Allow location access"));
    }
}
