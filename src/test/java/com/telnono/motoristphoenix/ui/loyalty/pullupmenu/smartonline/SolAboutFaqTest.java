/*
 * Drives the app from launch through the Ireland setup and sign-in with step strings, then taps
 * two questions on the about screen and one on the help screen, checking that each answer's text
 * shows. Both about answers are checked together, so opening the second question must leave the
 * first one open.
 */
package com.telnono.motoristphoenix.ui.loyalty.pullupmenu.smartonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import account.Screens;
import run.Start;

/**
 * Job 5 in a Sol market (Ireland), from the start: signed in, the card's about screen opens each
 * tapped question to its answer, and its help screen still does.
 */
@RunWith(RobolectricTestRunner.class)
public class SolAboutFaqTest {

    @Test
    public void aboutQuestionsOpenTheirAnswers() throws Exception {
        Start run = new Start();
        run.launchApp();
        // The wait steps after the setup screens and after the sign-in leave time for them to
        // finish before the next text is looked for.
        run.steps("text:Select country to continue;text:Ireland;text:English;text:Next;wait:2;text:Continue;wait:2;text:Continue;wait:2;text:Skip;wait:3;"
                + "text:Loyalty;text:Log in;type:card_number=member@example.com;type:password=Secret123;click:auth_signin_button;wait:2;click:legal_continue_button;wait:2;"
                + "text:About the loyalty card;text:How do I collect points?;text:What can I do with my points?");
        assertEquals(SmartOnlineAboutFaqActivity.class, run.top().getClass());
        String texts = Screens.texts(run.top());
        assertTrue(texts, texts.contains("The points reach your balance within a few days.")
                && texts.contains("Redeem them for gifts from the catalogue or use them with an offer."));

        // Back returns to the signed-in screen, whose Help entry opens the help FAQ checked below.
        run.steps("back;text:Help;text:I forgot my password");
        assertEquals(SmartOnlineHelpFaqActivity.class, run.top().getClass());
        assertTrue(Screens.texts(run.top()), Screens.texts(run.top()).contains("you get an e-mail to set a new password."));
    }
}
