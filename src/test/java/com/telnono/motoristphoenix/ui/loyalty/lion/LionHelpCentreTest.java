package com.telnono.motoristphoenix.ui.loyalty.lion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.telnono.motoristphoenix.ui.loyalty.lion.overview.LionOverviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import account.Screens;

/**
 * The Go+ help centre: the overview's footer opens it, with the question and answer of the config's
 * help centre FAQ; the overview's partner row opens the partner's page.
 */
@RunWith(RobolectricTestRunner.class)
public class LionHelpCentreTest {

    @Test
    public void opensTheHelpCentre() throws Exception {
        LionScreens.signInAndJoinGoPlus();
        LionOverviewActivity overview = LionScreens.open(LionOverviewActivity.class, "Last visit");
        Activity help = LionScreens.tapAndOpen(overview, "Go+ terms and conditions apply.", "Help centre");
        assertEquals(LionHelpCenterActivity.class, help.getClass());
        assertTrue(Screens.texts(help), Screens.texts(help).contains("How does Go+ work?"));

        assertTrue(Screens.idleUntil(() -> Screens.texts(overview).contains("Vitality"), 10));
        Activity partner = LionScreens.tapAndOpen(overview, "Vitality", "");
        assertTrue(Screens.getPage(Screens.loadedUrl(partner)).contains("Earn rewards for staying active"));
    }
}
