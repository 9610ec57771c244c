package com.telnono.motoristphoenix.ui.loyalty.pullupmenu.smartonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ImageView;

import com.cynovia.common.T;
import com.cynovia.common.ui.customviews.sso.FormInputView;
import com.cynovia.sitibv.motorist.R;
import com.telnono.motoristphoenix.MotoristConfig;
import com.telnono.motoristphoenix.ui.loyalty.LoyaltyScreens;
import com.telnono.motoristphoenix.ui.loyalty.authentication.AuthenticationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import account.Screens;
import run.Start;

/**
 * Job 1 in a Sol market (Ireland), from the start: signed out, the Sol screen offers log in, sign
 * up and a card; a too short card number gets the app's message; signed in with the e-mail address
 * in the card field, the screen shows the member's card number, its QR code and the balance. The
 * offers consent sent without a connection gets the app's message and its panel back.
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

    @Test
    public void consentSentOfflineComesBackWithTheAppsMessage() throws Exception {
        LoyaltyScreens.selectMarket("en-IE");
        AuthenticationActivity login = Robolectric.buildActivity(AuthenticationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AuthenticationActivity.class)).setup().visible().get();
        ((FormInputView) login.findViewById(R.id.card_number)).getEditText().setText("member@example.com");
        ((FormInputView) login.findViewById(R.id.password)).getEditText().setText("Secret123");
        login.findViewById(R.id.auth_signin_button).performClick();
        assertTrue(Screens.idleUntil(() -> login.findViewById(R.id.layout_legal_panel).isShown(), 10));

        // offers declined, a change the server must store
        login.findViewById(R.id.legal_terms_check_icon).performClick();
        Start run = new Start();
        run.steps("network:off");
        login.findViewById(R.id.legal_continue_button).performClick();
        Screens.idle(1);
        run.steps("network:on");
        assertTrue(Screens.texts(login), Screens.texts(login).contains(T.generalAlerts.alertNoInternet));
        assertTrue(login.findViewById(R.id.layout_legal_panel).isShown());
    }
}
