/*
 * Registers a driver, sets up Drive, uploads one journey worth 3 points under that driver's
 * credentials, joins challenge 102 and reads it back through SoldaniaChallengeRepository. It then
 * opens ChallengeLeaderboardActivity with the fetched challenge as its extra. Repository callbacks
 * land in AtomicReferences, and the idle loops poll these until they are filled, so each step
 * waits on the one before. The leaderboard's first row and the ranking's own user are read through
 * ChallengeLeaderboardActivity's static accessors.
 */
package com.telnono.motoristphoenix.ui.soldania.rankings.challenges;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Looper;

import account.Screens;
import com.telnono.motoristphoenix.ui.home.MarketState;
import com.telnono.motoristphoenix.ui.loyalty.LoyaltyScreens;
import com.telnono.motoristphoenix.ui.soldania.DriveScreens;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import callback.RefreshCallback;
import com.telnono.motoristphoenix.model.soldania.SoldaniaChallenge;
import com.telnono.motoristphoenix.model.soldania.SoldaniaChallengeParticipant;
import robbins.service.RobbinsJourneyParam;
import soldania.SoldaniaChallengeRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * A joined challenge's full leaderboard starts with its leader, distances in miles in the United
 * Kingdom; the driver's own row carries the display name of the Drive set-up and the XP of the
 * driver's journeys, and so does the challenge.
 */
@RunWith(RobolectricTestRunner.class)
public class ChallengeLeaderboardTest {

    @Test
    public void fullLeaderboardStartsWithTheLeader() throws Exception {
        LoyaltyScreens.selectMarket("en-GB");
        Screens.register("Nora", "New", "nora.new@example.com", "Motorist1!");
        Screens.setUpDrive();
        // The authorization from RobbinsJourneyParam ties this journey to the registered driver
        // rather than a guest. Its Points of 3 is the XP asserted below for both the challenge and
        // the driver's own row.
        DriveScreens.backend("POST", "/apishell/v2/robbins/Journey", "{\"RouteId\":\"r-1\",\"Distance\":12000,\"Points\":3,"
                + "\"Locations\":[{\"lat\":51.5,\"lng\":-0.12},{\"lat\":51.6,\"lng\":-0.12}]}", new RobbinsJourneyParam(null).getAuthorization());
        AtomicReference<Boolean> joined = new AtomicReference<>();
        SoldaniaChallengeRepository.joinChallenge(102L, new RefreshCallback<Void>() {
            @Override
            public void onRefresh(Void data) {
                joined.set(true);
            }
        });
        // The challenge fetch below starts only after the join callback has fired.
        MarketState.idleUntil(() -> joined.get() != null, 10);
        AtomicReference<SoldaniaChallenge> challenge = new AtomicReference<>();
        SoldaniaChallengeRepository.getChallenge(102L, new RefreshCallback<SoldaniaChallenge>() {
            @Override
            public void onRefresh(SoldaniaChallenge data) {
                challenge.set(data);
            }
        });
        MarketState.idleUntil(() -> challenge.get() != null, 10);
        assertEquals(3, challenge.get().getXp().intValue());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChallengeLeaderboardActivity.class);
        intent.putExtra("CurrentChallengeArg", challenge.get());
        ChallengeLeaderboardActivity board = Robolectric.buildActivity(ChallengeLeaderboardActivity.class, intent).setup().visible().get();
        // Each poll advances the main looper's clock by 20 ms, so rows posted after the first
        // layout get bound. The wait ends as soon as the list has a first child row.
        Screens.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return ChallengeLeaderboardActivity.getList(board).getChildCount() > 0;
        }, 10);
        StringBuilder first = new StringBuilder();
        Screens.collect(ChallengeLeaderboardActivity.getList(board).getChildAt(0), first);
        // The expected string holds the row's rank, name and distance, each ending in a newline,
        // with the distance given in miles for the GB market.
        assertEquals("1\nChen L.\n323.1mi\n", first.toString());
        SoldaniaChallengeParticipant me = ChallengeLeaderboardActivity.getRanking(board).getUser();
        // The registered names Nora and New are expected to show as the first name plus the last
        // initial.
        assertEquals("Nora N.", me.getName());
        assertEquals(3, me.getExperiencePoints().intValue());
    }
}
