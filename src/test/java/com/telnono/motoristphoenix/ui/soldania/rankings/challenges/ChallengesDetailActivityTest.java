/*
 * Drives ChallengesDetailActivity by challenge id and checks the results against the backend's
 * challenge data. The first test confirms that the driver is not yet on challenge 101's
 * leaderboard, then checks the details and countdown layout and follows the information screen to
 * the terms. It then joins and polls the backend until the driver appears. The other tests open
 * ended challenge 99 and rebind a remind button from a past challenge to a future one.
 */
package com.telnono.motoristphoenix.ui.soldania.rankings.challenges;

import account.Screens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.cynovia.common.T;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.cynovia.sitibv.motorist.R;
import com.telnono.motoristphoenix.model.soldania.SoldaniaChallenge;
import com.telnono.motoristphoenix.ui.home.MarketState;
import com.telnono.motoristphoenix.ui.soldania.DriveScreens;
import com.telnono.motoristphoenix.ui.soldania.customviews.ChallengeRemindButtonView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Challenges: a challenge opened by its id shows its details below the header; joining it after
 * accepting the terms puts the driver on its leaderboard, its countdown shows in one row, its (i)
 * shows its information and terms; an ended challenge opens with its result.
 */
@RunWith(RobolectricTestRunner.class)
public class ChallengesDetailActivityTest {

    /**
     * The first page of challenge 101's leaderboard, twenty rows from the start, which is where
     * onLeaderboard looks for the driver.
     */
    private static final String LEADERBOARD = "/apishell/v2/robbins/Challenges/101/Leaderboard?init=0&count=20";

    @Test
    public void joiningPutsTheDriverOnTheLeaderboard() throws Exception {
        MarketState.select("en-GB", "GB", "en");
        // This baseline matters: without it, a driver who was already listed would let the final
        // assertion pass without any join.
        assertFalse(onLeaderboard());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChallengesDetailActivity.class);
        intent.putExtra("ChallengeIdArg", 101L);
        ChallengesDetailActivity activity = Robolectric.buildActivity(ChallengesDetailActivity.class, intent).setup().get();
        MarketState.idleUntil(() -> Screens.texts(activity).contains("Join challenge"), 10);
        System.out.println(Screens.texts(activity));
        assertTrue(activity.findViewById(R.id.challenges_specifications_viewpager).getHeight() > 0);
        // the countdown's four numbers in one row, separated
        View days = activity.findViewById(R.id.days);
        View seconds = activity.findViewById(R.id.seconds);
        // Equal tops, with seconds starting to the right of days' right edge, put both numbers in
        // one row left to right. The newline-wrapped colon shows that a separator text sits
        // between the numbers.
        assertTrue(days.getTop() == seconds.getTop() && seconds.getLeft() > days.getRight() && Screens.texts(activity).contains("\n:\n"));
        // its (i) shows its information, whose terms open
        activity.findViewById(R.id.secondaryButton).performClick();
        // The information screen is built from the intent that the detail screen recorded, since
        // Robolectric records started activities rather than launching them.
        ChallengeInformationActivity info = Robolectric.buildActivity(ChallengeInformationActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        View terms = info.findViewById(R.id.information_terms_conditions_text);
        assertTrue(Screens.texts(info), Screens.texts(info).contains("Reach the best efficiency") && terms.getHeight() > 0);
        terms.performClick();
        assertEquals(ChallengeInformationTermsAndConditionsActivity.class.getName(),
                shadowOf(info).getNextStartedActivity().getComponent().getClassName());

        Screens.idle(0.3);
        Screens.clickText(activity, "Join challenge");
        Screens.idle(0.1);
        Screens.idle(0.3);
        // Confirms the alert raised by Join challenge. The driver is expected on the leaderboard
        // only after this step.
        Screens.clickText(activity, T.generalAlerts.alertButtonOk);
        Screens.idle(0.1);
        MarketState.idleUntil(ChallengesDetailActivityTest::onLeaderboard, 10);
        System.out.println(Screens.texts(activity));
        assertTrue(onLeaderboard());
    }

    /** Whether the stand-in's leaderboard rows hold the driver. */
    private static boolean onLeaderboard() {
        try {
            // Fetches the leaderboard JSON and looks for any row flagged as the current user. An
            // I/O failure counts as not listed, so the polling loop simply tries again.
            return JsonParser.parseString(DriveScreens.backend("GET", LEADERBOARD, null)).getAsJsonObject()
                    .get("Leaderboard").toString().contains("\"IsCurrentUser\":true");
        } catch (java.io.IOException e) {
            return false;
        }
    }

    @Test
    public void anEndedChallengeOpensWithItsResult() throws Exception {
        MarketState.select("en-GB", "GB", "en");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChallengesDetailActivity.class);
        intent.putExtra("ChallengeIdArg", 99L);
        ChallengesDetailActivity activity = Robolectric.buildActivity(ChallengesDetailActivity.class, intent).setup().get();
        // Waits for the participant's name, which comes with the fetched final leaderboard, before
        // checking the ended title.
        MarketState.idleUntil(() -> Screens.texts(activity).contains("Bram K."), 10);
        // its final leaderboard, with its one participant
        assertTrue(Screens.texts(activity), Screens.texts(activity).contains(T.driveChallenge.endedTitle) && Screens.texts(activity).contains("Bram K."));
    }

    @Test
    public void theReminderShowsForAnOpenChallengeAfterAnEndedOne() {
        long now = System.currentTimeMillis() / 1000;
        ChallengeRemindButtonView remind = new ChallengeRemindButtonView(RuntimeEnvironment.getApplication());
        // Times are in epoch seconds, 86400 to a day. This challenge ran from 60 days ago to 30
        // days ago; the next one starts in 10 days and ends in 40. The same view is therefore
        // rebound from an ended challenge to an upcoming one and must end up visible.
        remind.bind(new Gson().fromJson("{\"StartDate\":" + (now - 60 * 86400) + ",\"EndDate\":" + (now - 30 * 86400) + "}", SoldaniaChallenge.class));
        remind.bind(new Gson().fromJson("{\"StartDate\":" + (now + 10 * 86400) + ",\"EndDate\":" + (now + 40 * 86400) + "}", SoldaniaChallenge.class));
        assertEquals(View.VISIBLE, remind.getVisibility());
    }
}
