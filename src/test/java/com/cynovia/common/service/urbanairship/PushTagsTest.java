/*
 * Selects nl-BE, starts home and waits for the Urban Airship channel's tags to include the market
 * tag before checking the whole set.
 */
package com.cynovia.common.service.urbanairship;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.telnono.motoristphoenix.ui.home.HomeActivity;
import com.telnono.motoristphoenix.ui.home.MarketState;
import com.urbanairship.UAirship;

import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Push tags: once home shows, the device's push channel carries the tags of the chosen market and
 * of the signed-out user (PushTagManager).
 */
@RunWith(RobolectricTestRunner.class)
public class PushTagsTest {

    @Test
    public void channelTagsFollowTheMarketAndSignIn() {
        MarketState.select("nl-BE", "BE", "nl");
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        // Tags are set after home starts, not at once, so the test idles until the market tag
        // shows up, with a limit of 5.
        MarketState.idleUntil(() -> UAirship.shared().getChannel().getTags().contains("Market_NL-BE"), 5);
        Set<String> tags = UAirship.shared().getChannel().getTags();
        assertTrue(tags.toString(), tags.contains("Market_NL-BE"));
        assertTrue(tags.toString(), tags.contains("Country_BE"));
        // No user has signed in, so the logged-in tag has to be absent.
        assertFalse(tags.toString(), tags.contains("Motorist_Logged_In"));
        controller.pause().stop().destroy();
    }
}
