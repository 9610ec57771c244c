package com.telnono.motoristphoenix.ui.loyalty.lion;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.telnono.motoristphoenix.ui.loyalty.lion.overview.LionOverviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import account.Screens;

/** The Go+ transactions: the overview's last visit opens the member's visits with what each saved. */
@RunWith(RobolectricTestRunner.class)
public class LionTransactionsTest {

    @Test
    public void listsTheMembersVisits() throws Exception {
        LionScreens.signInAndJoinGoPlus();
        LionOverviewActivity overview = LionScreens.open(LionOverviewActivity.class, "Last visit");
        Activity history = LionScreens.tapAndOpen(overview, "Last visit", "Station London Camden");
        String texts = Screens.texts(history);
        assertTrue(texts, texts.contains("Station London Islington") && texts.contains("Station London Camden")
                && texts.contains("£2.00 Saved") && texts.contains("Total saved"));
    }
}
