package com.telnono.motoristphoenix.ui.whatsnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import account.Screens;
import com.cynovia.common.ui.customviews.slidinguppanel.SlidingUpPanelLayout;
import com.cynovia.sitibv.motorist.R;
import com.telnono.motoristphoenix.ui.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import run.Start;

/**
 * What's new: a new user of a market whose config has walkthrough pages (Ireland) pages through
 * them (title and subtitle on screen, the read-more text opened and closed) and the last page's Done goes on to home; after the app is updated from an earlier version, the next start shows
 * the market's one what's-new page, then home.
 */
@RunWith(RobolectricTestRunner.class)
public class WhatsNewTest {

    @Test
    public void newUserSeesTheWalkthroughUpgradingUserWhatsNew() throws Exception {
        Start run = new Start();
        run.launchApp();
        run.steps("text:Select country to continue;text:Ireland;text:English;text:Next;wait:2;text:Continue;wait:2;text:Continue;wait:2;click:next_button");
        ViewPager pages = run.top().findViewById(R.id.mp_whats_new_view_pager);
        assertEquals(3, pages.getAdapter().getCount());
        assertEquals(1, pages.getCurrentItem());
        // the collapsed page shows its title and subtitle whole; a tap on it opens its text, whose close shuts it
        View subtitle = Screens.find(run.top().getWindow().getDecorView(), "See the closest stations and the route to them.");
        View panel = subtitle;
        while (!(panel instanceof SlidingUpPanelLayout)) {
            panel = (View) panel.getParent();
        }
        int[] text = new int[2];
        int[] frame = new int[2];
        subtitle.getLocationInWindow(text);
        panel.getLocationInWindow(frame);
        assertTrue(text[1] + subtitle.getHeight() + " > " + (frame[1] + panel.getHeight()), text[1] + subtitle.getHeight() <= frame[1] + panel.getHeight());
        run.steps("click:panel_expander;wait:1");
        assertTrue(((SlidingUpPanelLayout) panel).isExpanded());
        for (View v = run.top().findViewById(R.id.dismiss_button); v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            assertTrue(v.getAlpha() > 0 && v.getVisibility() == View.VISIBLE);
        }
        run.steps("click:dismiss_button;wait:1");
        assertEquals(1f, ((SlidingUpPanelLayout) panel).getSlideOffset(), 0f);

        // Continue to the last page: as the pager scrolls there frame by frame, Done takes Skip's and Continue's place and opens home
        run.steps("click:next_button;wait:1;text:Done");
        assertEquals(HomeActivity.class, run.top().getClass());

        run.steps("upgrade:7.1.1;restart");
        assertEquals(WhatsNewUpgradeUserActivity.class, run.top().getClass());
        assertTrue(Screens.texts(run.top()), Screens.texts(run.top()).contains("New: station feedback"));

        run.steps("click:ok_got_it_button");
        assertEquals(HomeActivity.class, run.top().getClass());
    }
}
