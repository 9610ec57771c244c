/*
 * Two checks share the German market. Building HomeActivity must start the change-over screen,
 * whose texts and close button are then checked. The connectivity shadow is then left with no
 * active network, and starting the sign-in flow from a bare Activity must open the no-internet
 * screen, showing its top text.
 */
package com.telnono.motoristphoenix.ui.sso.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.cynovia.common.T;
import com.cynovia.sitibv.motorist.R;
import com.telnono.motoristphoenix.ui.home.HomeActivity;
import com.telnono.motoristphoenix.ui.sso.util.SsoHtmlWidgetFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import account.Screens;

/** Job 2: home opens the change-over screen in a market in its change-over phase; without a connection the sign-in opens the no-internet screen. */
@RunWith(RobolectricTestRunner.class)
public class SsoChangeOverTest {

    @Test
    public void showsChangeOverAndTheNoInternetScreenWhenOffline() throws Exception {
        // Germany's config is in the change-over's phase 1: home opens the change-over screen
        Screens.selectMarket("de-DE");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Home's start of the change-over screen may come after setup, so the looper is idled
        // before the queue is read.
        Screens.idle(0.5);
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(SsoChangeOverActivity.class.getName(), opened.getComponent().getClassName());
        SsoChangeOverActivity changeOver = Robolectric.buildActivity(SsoChangeOverActivity.class, opened).setup().get();
        Screens.idle(0.5);
        String shown = Screens.texts(changeOver);
        assertTrue(shown, shown.contains(T.changeOver.invitationTitle) && shown.contains(T.changeOver.primaryButton));
        changeOver.findViewById(R.id.change_over_close).performClick();
        // The close button must finish the screen.
        assertTrue(changeOver.isFinishing());

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the start call below is expected to open the no-internet screen
        // instead of the sign-in page.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // A plain Activity hosts the call, so its shadow's queue holds only what
        // SsoHtmlWidgetActivity.start launches.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SsoHtmlWidgetActivity.start(host, SsoHtmlWidgetFlow.REGISTRATION_LOGIN);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(SsoNoInternetActivity.class.getName(), next.getComponent().getClassName());
        SsoNoInternetActivity offline = Robolectric.buildActivity(SsoNoInternetActivity.class, next).setup().get();
        String offlineText = Screens.texts(offline);
        // The expected text comes from getTextTop, so the test follows the app's wording.
        assertTrue(offlineText, offlineText.contains(T.ssoNoInternet.getTextTop()));
    }
}
