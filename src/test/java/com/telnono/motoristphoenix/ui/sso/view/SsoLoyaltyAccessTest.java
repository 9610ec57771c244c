package com.telnono.motoristphoenix.ui.sso.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.telnono.motoristphoenix.MotoristConfig;
import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.ui.home.HomeActivity;
import com.telnono.motoristphoenix.ui.sso.util.SsoHtmlWidgetFlow;

import com.cynovia.sitibv.motorist.R;
import com.telnono.motoristphoenix.ui.loyalty.myoffers.MyOffersActivity;
import com.telnono.motoristphoenix.ui.loyalty.offerdetails.MyNormalOfferDetailsActivity;
import com.telnono.motoristphoenix.ui.loyalty.pullupmenu.smartonline.SolLoyaltyActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import account.Screens;

/**
 * Job 1, the loyalty service: in Germany (loyalty through the sign-in) a signed-in user connects a
 * loyalty card on the set-up page; a wrong password gets the page's message, the right one puts
 * the card in the account's loyalty section, and the app then loads that card's member by the
 * account's uid; the card's offers are listed and activated through the sign-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SsoLoyaltyAccessTest {

    @Test
    public void connectsTheLoyaltyCardToTheSignedInAccount() throws Exception {
        Screens.selectMarket("de-DE");
        Screens.signIn("anna.driver@example.com", "Motorist1!");
        assertTrue(SsoBusiness.getInstance().getService(SsoBusiness.ServiceType.Loyalty).isEnabledInDynamo());
        // Germany's home and menu read German; the greeting names her
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(Screens.texts(home), Screens.idleUntil(() -> Screens.texts(home).contains("Willkommen zurück, Anna\n")
                && Screens.texts(home).contains("Tankstellensuche\nMeine Angebote"), 10));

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

        // The loyalty page's digital card with the balance; a tap enlarges it, a tap on the background closes it
        SolLoyaltyActivity loyalty = Robolectric.buildActivity(SolLoyaltyActivity.class).setup().get();
        assertTrue(Screens.idleUntil(() -> Screens.texts(loyalty).contains("Zum Vergrößern tippen"), 10));
        assertTrue(Screens.texts(loyalty), Screens.texts(loyalty).contains("Punktestand:\n1200"));
        loyalty.findViewById(R.id.loyalty_signedin_digital_card_main_card).performClick();
        assertTrue(Screens.texts(loyalty), Screens.idleUntil(() -> Screens.texts(loyalty).contains("7077 0012 3456 7002"), 5));
        loyalty.findViewById(R.id.background_view).performClick();
        assertTrue(Screens.texts(loyalty), Screens.idleUntil(() -> !Screens.texts(loyalty).contains("7077 0012 3456 7002"), 5));

        // The card's offers through the sign-in (the personal offer 200 included) on the Loyalty page
        // and in My offers; one pulled down to activate shows activated in My offers, as the backend then holds it
        assertTrue(Screens.texts(loyalty), Screens.idleUntil(() -> Screens.texts(loyalty).contains("Coffee for 50 Air Miles"), 10));
        Screens.clickText(loyalty, "Coffee for 50 Air Miles");
        MyNormalOfferDetailsActivity details = Robolectric.buildActivity(MyNormalOfferDetailsActivity.class,
                shadowOf(loyalty).getNextStartedActivity()).setup().get();
        details.onActivated();
        assertTrue(Screens.texts(details), Screens.idleUntil(() -> Screens.texts(details).contains("Angebot aktiviert"), 10));
        MyOffersActivity offers = Robolectric.buildActivity(MyOffersActivity.class).setup().get();
        assertTrue(Screens.texts(offers), Screens.idleUntil(() -> Screens.texts(offers).contains("Angebot aktiviert\nCoffee for 50 Air Miles")
                && Screens.texts(offers).contains("10 extra Air Miles on V-Power"), 10));
    }
}
