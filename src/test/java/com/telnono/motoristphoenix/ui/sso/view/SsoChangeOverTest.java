package com.telnono.motoristphoenix.ui.sso.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.cynovia.common.T;
import com.telnono.motoristphoenix.ui.sso.util.SsoHtmlWidgetFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import account.Screens;

/** Job 2: the change-over screen shows its state; without a connection the sign-in opens the no-internet screen. */
@RunWith(RobolectricTestRunner.class)
public class SsoChangeOverTest {

    @Test
    public void showsChangeOverAndTheNoInternetScreenWhenOffline() throws Exception {
        Screens.selectMarket("en-GB");
        SsoChangeOverActivity changeOver = Robolectric.buildActivity(SsoChangeOverActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SsoChangeOverActivity.class)).setup().get();
        Screens.idle(0.5);
        String shown = Screens.texts(changeOver);
        assertTrue(shown, shown.contains(T.changeOver.primaryButton));

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SsoHtmlWidgetActivity.start(host, SsoHtmlWidgetFlow.REGISTRATION_LOGIN);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(SsoNoInternetActivity.class.getName(), next.getComponent().getClassName());
        SsoNoInternetActivity offline = Robolectric.buildActivity(SsoNoInternetActivity.class, next).setup().get();
        String offlineText = Screens.texts(offline);
        assertTrue(offlineText, offlineText.contains(T.ssoNoInternet.getTextTop()));
    }
}
