/*
 * A single Robolectric test registers a wallet account over HTTP with MpSettingsTest.post and
 * stores the returned token in MobilePaymentSession. It then drives the forgot PIN screen: it
 * opens the question list, picks the only entry, types the answer and checks the intent that
 * continue starts. The question id and answer sent at registration are what the screen's single
 * list entry and the final extra are checked against.
 */
package com.telnono.motoristphoenix.ui.mobilepayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;

import com.cynovia.sitibv.motorist.R;
import com.cynovia.common.ui.customviews.FloatLabel;
import com.telnono.motoristphoenix.ui.mobilepayment.authentication.MpAuthenticationCreateNewPinActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.authentication.MpForgotPinSecurityQuestionActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.utils.MobilePaymentSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import account.Screens;

/**
 * Job 3: forgot PIN shows the signed-in account's own security question and the answer field;
 * the chosen question and the answer go on to the new-PIN screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MpForgotPinTest {

    @Test
    public void forgotPinShowsTheQuestionAndTheAnswerField() throws Exception {
        Screens.selectMarket("en-US");
        // nanoTime makes the e-mail new on each run; the wallet refuses an e-mail it already
        // holds, as the registration test checks.
        String email = "fpin" + System.nanoTime() + "@example.com";
        String token = MpSettingsTest.post("/mpp/wallet/registerUser", null, "{\"user\":{\"email\":\"" + email + "\",\"firstName\":\"Piet\",\"lastName\":\"Jansen\","
                + "\"password\":\"Secret123!\"},\"pin\":\"1357\",\"answers\":[{\"questionId\":2,\"answer\":\"Delft\"}]}").replace("\"", "");
        MobilePaymentSession.getInstance().setSessionToken(token);

        MpForgotPinSecurityQuestionActivity forgot = Robolectric.buildActivity(MpForgotPinSecurityQuestionActivity.class).setup().visible().get();
        FloatLabel question = forgot.findViewById(R.id.mpp_question);
        FloatLabel answer = forgot.findViewById(R.id.mpp_answer);
        // idleUntil with a limit of 10 returns whether the condition came true. On failure the
        // message lists all the screen's texts.
        assertTrue(Screens.texts(forgot), Screens.idleUntil(() -> question.isShown() && answer.isShown(), 10));

        // the question field opens the account's own question; the answer goes on to the new PIN
        question.getEditText().performClick();
        // The latest dialog is cast to AlertDialog to reach its list. A count of 1 means only the
        // account's own question is offered.
        ListView questions = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(1, questions.getCount());
        questions.performItemClick(questions.getChildAt(0), 0, 0);
        Screens.idle(0.5);
        // The picked entry's text is what fills the question field.
        assertEquals("In which city were you born?", question.getEditText().getText().toString());
        answer.getEditText().setText("Delft");
        forgot.findViewById(R.id.mpp_continue_button).performClick();
        // getNextStartedActivity hands back the intent that continue started. The answer travels
        // to the new-PIN screen under "answerArg".
        Intent next = shadowOf(forgot).getNextStartedActivity();
        assertEquals(MpAuthenticationCreateNewPinActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Delft", next.getStringExtra("answerArg"));
    }
}
