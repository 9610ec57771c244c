package com.telnono.motoristphoenix.ui.sso.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.telnono.motoristphoenix.MotoristConfig;
import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.ui.sso.util.SsoHtmlWidgetFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import account.Screens;

/**
 * Job 1, the loyalty service: in Germany (loyalty through the sign-in) a signed-in user connects a
 * loyalty card on the set-up page; a wrong password gets the page's message, the right one puts
 * the card in the account's loyalty section, and the app then loads that card's member by the
 * account's uid.
 */
@RunWith(RobolectricTestRunner.class)
public class SsoLoyaltyAccessTest {

    @Test
    public void connectsTheLoyaltyCardToTheSignedInAccount() throws Exception {
        Screens.selectMarket("de-DE");
        Screens.signIn("anna.driver@example.com", "Motorist1!");
        assertTrue(SsoBusiness.getInstance().getService(SsoBusiness.ServiceType.Loyalty).isEnabledInDynamo());

        SsoHtmlWidgetActivity setup = Screens.openWidget(SsoHtmlWidgetFlow.SETUP_LOYALTY);
        String authCode = Screens.query(Screens.loadedUrl(setup), "authCode");
        String refused = Screens.postForm("/sso/widget/loyalty", "authCode", authCode, "cardNumber", "7077001234567002", "password", "wrong");
        assertTrue(refused, refused.contains("The card number or password is wrong."));

        String done = Screens.postForm("/sso/widget/loyalty", "authCode", authCode, "cardNumber", "7077001234567002", "password", "Secret123");
        assertTrue(done, Screens.follow(setup, Screens.continueLink(done)));
        assertTrue(Screens.idleUntil(() -> SsoBusiness.getInstance().getAccount().getLoyalty().isActivated(), 10));
        assertEquals("7077001234567002", SsoBusiness.getInstance().getAccount().getLoyalty().getCardId());
        assertTrue(Screens.idleUntil(() -> MotoristConfig.solUser != null, 10));
        assertEquals("7077001234567002", MotoristConfig.solUser.getCardId());
        assertEquals(1200, MotoristConfig.solUser.getPointBalanceMinusPending().intValue());
    }
}
