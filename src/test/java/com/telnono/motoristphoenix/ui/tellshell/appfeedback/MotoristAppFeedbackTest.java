/*
 * Walks the app feedback survey in the en-GB market as a fixed anonymous user. The user answers
 * yes to the recommend question, answers the question list, tries once to continue with an answer
 * missing, writes a message, and reaches the thank-you screen. The survey is posted in the
 * background, so the test polls the UserSurveys endpoint until this user's id appears and then
 * checks the stored average score. tap lays the RecyclerView out before each click so the row has
 * a view holder. page turns a failed fetch into an AssertionError so that it can be called from
 * the polling lambda.
 */
package com.telnono.motoristphoenix.ui.tellshell.appfeedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.common.T;
import com.cynovia.common.model.robbins.RobbinsAnonymousUser;
import com.cynovia.sitibv.motorist.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import account.Screens;
import config.AppConfig;

/** Job 1 (app feedback): the questions are answered, a missing answer is asked for, and the survey is posted and read back. */
@RunWith(RobolectricTestRunner.class)
public class MotoristAppFeedbackTest {

    @Test
    public void answersArePostedAndReadBack() throws Exception {
        Screens.selectMarket("en-GB");
        RobbinsAnonymousUser user = new RobbinsAnonymousUser();
        user.setId("anon-feedback-1");
        // The user is installed globally with a known id, so that the posted survey can later be
        // found by it.
        AppConfig.anonymousUser = user;
        MotoristAppFeedbackActivity activity = Robolectric.buildActivity(MotoristAppFeedbackActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MotoristAppFeedbackActivity.class)).setup().get();
        Screens.idle(0.5);
        activity.findViewById(R.id.feedback_recommend_yes).performClick();
        activity.findViewById(R.id.feedback_continue_button).performClick();
        Screens.idle(0.5);

        // Rows: header, question 1 and its five answers, question 2 and its five answers, Continue.
        RecyclerView list = activity.findViewById(R.id.feedback_questions_list);
        // With rows 0 header, 1 question 1, 2 to 6 its answers, 7 question 2, 8 to 12 its answers
        // and 13 Continue, position 3 answers question 1 only.
        tap(list, 3);
        // Continue is tapped while question 2 is still unanswered, so the toast asking for
        // feedback is expected.
        tap(list, 13);
        assertEquals(T.tellShellApplicationFeedback.textFeedback, ShadowToast.getTextOfLatestToast());
        // Position 8 is the first answer under question 2; after it, both questions are answered
        // before Continue is tapped again.
        tap(list, 8);
        tap(list, 13);
        Screens.idle(0.5);

        ((EditText) activity.findViewById(R.id.feedback_message_edit_view)).setText("More stations with AdBlue");
        activity.findViewById(R.id.feedback_continue_button).performClick();
        Screens.idle(0.5);
        assertTrue(Screens.texts(activity), Screens.texts(activity).contains(T.tellShellApplicationFeedback.titleThankYou));
        activity.findViewById(R.id.feedback_continue_button).performClick();

        String url = System.getProperty("motorist.backend.url") + "/apishell/v2/robbins/UserSurveys";
        // The post happens asynchronously, so the endpoint is fetched repeatedly until the stored
        // surveys include this user's id.
        assertTrue(Screens.idleUntil(() -> page(url).contains("anon-feedback-1"), 10));
        String stored = page(url);
        // The score is matched as text in the JSON, so its exact formatting (4.5, no spaces around
        // the colon) matters.
        assertTrue(stored, stored.contains("\"AverageScore\":4.5"));
    }

    /** Lays the list out in full and taps its row at the position. */
    private static void tap(RecyclerView list, int position) {
        // A fixed, tall size makes the list bind the rows being tapped; without a layout,
        // findViewHolderForAdapterPosition gives null for unbound rows and the click would throw.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(480, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * Wraps the checked exception so that the fetch can be called from the polling lambda.
     */
    private static String page(String url) {
        try {
            return Screens.getPage(url);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
