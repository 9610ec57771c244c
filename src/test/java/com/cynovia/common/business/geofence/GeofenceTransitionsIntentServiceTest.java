package com.cynovia.common.business.geofence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.telnono.motoristphoenix.ui.home.GeofenceNotificationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import run.Start;

/**
 * Lingering at a station's geofence while the app is open brings up the app's geofence popup
 * over the screen in front. The event is the intent the location service sends.
 */
@RunWith(RobolectricTestRunner.class)
public class GeofenceTransitionsIntentServiceTest {

    @Test
    public void dwellingAtAStationShowsThePopup() throws Exception {
        Start run = new Start();
        run.launchApp();
        run.steps("location:52.3536,4.9344;text:Select country to continue;text:Netherlands;text:Nederlands;text:Next;wait:2;"
                + "text:Doorgaan;wait:2;text:Doorgaan;wait:3;geofence:AMS-003;wait:1");
        assertEquals(GeofenceNotificationActivity.class, run.top().getClass());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
