/*
 * Opens My offers for the Belgian market without signing in, switches to the Shop tab, checks a
 * row's picture, then follows an expired offer into its details. Activities are built with
 * Robolectric, and the intent a tap started is read from the shadow. Each screen is therefore
 * created by the test from that intent rather than started by the app.
 */
package com.telnono.motoristphoenix.ui.loyalty.myoffers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.cynovia.sitibv.motorist.R;

import com.telnono.motoristphoenix.ui.loyalty.LoyaltyScreens;
import com.telnono.motoristphoenix.ui.loyalty.offerdetails.MyShopOfferDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import account.Screens;

/**
 * Belgium's shop offers (the market's config): My offers has its Shop tab with them and their pictures; an expired
 * one opens its details, marked expired.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopOffersTest {

    @Test
    public void shopTabAndAnExpiredOffersDetails() throws Exception {
        LoyaltyScreens.selectMarket("nl-BE");
        MyOffersActivity offers = Robolectric.buildActivity(MyOffersActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyOffersActivity.class)).setup().get();
        Screens.idle(1);
        // "Winkelaanbiedingen" is the Dutch label of the Shop tab.
        Screens.clickText(offers, "Winkelaanbiedingen");
        // a phone's screen: the tab's list lays out the rows it has room for
        for (int pass = 0; pass < 2; pass++) {
            // Two passes of idle, measure and layout at 480 by 800 give the list a real size, so
            // rows that arrive after the first pass are laid out as well before the texts and the
            // row lookup below.
            Screens.idle(1);
            offers.getWindow().getDecorView().measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            offers.getWindow().getDecorView().layout(0, 0, 480, 800);
        }
        assertTrue(Screens.texts(offers), Screens.texts(offers).contains("Free coffee with a car wash"));
        // The picture is looked up in the row holding the title text, which is the title view's
        // parent.
        View row = (View) Screens.find(offers.getWindow().getDecorView(), "Free coffee with a car wash").getParent();
        assertTrue(((ImageView) row.findViewById(R.id.offer_item_image)).getDrawable() instanceof BitmapDrawable);

        Screens.clickText(offers, "20% off screen wash");
        Intent open = shadowOf(offers).getNextStartedActivity();
        // Only the intent's target class is checked, and the details screen is then built from
        // that same intent.
        assertEquals(MyShopOfferDetailsActivity.class.getName(), open.getComponent().getClassName());
        MyShopOfferDetailsActivity details = Robolectric.buildActivity(MyShopOfferDetailsActivity.class, open).setup().get();
        Screens.idle(0.5);
        // The title followed on the next line by "Verlopen" shows the offer marked expired.
        assertTrue(Screens.texts(details), Screens.texts(details).contains("20% off screen wash\nVerlopen"));
    }
}
