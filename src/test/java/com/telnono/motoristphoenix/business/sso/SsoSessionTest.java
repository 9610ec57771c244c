package com.telnono.motoristphoenix.business.sso;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.telnono.motoristphoenix.ui.sso.util.SsoHtmlWidgetFlow;
import com.telnono.motoristphoenix.ui.sso.view.SsoHtmlWidgetActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import account.Screens;

/** Job 4: a token the backend no longer takes is refreshed through the app's refresh call; signing out clears the session. */
@RunWith(RobolectricTestRunner.class)
public class SsoSessionTest {

    @Test
    public void refreshesARefusedTokenAndClearsTheSessionOnSignOut() throws Exception {
        Screens.selectMarket("en-GB");
        Screens.signIn("anna.driver@example.com", "Motorist1!");
        SsoBusiness.getInstance().getAccount().setAccessToken("at-no-longer-valid");

        // The profile page needs an access code, asked for with the account's token: refused
        // with 401, then refreshed and asked again.
        SsoHtmlWidgetActivity profile = Screens.openWidget(SsoHtmlWidgetFlow.PROFILE);
        String page = Screens.loadedUrl(profile);
        assertTrue(page, page.contains("/widget/profile?") && Screens.query(page, "accessCode").startsWith("xc-"));
        assertNotEquals("at-no-longer-valid", SsoBusiness.getInstance().getAccount().getAccessToken());

        // The profile page's sign-out link.
        assertTrue(Screens.follow(profile, "sso://logout"));
        assertTrue(Screens.idleUntil(() -> SsoBusiness.getInstance().getAccount() == null, 10));
        assertNull(SsoBusiness.getInstance().getAccount());
    }
}
