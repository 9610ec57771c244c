/*
 * Opens the feedback dashboard in the en-GB market and checks, by its on-screen text, which
 * feedback kinds the market offers: station and application feedback are shown, payment feedback
 * is not. Each shown button is clicked and matched against the next started activity. The station
 * intent is then built into its own activity, and the URL its web view loaded is compared with the
 * backend property and fetched to find a form.
 */
package com.telnono.motoristphoenix.ui.tellshell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cynovia.common.T;
import com.cynovia.common.ui.tellshell.stationfeedback.StationFeedbackWebActivity;
import com.telnono.motoristphoenix.ui.tellshell.appfeedback.MotoristAppFeedbackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import account.Screens;

/** Job 1: "Tell us what you think" shows the market's feedback kinds and opens the one chosen. */
@RunWith(RobolectricTestRunner.class)
public class MotoristTellShellTest {

    @Test
    public void showsTheMarketsFeedbackKindsAndOpensOne() throws Exception {
        // The market goes first, because the dashboard's buttons follow that market's config; the
        // GBR path segment checked below goes with this en-GB choice.
        Screens.selectMarket("en-GB");
        MotoristTellShellActivity feedback = Robolectric.buildActivity(MotoristTellShellActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MotoristTellShellActivity.class)).setup().get();
        // Gives the dashboard time to put its buttons on screen before their texts are collected.
        Screens.idle(0.5);
        String shown = Screens.texts(feedback);
        assertTrue(shown, shown.contains(T.tellShellDashboard.buttonStationFeedback));
        assertTrue(shown, shown.contains(T.tellShellDashboard.buttonApplicationFeedback));
        // Payment feedback is off in this market's config.
        assertFalse(shown, shown.contains(T.tellShellDashboard.buttonMppFeedback));

        Screens.clickText(feedback, T.tellShellDashboard.buttonApplicationFeedback);
        // getNextStartedActivity takes the recorded intent off Robolectric's queue, so the station
        // click below is read on its own and does not return this intent again.
        assertEquals(MotoristAppFeedbackActivity.class.getName(), shadowOf(feedback).getNextStartedActivity().getComponent().getClassName());
        Screens.clickText(feedback, T.tellShellDashboard.buttonStationFeedback);
        Intent station = shadowOf(feedback).getNextStartedActivity();
        assertEquals(StationFeedbackWebActivity.class.getName(), station.getComponent().getClassName());
        // The station feedback form comes from the host the motorist.backend.url setting names.
        StationFeedbackWebActivity web = Robolectric.buildActivity(StationFeedbackWebActivity.class, station).setup().get();
        String form = shadowOf((android.webkit.WebView) web.findViewById(com.cynovia.sitibv.motorist.R.id.station_feedback_webview)).getLastLoadedUrl();
        // The check reads the property at run time, so it holds for whatever backend URL the run
        // is configured with.
        assertTrue(form, form.startsWith(System.getProperty("motorist.backend.url") + "/stationfeedback/GBR/"));
        assertTrue(Screens.getPage(form).contains("<form"));
    }
}
