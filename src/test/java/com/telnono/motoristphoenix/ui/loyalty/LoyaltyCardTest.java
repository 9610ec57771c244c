/*
 * Tests the loyalty sign-in screens after LoyaltyScreens has selected a market and registered the
 * device's anonymous user. The nl-NL run checks the signed-out log-in button, then a wrong
 * password and then the right one. The en-IE run checks how a card id extra is trimmed into the
 * card number field.
 */
package com.telnono.motoristphoenix.ui.loyalty;

import account.Screens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.cynovia.common.T;
import com.cynovia.common.ui.customviews.sso.FormInputView;
import com.cynovia.sitibv.motorist.R;
import com.telnono.motoristphoenix.MotoristConfig;
import com.telnono.motoristphoenix.ui.loyalty.authentication.AuthenticationActivity;
import com.telnono.motoristphoenix.ui.loyalty.pullupmenu.smartonline.airmiles.AirMilesLoyaltyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 1: the market's loyalty screen signed out, then signing in: a wrong password gets the app's message, the right one the member's card and balance. */
@RunWith(RobolectricTestRunner.class)
public class LoyaltyCardTest {

    @Test
    public void signInShowsCardAndBalance() throws Exception {
        LoyaltyScreens.selectMarket("nl-NL");
        AirMilesLoyaltyActivity loyalty = Robolectric.buildActivity(AirMilesLoyaltyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AirMilesLoyaltyActivity.class)).setup().get();
        Screens.idle(1);
        assertTrue(Screens.texts(loyalty), Screens.texts(loyalty).contains(T.solMain.buttonLogIn));

        AuthenticationActivity login = Robolectric.buildActivity(AuthenticationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AuthenticationActivity.class)).setup().get();
        ((FormInputView) login.findViewById(R.id.auth_username)).getEditText().setText("member@example.com");
        ((FormInputView) login.findViewById(R.id.password)).getEditText().setText("wrong");
        login.findViewById(R.id.auth_signin_button).performClick();
        Screens.idle(2);
        // A rejected sign-in leaves MotoristConfig.solUser null, so only the second attempt can
        // set it.
        assertNull(MotoristConfig.solUser);
        assertTrue(Screens.texts(login), Screens.texts(login).contains(T.solLogIn.errorInvalidPassword));

        ((FormInputView) login.findViewById(R.id.password)).getEditText().setText("Secret123");
        login.findViewById(R.id.auth_signin_button).performClick();
        // The right password signs in asynchronously, and up to ten seconds are allowed for
        // solUser to appear.
        assertTrue(Screens.idleUntil(() -> MotoristConfig.solUser != null, 10));
        // 1200 is the member's point balance after pending points are taken off, as that account
        // returns it.
        assertEquals(Long.valueOf(1200), Long.valueOf(MotoristConfig.solUser.getPointBalanceMinusPending()));
    }

    @Test
    public void cardIdFromRegistrationFillsTheCardField() throws Exception {
        LoyaltyScreens.selectMarket("en-IE");
        AuthenticationActivity login = Robolectric.buildActivity(AuthenticationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AuthenticationActivity.class).putExtra("cardid", "7077001234567002")).setup().get();
        // The 16-digit id 7077001234567002 lands as its last 12 digits, 001234567002, with the
        // leading 7077 dropped.
        assertEquals("001234567002", ((FormInputView) login.findViewById(R.id.card_number)).getText());
    }
}
