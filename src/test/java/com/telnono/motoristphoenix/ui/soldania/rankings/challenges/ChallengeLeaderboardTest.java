package com.telnono.motoristphoenix.ui.soldania.rankings.challenges;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;

import account.Screens;
import com.google.gson.JsonParser;
import com.telnono.motoristphoenix.ui.home.MarketState;
import com.telnono.motoristphoenix.ui.soldania.DriveScreens;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import callback.RefreshCallback;
import com.telnono.motoristphoenix.model.soldania.SoldaniaChallenge;
import soldania.SoldaniaChallengeRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * A joined challenge's full leaderboard lists its competitors as rows.
 */
@RunWith(RobolectricTestRunner.class)
public class ChallengeLeaderboardTest {

    @Test
    public void fullLeaderboardListsTheCompetitors() throws Exception {
        MarketState.select("en-GB", "GB", "en");
        // The full leaderboard is opened from a joined challenge, whose header shows the driver's row.
        AtomicReference<Boolean> joined = new AtomicReference<>();
        SoldaniaChallengeRepository.joinChallenge(101L, new RefreshCallback<Void>() {
            @Override
            public void onRefresh(Void data) {
                joined.set(true);
            }
        });
        MarketState.idleUntil(() -> joined.get() != null, 10);
        List<String> names = new ArrayList<>();
        JsonParser.parseString(DriveScreens.backend("GET",
                "/apishell/v2/robbins/Challenges/101/Leaderboard?init=0&count=20", null)).getAsJsonObject()
                .getAsJsonArray("Leaderboard").forEach(row -> names.add(row.getAsJsonObject().get("UserName").getAsString()));
        names.remove("You");
        AtomicReference<SoldaniaChallenge> challenge = new AtomicReference<>();
        SoldaniaChallengeRepository.getChallenge(101L, new RefreshCallback<SoldaniaChallenge>() {
            @Override
            public void onRefresh(SoldaniaChallenge data) {
                challenge.set(data);
            }
        });
        MarketState.idleUntil(() -> challenge.get() != null, 10);
        assertNotNull(challenge.get());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChallengeLeaderboardActivity.class);
        intent.putExtra("CurrentChallengeArg", challenge.get());
        ChallengeLeaderboardActivity board = Robolectric.buildActivity(ChallengeLeaderboardActivity.class, intent).setup().visible().get();
        Screens.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return ChallengeLeaderboardActivity.getList(board).getChildCount() > 0;
        }, 10);
        System.out.println(Screens.texts(board));
        assertTrue(Screens.texts(board), ChallengeLeaderboardActivity.getList(board).getChildCount() > 0);
        assertTrue(Screens.texts(board), names.stream().anyMatch(Screens.texts(board)::contains));
    }
}
