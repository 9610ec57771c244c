/*
 * Checks the Dutch Air Miles loyalty screen for a signed-in member by building its activities with
 * Robolectric instead of tapping through the app. The loyalty screen lists the offers, and the
 * intent a tapped offer starts builds the details screen. The offer carried in that intent is then
 * marked accepted and bound into a standalone list row. The row is measured and laid out by hand
 * at 480 px wide so its text gets a real line layout to inspect. Market and sign-in come first
 * because the screens load that member's offers.
 */
package com.telnono.motoristphoenix.ui.loyalty.myoffers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cynovia.sitibv.motorist.R;
import com.telnono.motoristphoenix.model.loyalty.LoyaltyOffer;
import com.telnono.motoristphoenix.ui.loyalty.myoffers.adapters.AbstractOfferViewItem;
import com.telnono.motoristphoenix.ui.loyalty.myoffers.adapters.LoyaltyOfferViewItem;

import com.telnono.motoristphoenix.ui.loyalty.LoyaltyScreens;
import com.telnono.motoristphoenix.ui.loyalty.pullupmenu.smartonline.airmiles.AirMilesLoyaltyActivity;
import com.telnono.motoristphoenix.ui.loyalty.offerdetails.MyNormalOfferDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import account.Screens;

/**
 * Job 4: the member's offers on the loyalty screen (general and personal ones; one ended too long
 * ago left out), one offer's details and, activated, its row in the offers list.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyOffersTest {

    @Test
    public void offersListAndDetails() throws Exception {
        LoyaltyScreens.selectMarket("nl-NL");
        LoyaltyScreens.signIn("member@example.com", "Secret123");
        // the loyalty screen's offers: the member's general and personal ones; one ended too long
        // ago is left out
        AirMilesLoyaltyActivity loyalty = Robolectric.buildActivity(AirMilesLoyaltyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AirMilesLoyaltyActivity.class)).setup().get();
        // Up to 20 seconds are allowed for the offers to load, and the checks after it read the
        // texts only once.
        assertTrue(Screens.texts(loyalty), Screens.idleUntil(() -> Screens.texts(loyalty).contains("Coffee for 50 Air Miles"), 20));
        String shown = Screens.texts(loyalty);
        assertTrue(shown, shown.contains("10 extra Air Miles on V-Power"));
        // The ended offer's absence counts only after the wait above, once the list holds the
        // loaded offers.
        assertFalse(shown, shown.contains("Free car wash with 100 Air Miles"));

        Screens.clickText(loyalty, "10 extra Air Miles on V-Power");
        // The tap only records the started intent on the shadow, so the details screen is built
        // from that intent by hand.
        Intent open = shadowOf(loyalty).getNextStartedActivity();
        assertNotNull(open);
        MyNormalOfferDetailsActivity details = Robolectric.buildActivity(MyNormalOfferDetailsActivity.class, open).setup().get();
        Screens.idle(0.5);
        assertTrue(Screens.texts(details), Screens.texts(details).contains("Fill up with at least 30 litres of V-Power"));

        // the offer activated, its row in the offers list: the ring reads its text in whole words
        LoyaltyOffer offer = (LoyaltyOffer) open.getSerializableExtra("selected_offer");
        // Marking the offer accepted makes the row bind in its activated state, which gives the
        // "Aanbieding geactiveerd" text.
        offer.getSmartOnlinePromotion().setAcceptedStatus(true);
        View row = LayoutInflater.from(loyalty).inflate(R.layout.layout_my_offers_item, null);
        // The holder wraps the inflated row, so bind fills the very views checked below.
        new LoyaltyOfferViewItem(AbstractOfferViewItem.ViewType.OfferList, offer).bind(new LoyaltyOfferViewItem.LoyaltyOfferViewHolder(row));
        Screens.idle(1);
        // An UNSPECIFIED height lets the row grow to its content, and after layout the ring text
        // has a line layout to walk.
        row.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        row.layout(0, 0, 480, row.getMeasuredHeight());
        TextView ring = row.findViewById(R.id.offer_code_value_text);
        assertEquals("Aanbieding geactiveerd", ring.getText().toString());
        // Each line must end at the text's end or just after a space, so no word is split: with
        // "Aanbieding geactiveerd" on two lines, the first ends after "Aanbieding ".
        for (int line = 0; line < ring.getLayout().getLineCount(); line++) {
            assertTrue(ring.getLayout().getLineEnd(line) == ring.length() || ring.getText().charAt(ring.getLayout().getLineEnd(line) - 1) == ' ');
        }
    }
}
