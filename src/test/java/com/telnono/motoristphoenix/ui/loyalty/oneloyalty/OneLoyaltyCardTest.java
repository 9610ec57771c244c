package com.telnono.motoristphoenix.ui.loyalty.oneloyalty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;

import com.cynovia.common.T;
import com.cynovia.sitibv.motorist.R;
import com.telnono.motoristphoenix.MotoristConfig;

import com.telnono.motoristphoenix.ui.loyalty.pullupmenu.smartonline.GiftCatalogueWebViewActivity;
import com.telnono.motoristphoenix.ui.loyalty.pullupmenu.smartonline.catalog.SmartOnlineCategoryProductsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import account.Screens;
import run.Start;

/**
 * The One loyalty card in its market (Belgium, Dutch), from the start: signed out, the screen offers
 * log in, sign up and a card; a too short card number gets the app's message; signed in, the
 * overview's card shows the balance and the cash it is worth, and turned over the card number with its QR code; its
 * cash-for-points view opens the help with its texts, and back returns to the overview.
 */
@RunWith(RobolectricTestRunner.class)
public class OneLoyaltyCardTest {

    @Test
    public void signedOutWayInThenCardWithQrCode() throws Exception {
        Start run = new Start();
        run.launchApp();
        run.steps("text:Select country to continue;text:Belgium;text:Nederlands;text:Next;text:Doorgaan;text:Doorgaan;text:Loyaliteit");
        assertEquals(OneLoyaltyActivity.class, run.top().getClass());
        String texts = Screens.texts(run.top());
        assertTrue(texts, texts.contains(T.solMain.buttonLogIn) && texts.contains(T.solMain.buttonSignupTitle)
                && texts.contains(T.solMain.buttonGetCardTitle));

        run.steps("text:Inloggen;type:card_number=12345;type:password=Secret123;click:auth_signin_button");
        assertNull(MotoristConfig.solUser);
        assertTrue(Screens.texts(run.top()), Screens.texts(run.top()).contains(T.solLogIn.errorShortCardId));

        run.steps("back;type:card_number=member@example.com;click:auth_signin_button;wait:2;click:legal_continue_button;wait:2");
        assertEquals(OneLoyaltyActivity.class, run.top().getClass());
        texts = Screens.texts(run.top());
        assertTrue(texts, texts.contains(T.loyaltyOverview.cardFrontTitle) && texts.contains("1200"));
        // the 1200 points' worth at the loyalty's rate of a cent a point
        assertTrue(texts, texts.contains("Je punten zijn waard\n€ 12,00\n"));

        run.steps("click:card_front_barcode_icon;wait:1");
        assertTrue(Screens.texts(run.top()), Screens.texts(run.top()).contains("7077 0012 3456 7002"));
        assertNotNull(((ImageView) run.top().findViewById(R.id.card_back_barcode_image)).getDrawable());

        run.steps("click:one_loyalty_overview_cash_for_points_view");
        assertEquals(CashForPointsHelpActivity.class, run.top().getClass());
        texts = Screens.texts(run.top());
        assertTrue(texts, texts.contains(T.loyaltyCashForPointsHelp.question) && texts.contains(T.loyaltyCashForPointsHelp.answer));
        run.steps("back");
        assertEquals(OneLoyaltyActivity.class, run.top().getClass());

        // the catalogue carousel's category opens its products; the web catalogue banner opens the catalogue page
        run.steps("text:Car accessories;wait:1");
        assertEquals(SmartOnlineCategoryProductsActivity.class, run.top().getClass());
        assertTrue(Screens.texts(run.top()), Screens.texts(run.top()).contains("Ice scraper"));
        run.steps("back;text:" + T.clubSmartCatalogue.catalogueTitle + ";wait:1");
        assertEquals(GiftCatalogueWebViewActivity.class, run.top().getClass());
        assertTrue(Screens.getPage(Screens.loadedUrl(run.top())).contains("Weekend away"));
        run.steps("back");

        // the personal details page: the member's names, sent back, return to the card
        run.steps("text:Persoonlijke gegevens wijzigen;wait:1");
        assertTrue(Screens.texts(run.top()), Screens.texts(run.top()).contains(T.settingsAccountPersonalDetails.titleMyAccount));
        assertTrue(Screens.getPage(Screens.loadedUrl(run.top())).contains("Jansen"));
        // an empty first name gets the page again with its message
        String answer = Screens.postForm("/loyalty/pages/personal_data.html", "cardid", "7002", "first_name", "", "family_name", "Peeters");
        assertTrue(answer, answer.contains("Please enter your first name.") && answer.contains("id='first_name'"));
        run.steps("web:/loyalty/pages/personal_data.html?cardid=7002&first_name=Jo&family_name=Peeters;wait:2");
        assertEquals(OneLoyaltyActivity.class, run.top().getClass());
    }
}
