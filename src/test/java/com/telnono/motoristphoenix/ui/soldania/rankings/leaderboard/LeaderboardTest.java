/*
 * Walks from the drive home to the market leaderboard list. A guest journey is posted first, so
 * the driver has a journey. The Ranking tab, then Leaderboards, then All drivers are clicked in
 * turn, each after waiting for its text to appear. The intent that All drivers records is used to
 * build LeaderboardListActivity, which is polled until a driver from the journey service's ranking
 * shows.
 */
package com.telnono.motoristphoenix.ui.soldania.rankings.leaderboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import account.Screens;
import com.cynovia.sitibv.motorist.R;
import com.telnono.motoristphoenix.ui.home.MarketState;
import com.telnono.motoristphoenix.ui.soldania.DriveScreens;
import com.telnono.motoristphoenix.ui.soldania.home.SoldaniaActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Leaderboards: the ranking tab lists the market leaderboard with its number of drivers; opened,
 * it ranks the drivers the journey service knows, once the driver has a journey.
 */
@RunWith(RobolectricTestRunner.class)
public class LeaderboardTest {

    @Test
    public void marketLeaderboardRanksTheDrivers() throws Exception {
        MarketState.select("en-GB", "GB", "en");
        // Posted without credentials, so the journey belongs to the guest.
        DriveScreens.backend("POST", "/apishell/v2/robbins/Journey",
                "{\"RouteId\":\"r-7\",\"StartTime\":\"2026-12-13T08:00:00\",\"EndTime\":\"2026-12-13T08:20:00\",\"Duration\":1200000,"
                        + "\"Rating\":75,\"Points\":120,\"Distance\":9000,\"Locations\":[{\"lat\":51.5,\"lng\":-0.12},{\"lat\":51.6,\"lng\":-0.12}]}");
        SoldaniaActivity drive = Robolectric.buildActivity(SoldaniaActivity.class).setup().get();
        Screens.idle(1);
        Screens.clickText(drive, "Ranking");
        Screens.idleUntil(() -> Screens.texts(drive).contains("Leaderboards"), 5);
        // the featured challenges' row has its height
        Screens.idleUntil(() -> drive.findViewById(R.id.challenges_featured_viewpager) != null, 5);
        // The wait just above lasts until the pager is found, so this lookup is not null when its
        // height is read.
        assertTrue(drive.findViewById(R.id.challenges_featured_viewpager).getHeight() > 0);
        Screens.clickText(drive, "Leaderboards");
        Screens.idleUntil(() -> Screens.texts(drive).contains("All drivers"), 10);
        System.out.println(Screens.texts(drive));
        Screens.clickText(drive, "All drivers");
        Intent opened = shadowOf(drive).getNextStartedActivity();
        assertEquals(LeaderboardListActivity.class.getName(), opened.getComponent().getClassName());

        LeaderboardListActivity board = Robolectric.buildActivity(LeaderboardListActivity.class, opened).setup().visible().get();
        // The rows arrive after the screen is drawn; they show at the next frames.
        Screens.idleUntil(() -> {
            // Advances the paused main looper by 20 ms on each poll, so the frames that bind the
            // late rows get to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return Screens.texts(board).contains("Anna V.");
        }, 10);
        System.out.println(Screens.texts(board));
        assertTrue(Screens.texts(board), Screens.texts(board).contains("Anna V."));
    }
}
