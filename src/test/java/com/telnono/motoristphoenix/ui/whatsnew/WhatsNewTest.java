package com.telnono.motoristphoenix.ui.whatsnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import account.Screens;
import com.cynovia.common.ui.shellmap.LocatorRun;
import com.cynovia.sitibv.motorist.R;
import com.telnono.motoristphoenix.ui.home.HomeActivity;
import com.telnono.motoristphoenix.ui.home.MarketState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * What's new: a new user of a market whose config has walkthrough pages (Ireland) pages through
 * them and goes on to home; an upgrading user sees the market's one what's-new page.
 */
@RunWith(RobolectricTestRunner.class)
public class WhatsNewTest {

    @Test
    public void newUserPagesThroughTheWalkthroughToHome() throws Exception {
        MarketState.select("en-IE", "IE", "en");
        LocatorRun.placeDevice(53.3498, -6.2603);
        WhatsNewNewUserActivity walkthrough = Robolectric.buildActivity(WhatsNewNewUserActivity.class).setup().get();
        Screens.idle(1);
        ViewPager pages = walkthrough.findViewById(R.id.mp_whats_new_view_pager);
        assertEquals(3, pages.getAdapter().getCount());
        assertTrue(Screens.texts(walkthrough), Screens.texts(walkthrough).contains("Welcome to Motorist"));

        walkthrough.findViewById(R.id.next_button).performClick();
        Screens.idle(1);
        assertEquals(1, pages.getCurrentItem());

        walkthrough.findViewById(R.id.skip_button).performClick();
        Screens.idleUntil(walkthrough::isFinishing, 5);
        Intent next = shadowOf(walkthrough).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());

        WhatsNewUpgradeUserActivity upgrade = Robolectric.buildActivity(WhatsNewUpgradeUserActivity.class).setup().get();
        Screens.idle(1);
        assertTrue(Screens.texts(upgrade), Screens.texts(upgrade).contains("New: station feedback"));
        assertTrue(upgrade.findViewById(R.id.ok_got_it_button).isShown());
    }
}
