package com.telnono.motoristphoenix.ui.loyalty.myoffers;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.telnono.motoristphoenix.ui.loyalty.LoyaltyScreens;
import com.telnono.motoristphoenix.ui.loyalty.pullupmenu.smartonline.airmiles.AirMilesLoyaltyActivity;
import com.telnono.motoristphoenix.ui.loyalty.offerdetails.MyNormalOfferDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import account.Screens;

/**
 * Job 4: the member's offers on the loyalty screen (general and personal ones; one ended too long
 * ago left out) and one offer's details.
 */
@RunWith(RobolectricTestRunner.class)
public class MyOffersTest {

    @Test
    public void offersListAndDetails() throws Exception {
        LoyaltyScreens.selectMarket("nl-NL");
        LoyaltyScreens.signIn("member@example.com", "Secret123");
        // the loyalty screen's offers: the member's general and personal ones; one ended too long
        // ago is left out
        AirMilesLoyaltyActivity loyalty = Robolectric.buildActivity(AirMilesLoyaltyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AirMilesLoyaltyActivity.class)).setup().get();
        assertTrue(Screens.texts(loyalty), Screens.idleUntil(() -> Screens.texts(loyalty).contains("Coffee for 50 Air Miles"), 20));
        String shown = Screens.texts(loyalty);
        assertTrue(shown, shown.contains("10 extra Air Miles on V-Power"));
        assertFalse(shown, shown.contains("Free car wash with 100 Air Miles"));

        Screens.clickText(loyalty, "10 extra Air Miles on V-Power");
        Intent open = shadowOf(loyalty).getNextStartedActivity();
        assertNotNull(open);
        MyNormalOfferDetailsActivity details = Robolectric.buildActivity(MyNormalOfferDetailsActivity.class, open).setup().get();
        Screens.idle(0.5);
        assertTrue(Screens.texts(details), Screens.texts(details).contains("Fill up with at least 30 litres of V-Power"));
    }
}
