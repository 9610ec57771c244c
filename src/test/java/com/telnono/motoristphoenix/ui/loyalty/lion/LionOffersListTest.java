/*
 * Drives the Go+ screens in Robolectric, starting from the overview of a member who is signed in
 * and has joined Go+. The carousel is scrolled until its trailing item can be reached, and that
 * item opens the benefits list, then an offer's details, then the terms. Each hop goes through
 * LionScreens.tapAndOpen, which builds the next activity from the intent the tap started and waits
 * for an expected text. Each step therefore needs the screen the previous step returned.
 */
package com.telnono.motoristphoenix.ui.loyalty.lion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.sitibv.motorist.R;
import com.telnono.motoristphoenix.ui.loyalty.lion.details.LionOfferDetailActivity;
import com.telnono.motoristphoenix.ui.loyalty.lion.details.LionTermsAndConditionsActivity;
import com.telnono.motoristphoenix.ui.loyalty.lion.offerslist.LionRewardsAndOffersActivity;
import com.telnono.motoristphoenix.ui.loyalty.lion.overview.LionOverviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import account.Screens;

/**
 * The Go+ offers list: the overview's offers carousel, holding more offers than it shows, ends with
 * a "see all" item that opens the list of member benefits; an offer there opens its details, and they the Go+ terms.
 */
@RunWith(RobolectricTestRunner.class)
public class LionOffersListTest {

    @Test
    public void opensTheOffersListAndAnOffer() throws Exception {
        LionScreens.signInAndJoinGoPlus();
        LionOverviewActivity overview = LionScreens.open(LionOverviewActivity.class, "Last visit");
        // The carousel's recycler sits inside the lion_offers view, so it is found in two lookups.
        RecyclerView carousel = overview.findViewById(R.id.lion_offers).findViewById(R.id.view_carousel_items_recycler);
        // Scrolling to position 5 brings the trailing "Member benefits" item, which lies past the
        // first offers in view, into the layout so its text can be tapped after the idle.
        carousel.scrollToPosition(5);
        Screens.idle(1);
        Activity list = LionScreens.tapAndOpen(overview, "Member benefits", "Double rewards on coffee");
        assertEquals(LionRewardsAndOffersActivity.class, list.getClass());
        // The screen's texts are the failure message, so a mismatch shows what the list actually
        // displayed.
        assertTrue(Screens.texts(list), Screens.texts(list).contains("Double rewards on coffee"));

        Activity detail = LionScreens.tapAndOpen(list, "Double rewards on coffee", "Scan your card");
        assertEquals(LionOfferDetailActivity.class, detail.getClass());
        assertTrue(Screens.texts(detail), Screens.texts(detail).contains("Scan your card"));
        // The terms screen is checked only by class, but tapAndOpen still waits for its title
        // text.
        assertEquals(LionTermsAndConditionsActivity.class, LionScreens.tapAndOpen(detail, "Terms and conditions", "Go+ terms and conditions").getClass());
    }
}
