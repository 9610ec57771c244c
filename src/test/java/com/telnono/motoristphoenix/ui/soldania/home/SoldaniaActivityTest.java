package com.telnono.motoristphoenix.ui.soldania.home;

import account.Screens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.cynovia.sitibv.motorist.R;
import com.telnono.motoristphoenix.ui.soldania.tutorial.SoldaniaTierExplanationActivity;

import com.telnono.motoristphoenix.ui.home.MarketState;
import com.telnono.motoristphoenix.ui.soldania.DriveScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Performance: the drive home's performance page shows the driver's totals as the journey service
 * computes them from the journeys recorded so far; the status opens the tier explanation.
 */
@RunWith(RobolectricTestRunner.class)
public class SoldaniaActivityTest {

    @Test
    public void performanceShowsTheTotalsOfTheRecordedJourneys() throws Exception {
        MarketState.select("en-GB", "GB", "en");
        // A journey this driver recorded earlier, as the app uploads it.
        DriveScreens.backend("POST", "/apishell/v2/robbins/Journey",
                "{\"RouteId\":\"r-1\",\"RouteName\":\"Morning run\",\"StartTime\":\"2026-12-13T08:00:00\",\"EndTime\":\"2026-12-13T08:20:00\","
                        + "\"Duration\":1200000,\"Rating\":82,\"Points\":345,\"Distance\":12000,\"SmoothTripScore\":90,"
                        + "\"HarshAccelerationPercentage\":2.0,\"HarshBreakingPercentage\":3.0,"
                        + "\"Locations\":[{\"lat\":51.5,\"lng\":-0.12,\"t\":1},{\"lat\":51.6,\"lng\":-0.12,\"t\":2}]}");

        ActivityController<SoldaniaActivity> controller = Robolectric.buildActivity(SoldaniaActivity.class).setup();
        SoldaniaActivity activity = controller.get();
        MarketState.idleUntil(() -> Screens.texts(activity).contains("345"), 15);
        String texts = Screens.texts(activity);
        System.out.println(texts);
        assertTrue(texts, texts.contains("345"));

        // the status beside the picture opens the tier explanation
        View status = activity.findViewById(R.id.driver_profile_data);
        assertTrue(status.getHeight() > 0);
        status.performClick();
        assertEquals(SoldaniaTierExplanationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // the screen turned: the pages the system restores show the totals again
        SoldaniaActivity turned = controller.recreate().get();
        MarketState.idleUntil(() -> Screens.texts(turned).contains("345"), 15);
        assertTrue(Screens.texts(turned), Screens.texts(turned).contains("345"));
    }
}
