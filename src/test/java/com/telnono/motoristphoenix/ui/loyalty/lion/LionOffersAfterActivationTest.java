package com.telnono.motoristphoenix.ui.loyalty.lion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.telnono.motoristphoenix.ui.loyalty.lion.loyaltycard.GoPlusCardLoyaltyActivity;
import com.telnono.motoristphoenix.ui.loyalty.lion.offerslist.LionRewardsAndOffersActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import account.Screens;
import run.Start;

/**
 * Go+ from the start (United Kingdom): after an offer's activation on the card, the offers list
 * (Member benefits) and the card open again with their offers, the stored offers handed over
 * after the screens' first layout, as on a device.
 */
@RunWith(RobolectricTestRunner.class)
public class LionOffersAfterActivationTest {

    @Test
    public void listAndCardShowTheirOffersAfterAnActivation() throws Exception {
        Start run = new Start();
        run.launchApp();
        run.steps("text:Select country to continue;text:United Kingdom;text:English;text:Next;wait:2;text:Continue;wait:2;text:Continue;wait:3;"
                + "text:Log in or register;wait:2;web:/sso/widget/login?email=" + LionScreens.MEMBER + "&password=Motorist1!;wait:3;"
                + "text:Join GoPlus;wait:2;click:button;wait:2;web:/sso/widget/goplus?consent=yes;wait:3;back;text:Next;text:Next;text:Finish;wait:3;"
                + "text:Scan your card;wait:3;click:check_button_view;wait:3;back;wait:2;"
                + "scroll:lion_offers/view_carousel_items_recycler=5;wait:1;text:Member benefits;wait:2");
        assertEquals(LionRewardsAndOffersActivity.class, run.top().getClass());
        assertTrue(Screens.texts(run.top()), Screens.texts(run.top()).contains("Double rewards on coffee"));
        run.steps("back;wait:1;text:Scan your card;wait:2");
        assertEquals(GoPlusCardLoyaltyActivity.class, run.top().getClass());
        assertTrue(Screens.texts(run.top()), Screens.texts(run.top()).contains("Free car wash"));
    }
}
