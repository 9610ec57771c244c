/*
 * Signs a member in for the Dutch market, opens the Smiles gifts list as the menu item does from a
 * home screen, opens a gift's details and switches its activation on, then reopens the list to see
 * the activated gift. It then logs the member out through the loyalty service, waits for the
 * configured user to clear, signs a second member in and checks that this member's list shows its
 * own gift and not the first member's coffee. openSmiles builds a fresh home screen and list each
 * time.
 */
package com.telnono.motoristphoenix.ui.loyalty.smiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cynovia.sitibv.motorist.R;
import com.telnono.motoristphoenix.MotoristConfig;
import com.telnono.motoristphoenix.ui.home.HomeActivity;
import com.telnono.motoristphoenix.ui.loyalty.LoyaltyScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import account.Screens;
import app.loyalty4.SolLoyaltyService;
import callback.DataCallback;
import menu.LoyaltySmilesMenuItem;

/**
 * An NL member's Smiles gifts from the menu, a gift's details and its activation;
 * a second member sees its own gifts.
 */
@RunWith(RobolectricTestRunner.class)
public class SmilesGiftsTest {

    @Test
    public void giftsDetailsAndActivation() throws Exception {
        LoyaltyScreens.selectMarket("nl-NL");
        LoyaltyScreens.signIn("member@example.com", "Secret123");
        SmilesGiftsActivity gifts = openSmiles();
        assertTrue(Screens.texts(gifts), Screens.idleUntil(() -> Screens.texts(gifts).contains("Free coffee"), 20));
        assertTrue(Screens.texts(gifts), Screens.texts(gifts).contains("Free car wash"));

        Screens.clickText(gifts, "Free coffee");
        SmilesGiftDetailActivity detail = Robolectric.buildActivity(SmilesGiftDetailActivity.class,
                shadowOf(gifts).getNextStartedActivity()).setup().get();
        assertTrue(Screens.texts(detail), Screens.texts(detail).contains("A free coffee at the shop."));
        assertTrue(Screens.texts(detail), Screens.texts(detail).contains("Activate gift"));
        // The activated text is waited for up to 10, because it appears some time after the click.
        detail.findViewById(R.id.smiles_gift_activation_switch).performClick();
        assertTrue(Screens.texts(detail), Screens.idleUntil(() -> Screens.texts(detail).contains("Gift activated"), 10));

        // the list read again: the coffee is the member's activated gift
        SmilesGiftsActivity again = openSmiles();
        // The list is read anew, so the activation message here reflects the member's gifts as now
        // returned.
        assertTrue(Screens.texts(again), Screens.idleUntil(() -> Screens.texts(again).contains("Uw cadeau is geactiveerd"), 20));

        // a second member sees its own gifts
        SolLoyaltyService.performLogout(new DataCallback() {
            // The logout result is not used; the test waits on MotoristConfig.solUser instead.
            @Override
            public void onData(Object o) {
            }
        });
        // The second sign-in starts only once the first member is gone from MotoristConfig.
        assertTrue(Screens.idleUntil(() -> MotoristConfig.solUser == null, 10));
        LoyaltyScreens.signIn("nieuw@example.com", "Tijdelijk1");
        SmilesGiftsActivity other = openSmiles();
        assertTrue(Screens.texts(other), Screens.idleUntil(() -> Screens.texts(other).contains("Double Air Miles"), 20));
        // The first member's coffee must not carry over to the second member's list.
        assertFalse(Screens.texts(other), Screens.texts(other).contains("Free coffee"));
    }

    /** The menu's Smiles item, as the home screen runs it. */
    private static SmilesGiftsActivity openSmiles() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The menu item starts the gifts screen from the home screen it is attached to; the
        // started intent is checked to target SmilesGiftsActivity before that screen is built from
        // it.
        new LoyaltySmilesMenuItem().onHomeAttached(home);
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(SmilesGiftsActivity.class.getName(), open.getComponent().getClassName());
        return Robolectric.buildActivity(SmilesGiftsActivity.class, open).setup().get();
    }
}
