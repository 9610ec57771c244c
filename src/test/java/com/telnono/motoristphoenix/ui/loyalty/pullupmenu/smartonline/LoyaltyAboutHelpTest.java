/*
 * Signs a member in for the Dutch market, builds the Air Miles loyalty screen, then follows its
 * about and help buttons to their question screens, checking the Dutch questions and one expanded
 * answer. The helper open takes the intent the last click started from Robolectric's record of
 * started activities and builds that screen from it, so each click must come before its matching
 * open call. The loyalty activity stays alive throughout, which is why the help button is clicked
 * on it after the about screen has been checked.
 */
package com.telnono.motoristphoenix.ui.loyalty.pullupmenu.smartonline;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ExpandableListView;

import com.cynovia.sitibv.motorist.R;
import com.telnono.motoristphoenix.ui.loyalty.LoyaltyScreens;
import com.telnono.motoristphoenix.ui.loyalty.pullupmenu.smartonline.airmiles.AirMilesLoyaltyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import account.Screens;

/** Job 5: the signed-in loyalty screen's about (FAQ) and help screens, a question opened to its answer. */
@RunWith(RobolectricTestRunner.class)
public class LoyaltyAboutHelpTest {

    @Test
    public void aboutAndHelpQuestions() throws Exception {
        LoyaltyScreens.selectMarket("nl-NL");
        LoyaltyScreens.signIn("member@example.com", "Secret123");
        AirMilesLoyaltyActivity loyalty = Robolectric.buildActivity(AirMilesLoyaltyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AirMilesLoyaltyActivity.class)).setup().get();
        // The signed-in buttons appear only after the screen is set up, so idleUntil waits up to
        // 20 for the about button; the screen's texts serve as the failure message.
        assertTrue(Screens.texts(loyalty), Screens.idleUntil(() -> loyalty.findViewById(R.id.loyalty_signedin_about_button) != null, 20));

        loyalty.findViewById(R.id.loyalty_signedin_about_button).performClick();
        Activity about = open(loyalty, SmartOnlineNlAboutFaqActivity.class);
        assertTrue(Screens.texts(about), Screens.texts(about).contains("Hoe spaar ik Air Miles?"));
        ((ExpandableListView) about.findViewById(R.id.faq_listview)).expandGroup(0);
        // Expanding a group only changes the list, so the short idle lets the answer rows be laid
        // out before their texts are read.
        Screens.idle(0.5);
        assertTrue(Screens.texts(about), Screens.texts(about).contains("Laat je kaart of de code in de app scannen bij het afrekenen. De punten staan binnen een paar dagen op je saldo."));

        // Clicked on the loyalty screen, not on the about screen, so the next started intent is
        // the help screen's.
        loyalty.findViewById(R.id.loyalty_signedin_help_button).performClick();
        Activity help = open(loyalty, SmartOnlineHelpFaqActivity.class);
        assertTrue(Screens.texts(help), Screens.texts(help).contains("Ik ben mijn wachtwoord vergeten"));
    }

    /**
     * Pops the next intent started from the given activity, fails if there is none, and builds and
     * sets up an activity of the given type from it; the type is not checked against the intent's
     * component.
     */
    private static Activity open(Activity from, Class<? extends Activity> type) throws InterruptedException {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        Activity screen = Robolectric.buildActivity(type, next).setup().get();
        Screens.idle(0.5);
        return screen;
    }
}
