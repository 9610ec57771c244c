package com.telnono.motoristphoenix.ui.loyalty;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.cynovia.common.T;
import com.cynovia.sitibv.motorist.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import account.Screens;
import run.Start;

/**
 * Settings, offer alerts (personalised offers) of a Sol market (Ireland), from the start: the
 * signed-in member's row is ticked, and looks it; turned off without a connection it gets the app's message and
 * stays on; turned off online it shows the app's offer alert, the settings screen opened again
 * reads it back off, and the loyalty screen's offers give way to the empty state.
 */
@RunWith(RobolectricTestRunner.class)
public class OfferAlertsSettingsTest {

    @Test
    public void offerAlertsOffStoredAndApplied() throws Exception {
        Start run = new Start();
        run.launchApp();
        run.steps("text:Select country to continue;text:Ireland;text:English;text:Next;wait:2;text:Continue;wait:2;text:Continue;wait:2;text:Skip;wait:3;"
                + "text:Loyalty;text:Log in;type:card_number=member@example.com;type:password=Secret123;click:auth_signin_button;wait:2;"
                + "click:legal_continue_button;wait:2;back;text:Settings;wait:1");
        View check = run.top().findViewById(R.id.settings_personalised_offers_check);
        assertTrue(check.isSelected());
        Drawable ticked = check.getBackground().getCurrent();

        run.steps("network:off;click:settings_personalised_offers_check;wait:1");
        assertTrue(Screens.texts(run.top()), Screens.texts(run.top()).contains(T.generalAlerts.alertNoInternet));
        assertTrue(run.top().findViewById(R.id.settings_personalised_offers_check).isSelected());

        run.steps("back;network:on;click:settings_personalised_offers_check;wait:1");
        assertTrue(Screens.texts(run.top()), Screens.texts(run.top()).contains(T.settings.titleAlertOffers));
        assertNotSame(ticked, check.getBackground().getCurrent());

        run.steps("back;back;text:Settings;wait:1");
        assertFalse(run.top().findViewById(R.id.settings_personalised_offers_check).isSelected());

        run.steps("back;text:Loyalty;wait:2");
        assertTrue(Screens.texts(run.top()), Screens.texts(run.top()).contains(T.solSignedIn.textNoOffers));
    }
}
