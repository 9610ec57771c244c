package com.telnono.motoristphoenix.ui.loyalty.oneloyalty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;

import com.cynovia.sitibv.motorist.R;
import com.telnono.motoristphoenix.ui.loyalty.myoffersv2.details.LoyaltyOfferDetailActivity;
import com.telnono.motoristphoenix.ui.loyalty.offerdetails.MyNormalOfferDetailsActivity;
import com.telnono.motoristphoenix.ui.loyalty.pullupmenu.smartonline.transactions.SmartOnlineTransactionsActivity;

import config.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import account.Screens;
import run.Start;

/**
 * The One loyalty overview's offers and transactions (Belgium, Dutch), from the start: signed in,
 * the member's offers and last purchase show; the last purchase opens the transactions, an offer
 * its details; back home, an offer of the My offers card shows its picture and opens its details
 * (the picture, the title below it), where it is activated, the Robbins user keeping the activated
 * offer, whose time left home's card, its reopened details and the overview count down in Dutch; the card's second page
 * opens its own offer.
 */
@RunWith(RobolectricTestRunner.class)
public class OneLoyaltyOffersTest {

    @Test
    public void offersAndTransactionsFromTheOverview() throws Exception {
        Start run = new Start();
        run.launchApp();
        run.steps("text:Select country to continue;text:Belgium;text:Nederlands;text:Next;text:Doorgaan;text:Doorgaan;text:Loyaliteit;"
                + "text:Inloggen;type:card_number=member@example.com;type:password=Secret123;click:auth_signin_button;wait:2;"
                + "click:legal_continue_button;wait:2");
        String texts = Screens.texts(run.top());
        assertTrue(texts, texts.contains("Coffee for 50 Air Miles") && texts.contains("+ 44 punten"));

        run.steps("text:Mijn transacties;wait:1");
        assertEquals(SmartOnlineTransactionsActivity.class, run.top().getClass());
        assertTrue(Screens.texts(run.top()), Screens.texts(run.top()).contains("Station Amsterdam Centrum"));

        run.steps("back;text:Coffee for 50 Air Miles;wait:1");
        assertEquals(MyNormalOfferDetailsActivity.class, run.top().getClass());
        assertTrue(Screens.texts(run.top()), Screens.texts(run.top()).contains("a coffee of your choice"));

        // home's My offers card (the second card): an offer shows its picture, opens its details, where it is activated
        run.steps("back;back;swipe:activity_home_cards_view_pager=3;swipe:activity_home_cards_view_pager=-2");
        ImageView picture = run.top().findViewById(R.id.myoffers2_card_background);
        assertTrue(Screens.idleUntil(() -> picture.getDrawable() != null, 5));
        run.steps("click:myoffers2_card_background;wait:1");
        assertEquals(LoyaltyOfferDetailActivity.class, run.top().getClass());
        // its picture shows, the title below it and the back box
        int[] title = new int[2];
        int[] back = new int[2];
        run.top().findViewById(R.id.shop_offer_detail_title).getLocationInWindow(title);
        run.top().findViewById(R.id.animated_back).getLocationInWindow(back);
        assertTrue(((ImageView) run.top().findViewById(R.id.shop_offer_detail_image)).getDrawable() != null
                && title[1] >= back[1] + run.top().findViewById(R.id.animated_back).getHeight());
        assertTrue(Screens.texts(run.top()), Screens.texts(run.top()).contains("get 10 extra Air Miles") && Screens.texts(run.top()).contains("Aanbieding activeren"));
        run.steps("click:shop_offer_detail_activate;wait:1");
        assertTrue(Screens.texts(run.top()), Screens.texts(run.top()).contains("Aanbieding verloopt over"));
        // the activation's side call: the Robbins user keeps the offer posted
        String user = Screens.getPage(System.getProperty("motorist.backend.url") + "/apishell/v2/robbins/GeneralUser(guid'" + AppConfig.anonymousUser.getId() + "')");
        assertTrue(user, user.contains("\"OfferId\":\"100\""));
        // home's card and the overview count the activated offer's time down in Dutch; the overview's line names its promotion
        run.steps("back;wait:1");
        assertTrue(Screens.texts(run.top()), Screens.texts(run.top()).matches("(?s).*\nNog \\d+ dagen\n.*"));
        // reopened, the activated offer shows its days, hours and minutes left
        run.steps("click:myoffers2_card_background;wait:1");
        assertTrue(Screens.texts(run.top()), Screens.texts(run.top()).matches("(?s).*\nAanbieding verloopt over\n\\d+\ndagen\n\\d+\nuur\n\\d+\nmin\n.*"));
        run.steps("back;text:Loyaliteit;wait:2");
        assertTrue(Screens.texts(run.top()), Screens.texts(run.top()).matches("(?s).*\nNog \\d+ dagen\n.*") && Screens.texts(run.top()).contains("Actienummer 100\n"));
        // the card's second page opens its own offer
        run.steps("back;swipe:myoffers_card_view_pager=1;click:myoffers2_card_background;wait:1");
        assertTrue(Screens.texts(run.top()), Screens.texts(run.top()).contains("a coffee of your choice"));
    }
}
