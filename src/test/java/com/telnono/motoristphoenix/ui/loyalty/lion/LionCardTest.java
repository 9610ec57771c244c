package com.telnono.motoristphoenix.ui.loyalty.lion;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ImageView;

import com.cynovia.sitibv.motorist.R;
import com.telnono.motoristphoenix.ui.loyalty.lion.overview.LionOverviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import account.Screens;

/**
 * The Go+ overview and card of a signed-in member: the overview shows the fuel reward's visits
 * and the last visit; its card button opens the digital card with the card number and its barcode.
 */
@RunWith(RobolectricTestRunner.class)
public class LionCardTest {

    @Test
    public void showsTheMembersCardWithItsBarcode() throws Exception {
        LionScreens.signInAndJoinGoPlus();
        LionOverviewActivity overview = LionScreens.open(LionOverviewActivity.class, "Last visit");
        String texts = Screens.texts(overview);
        assertTrue(texts, texts.contains("3 of 5 visits") && texts.contains("2 visits to go") && texts.contains("£62.50, you saved £2.00"));

        Activity card = LionScreens.tapAndOpen(overview, "Scan your card", "7046120000012345");
        assertTrue(Screens.texts(card), Screens.texts(card).contains("7046120000012345"));
        assertNotNull(((ImageView) card.findViewById(R.id.card_barcode)).getDrawable());
    }
}
