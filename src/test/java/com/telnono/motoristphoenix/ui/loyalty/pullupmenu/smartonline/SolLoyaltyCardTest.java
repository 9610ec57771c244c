package com.telnono.motoristphoenix.ui.loyalty.pullupmenu.smartonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;

import com.cynovia.common.T;
import com.cynovia.sitibv.motorist.R;
import com.telnono.motoristphoenix.MotoristConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import account.Screens;
import run.Start;

/**
 * Job 1 in a Sol market (Ireland), from the start: signed out, the Sol screen offers log in, sign
 * up and a card; a too short card number gets the app's message; signed in with the e-mail address
 * in the card field, the screen shows the member's card number, its QR code and the balance.
 */
@RunWith(RobolectricTestRunner.class)
public class SolLoyaltyCardTest {

    @Test
    public void signedOutWayInThenCardWithQrCode() throws Exception {
        Start run = new Start();
        run.launchApp();
        run.steps("text:Select country to continue;text:Ireland;text:English;text:Next;wait:2;text:Continue;wait:2;text:Continue;wait:2;text:Skip;wait:3;text:Loyalty");
        String texts = Screens.texts(run.top());
        assertTrue(texts, texts.contains(T.solMain.buttonLogIn) && texts.contains(T.solMain.buttonSignupTitle)
                && texts.contains(T.solMain.buttonGetCardTitle));

        run.steps("text:Log in;type:card_number=12345;type:password=Secret123;click:auth_signin_button");
        assertNull(MotoristConfig.solUser);
        assertTrue(Screens.texts(run.top()), Screens.texts(run.top()).contains(T.solLogIn.errorShortCardId));

        run.steps("back;type:card_number=member@example.com;click:auth_signin_button;wait:2;click:legal_continue_button;wait:2");
        assertEquals(SolLoyaltyActivity.class, run.top().getClass());
        texts = Screens.texts(run.top());
        assertTrue(texts, texts.contains("7077 0012 3456 7002") && texts.contains("1200"));
        assertTrue(((ImageView) run.top().findViewById(R.id.loyalty_signedin_qrcode_image)).getDrawable() != null);
    }
}
