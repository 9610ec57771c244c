package com.telnono.motoristphoenix.ui.loyalty.loyaltytutorial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cynovia.common.T;
import com.telnono.motoristphoenix.ui.loyalty.registration.smartonline.RegistrationWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import account.Screens;
import run.Start;

/**
 * Job 5, the loyalty tutorial of a Sol market (Ireland), from the start (at a station: its pop-up closed): the signed-out loyalty
 * screen's sign-up without a connection gets the app's message, with one the registration page;
 * its "Get a card" opens the tutorial with its steps and the nearest station's distance.
 */
@RunWith(RobolectricTestRunner.class)
public class LoyaltyTutorialTest {

    @Test
    public void signUpAndTutorialFromTheSignedOutScreen() throws Exception {
        Start run = new Start();
        run.launchApp();
        run.steps("location:52.3779,4.9009;text:Select country to continue;text:Ireland;text:English;text:Next;wait:2;text:Continue;wait:2;"
                + "text:Continue;wait:2;text:Skip;wait:3;text:OK;text:Loyalty;network:off;text:Sign up");
        assertTrue(Screens.texts(run.top()), Screens.texts(run.top()).contains(T.generalAlerts.alertNoInternet));

        run.steps("back;network:on;text:Sign up;wait:1");
        assertEquals(RegistrationWebViewActivity.class, run.top().getClass());

        run.steps("back;text:Get a card;wait:2");
        assertEquals(LoyaltyTutorialActivity.class, run.top().getClass());
        String texts = Screens.texts(run.top());
        assertTrue(texts, texts.contains(T.solNoCard.contentTitle1) && texts.contains(T.solNoCard.contentTitle3));
        assertTrue(texts, texts.contains("The nearest station is 0 m away"));
    }
}
