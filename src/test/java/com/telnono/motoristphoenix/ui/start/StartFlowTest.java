package com.telnono.motoristphoenix.ui.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.cynovia.sitibv.motorist.R;
import com.cynovia.common.model.robbins.RobbinsFlagEnum;
import com.cynovia.common.model.robbins.RobbinsFlagState;
import com.cynovia.common.ui.start.CountryLanguageActivity;
import com.telnono.motoristphoenix.ui.home.HomeActivity;
import com.telnono.motoristphoenix.ui.whatsnew.WhatsNewNewUserActivity;

import account.Screens;
import app.robbins.sync.RobbinsTermsManager;
import config.AppConfig;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import run.Start;

/**
 * The start job: the app's first start against the stand-in backend. The welcome loads the
 * markets, the user picks a country and a language, the welcome loads that market's config, and
 * continuing registers the device, records the terms as accepted, shows the safety message (its
 * "do not show again" box looks ticked or not) and
 * goes on to the walkthrough that leads to home.
 */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    @Test
    public void firstStartPicksCountryAndLanguageAndAcceptsTheTerms() throws Exception {
        Start run = new Start();
        run.launchApp();
        run.steps("text:Select country to continue;text:Belgium;text:Nederlands;text:Next;wait:2;text:Doorgaan;wait:1");
        assertTrue(Screens.texts(run.top()).contains("Rijd veilig"));
        // "do not show again" starts ticked; unticked it looks otherwise, ticked again it is left so
        TextView dontShow = ShadowDialog.getLatestDialog().findViewById(R.id.dontShowCheckBox);
        Drawable ticked = dontShow.getCompoundDrawables()[0].getCurrent();
        run.steps("click:dontShowCheckBox");
        assertNotSame(ticked, dontShow.getCompoundDrawables()[0].getCurrent());
        run.steps("click:dontShowCheckBox");
        run.steps("text:Doorgaan");

        // A new user goes through the walkthrough, which opens home.
        assertEquals(Arrays.asList(MotoristWelcomeActivity.class.getName(), CountryLanguageActivity.class.getName(),
                WhatsNewNewUserActivity.class.getName(), HomeActivity.class.getName()), run.started);
        assertEquals("nl-BE", AppConfig.currentMarket.getIsoCode());
        assertEquals("nl-BE", AppConfig.anonymousUser.getMarket());
        assertEquals(RobbinsFlagState.ACCEPTED, RobbinsTermsManager.getFlagState(RobbinsFlagEnum.TERMS_AND_CONDITIONS));
        assertEquals(RobbinsFlagState.ACCEPTED, RobbinsTermsManager.getFlagState(RobbinsFlagEnum.PRIVACY_POLICY));
    }
}
