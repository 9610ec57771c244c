/*
 * Drives the rate-me prompt from start to end. A market is chosen, the device is placed and the
 * rate-me config is fetched. The locator is then opened three times and the same Amstelveen
 * suggestion clicked each time. Once the config's notification flag is set, the news screen must
 * show the rate-me text in an AlertDialog whose negative button carries the don't-rate text.
 * Clicking that button must set the config's never-remind flag. AppConfig.rateMeConfig is the
 * state each step reads.
 */
package app.rateme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import android.app.AlertDialog;

import account.Screens;
import com.cynovia.common.T;
import com.cynovia.common.ui.shellmap.LocatorRun;
import com.cynovia.common.ui.shellmap.RalveTorActivity;
import com.cynovia.sitibv.motorist.R;
import com.telnono.motoristphoenix.ui.home.MarketState;
import com.telnono.motoristphoenix.ui.newsandpromotions.MotoristNewsAndPromotionsActivity;
import config.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Rate me: the market's config counts searches taken again from the locator's history (threshold
 * 1); once past it, the next screen that checks (news) asks for a rating, and "don't rate" is kept.
 */
@RunWith(RobolectricTestRunner.class)
public class RateMeTest {

    /**
     * Each call builds a new locator in normal mode and idles for one second, so its content is
     * laid out before any text is clicked.
     */
    private static RalveTorActivity openLocator() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RalveTorActivity.class);
        intent.putExtra("ModeArg", RalveTorActivity.Mode.NORMAL);
        RalveTorActivity locator = Robolectric.buildActivity(RalveTorActivity.class, intent).setup().get();
        Screens.idle(1);
        return locator;
    }

    @Test
    public void searchesFromHistoryBringThePromptAndTheAnswerIsKept() throws Exception {
        MarketState.select("en-GB", "GB", "en");
        // Fixes the device position before any locator opens, so every search starts from the same
        // place.
        LocatorRun.placeDevice(52.3791, 4.9003);
        // as home does when it opens
        RateMeManager.fetchConfig(null);
        // The later flag checks read AppConfig.rateMeConfig, so it is awaited here for up to five
        // seconds.
        Screens.idleUntil(() -> AppConfig.rateMeConfig != null, 5);

        RalveTorActivity locator = openLocator();
        ((TextView) locator.findViewById(R.id.searchinputField)).setText("amstel");
        // Two seconds for the typed text to fill the suggestion list clicked next.
        Screens.idle(2);
        Screens.clickText(locator, "Amstelveen, Netherlands");
        Screens.idle(2);
        // The first search is typed. These two repeat it by picking the same suggestion in new
        // locators, and these repeats are what the config counts.
        for (int i = 0; i < 2; i++) {
            Screens.clickText(openLocator(), "Amstelveen, Netherlands");
            Screens.idle(1);
        }
        assertTrue(Screens.idleUntil(() -> AppConfig.rateMeConfig.isNotificationShowFlag(), 5));

        MotoristNewsAndPromotionsActivity news = Robolectric.buildActivity(MotoristNewsAndPromotionsActivity.class).setup().get();
        Screens.idle(1);
        assertTrue(Screens.texts(news), Screens.texts(news).contains(T.rateMe.rateMeText));
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button must carry the don't-rate label, so the click below is that answer.
        assertEquals(T.rateMe.dontRateButton, prompt.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        prompt.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Screens.idle(1);
        assertTrue(AppConfig.rateMeConfig.isNeverRemind());
    }
}
