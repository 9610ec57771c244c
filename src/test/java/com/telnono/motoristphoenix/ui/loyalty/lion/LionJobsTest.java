package com.telnono.motoristphoenix.ui.loyalty.lion;

import android.app.Activity;

import com.telnono.motoristphoenix.ui.loyalty.lion.overview.LionOverviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import account.Screens;

@RunWith(RobolectricTestRunner.class)
public class LionJobsTest {

    @Test
    public void all() throws Exception {
        LionScreens.signInAndJoinGoPlus();
        LionOverviewActivity overview = LionScreens.open(LionOverviewActivity.class, "Last visit");
        for (String[] tap : new String[][]{{"Scan your card", "Double rewards on coffee"}, {"Last visit", "Station London Islington"}, {"Go+ terms and conditions apply.", "xx"}, {"Your rewards", "xx"}, {"Offers", "xx"}}) {
            try {
                Activity a = LionScreens.tapAndOpen(overview, tap[0], tap[1]);
                System.out.println("JOB " + tap[0] + " -> " + a.getClass().getSimpleName() + ":\n" + Screens.texts(a));
            } catch (Throwable e) {
                System.out.println("JOB " + tap[0] + " FAILED");
                e.printStackTrace(System.out);
            }
        }
    }
}
