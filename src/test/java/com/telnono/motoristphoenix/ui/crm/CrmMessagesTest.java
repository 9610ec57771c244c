/*
 * Selects a market, signs in a member and opens the loyalty screen, then follows the intents it
 * starts. The "view all messages" button's intent builds the message list, and a tap on a message
 * title builds its details screen. Each screen is built from the intent the screen before it
 * started, so the test checks both what was started and what the new screen shows.
 */
package com.telnono.motoristphoenix.ui.crm;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cynovia.common.T;
import com.telnono.motoristphoenix.ui.loyalty.LoyaltyScreens;
import com.telnono.motoristphoenix.ui.loyalty.pullupmenu.smartonline.airmiles.AirMilesLoyaltyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import account.Screens;

/** Job 6: the loyalty screen's "all messages" opens the member's message list, and a message its details. */
@RunWith(RobolectricTestRunner.class)
public class CrmMessagesTest {

    @Test
    public void messageListAndDetails() throws Exception {
        LoyaltyScreens.selectMarket("nl-NL");
        LoyaltyScreens.signIn("member@example.com", "Secret123");
        AirMilesLoyaltyActivity loyalty = Robolectric.buildActivity(AirMilesLoyaltyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AirMilesLoyaltyActivity.class)).setup().get();
        // The wait is limited by the second argument; the same message title seen here is tapped
        // again later in the list.
        assertTrue(Screens.texts(loyalty), Screens.idleUntil(() -> Screens.texts(loyalty).contains("Your card is ready"), 20));

        Screens.clickText(loyalty, T.solSignedIn.buttonViewAllMessages);
        // getNextStartedActivity takes the started intent off the shadow's queue without launching
        // anything, so the test builds the next activity from it.
        Intent open = shadowOf(loyalty).getNextStartedActivity();
        assertNotNull(open);
        CrmValvoTixActivity list = Robolectric.buildActivity(CrmValvoTixActivity.class, open).setup().get();
        assertTrue(Screens.texts(list), Screens.idleUntil(() -> Screens.texts(list).contains("Double Air Miles this week"), 10));
        // The list must not show the empty-state title together with the loaded messages.
        assertFalse(Screens.texts(list), Screens.texts(list).contains(T.myMessagesDetails.noMessageTitle));

        Screens.clickText(list, "Your card is ready");
        Intent details = shadowOf(list).getNextStartedActivity();
        assertNotNull(details);
        CrmLoyaltyMessageDetailsActivity message = Robolectric.buildActivity(CrmLoyaltyMessageDetailsActivity.class, details).setup().get();
        // The test idles for a fixed half unit, not until a condition, before reading the details
        // text once.
        Screens.idle(0.5);
        assertTrue(Screens.texts(message), Screens.texts(message).contains("Your digital card can now be used at every station."));
    }
}
