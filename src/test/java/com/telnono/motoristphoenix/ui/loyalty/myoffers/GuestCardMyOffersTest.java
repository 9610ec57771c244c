package com.telnono.motoristphoenix.ui.loyalty.myoffers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import account.Screens;
import run.Start;

/**
 * Germany, not signed in: a loyalty-offer push's card log-in, then the menu's My offers opens its
 * own page (the personalised-offers flag not accepted: the activation prompt) with no account.
 */
@RunWith(RobolectricTestRunner.class)
public class GuestCardMyOffersTest {

    @Test
    public void aGuestsCardOpensMyOffers() throws Exception {
        Start run = new Start();
        run.launchApp();
        run.steps("text:Select country to continue;text:Germany;text:Deutsch;text:Next;wait:2;text:Weiter;wait:2;text:Weiter;wait:3;"
                + "click:change_over_close;push:com.urbanairship.push.ALERT=Angebot&deepLinkType=LoyaltyOfferDetails&deepLinkParam=100");
        // The log-in notice's one button acknowledges it
        assertTrue(Screens.texts(run.top()), Screens.texts(run.top()).contains("Log in with your card to continue.\nOK\n"));
        run.steps("back;type:card_number=7077001234567002;type:password=Secret123;click:auth_signin_button;wait:2;"
                + "click:activity_home_burger;text:Meine Angebote;wait:2");
        assertEquals(MyOffersActivity.class, run.top().getClass());
        assertTrue(Screens.texts(run.top()), Screens.texts(run.top()).contains("Noch keine Angebote"));
    }
}
