package com.telnono.motoristphoenix.ui.loyalty.lion;

import static org.junit.Assert.assertTrue;

import com.telnono.motoristphoenix.ui.loyalty.lion.overview.LionOverviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import account.Screens;

@RunWith(RobolectricTestRunner.class)
public class LionOverviewTest {

    @Test
    public void showsTheMembersGoPlusOverview() throws Exception {
        LionScreens.signInAndJoinGoPlus();
        LionOverviewActivity overview = LionScreens.open(LionOverviewActivity.class, "Last visit");
        String texts = Screens.texts(overview);
        System.out.println("OVERVIEW:\n" + texts);
        assertTrue(texts, texts.contains("Last visit"));
    }
}
