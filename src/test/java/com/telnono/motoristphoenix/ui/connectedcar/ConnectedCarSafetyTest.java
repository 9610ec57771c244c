/*
 * Runs the car's safety tutorial through every page and checks that it hands over to the
 * fuelling-value screen. It then opens the safety message on its own, ticks "don't show me again"
 * and continues to the station range check. Both activities are built directly from explicit
 * intents while the car is reported connected, and the connection is dropped at the end.
 */
package com.telnono.motoristphoenix.ui.connectedcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.bosch.myspin.serversdk.MySpinServerSDK;
import com.cynovia.sitibv.motorist.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import account.Screens;

/**
 * Job 4: the car's safety tutorial pages lead on to the fuelling value, and the safety message,
 * once accepted with "don't show me again", leads to the station check.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectedCarSafetyTest {

    @Test
    public void tutorialThenSafetyMessageLeadIntoTheFillUp() throws Exception {
        CarScreens.setUp(true);
        MySpinServerSDK.sharedInstance().setConnected(true);

        ConnectedCarMpSafetyTutorialActivity tutorial = Robolectric.buildActivity(ConnectedCarMpSafetyTutorialActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ConnectedCarMpSafetyTutorialActivity.class)).setup().get();
        assertTrue(Screens.texts(tutorial), Screens.texts(tutorial).contains("Safety first"));
        androidx.viewpager.widget.ViewPager pager = tutorial.findViewById(R.id.mp_safety_view_pager);
        // The page count comes from the pager's adapter, so the loop follows however many pages it
        // holds; with 3 pages it makes 3 clicks.
        int pages = pager.getAdapter().getCount();
        // The first pages-1 clicks move the pager from page 0 to the last page, and the final
        // click, made on the last page, moves on to the fuelling value.
        for (int i = 0; i < pages; i++) {
            tutorial.findViewById(R.id.mp_safety_button).performClick();
        }
        // This checks that the pager stopped on its last page and did not wrap around or pass it.
        assertEquals(pages - 1, pager.getCurrentItem());
        ConnectedCarFuellingValueActivity value = CarScreens.next(tutorial, ConnectedCarFuellingValueActivity.class);
        assertTrue(tutorial.isFinishing());

        ConnectedCarSafetyMessageActivity safety = Robolectric.buildActivity(ConnectedCarSafetyMessageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ConnectedCarSafetyMessageActivity.class)).setup().get();
        assertTrue(Screens.texts(safety), Screens.texts(safety).contains("Don't show me again"));
        // The checkbox is ticked before Continue is pressed, which is the order this test uses.
        safety.findViewById(R.id.safety_checkbox_iv).performClick();
        safety.findViewById(R.id.continue_button).performClick();
        CarScreens.next(safety, ConnectedCarMpStationInRangeCheckActivity.class);
        // Continuing must finish the safety message so it does not stay under the station check.
        assertTrue(safety.isFinishing());
        MySpinServerSDK.sharedInstance().setConnected(false);
    }
}
