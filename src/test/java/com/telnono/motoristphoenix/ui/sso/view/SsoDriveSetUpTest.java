package com.telnono.motoristphoenix.ui.sso.view;

import static org.junit.Assert.assertTrue;

import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.business.sso.SsoFlows;
import com.telnono.motoristphoenix.model.sso.SsoAccount;
import com.telnono.motoristphoenix.ui.sso.util.SsoHtmlWidgetFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import account.Screens;

/**
 * Drive set-up of a new account (United Kingdom): Drive's access screen activates Drive and My
 * garage, and both are still on after the start's account refresh from the sign-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SsoDriveSetUpTest {

    @Test
    public void driveAndMyGarageStayOnAfterTheStartsRefresh() throws Exception {
        Screens.selectMarket("en-GB");
        SsoHtmlWidgetActivity register = Screens.openWidget(SsoHtmlWidgetFlow.REGISTRATION_LOGIN);
        String done = Screens.postForm("/sso/widget/register", "authCode", Screens.query(Screens.loadedUrl(register), "authCode"),
                "firstName", "Nora", "lastName", "New", "email", "nora.new@example.com", "password", "Motorist1!");
        Screens.follow(register, Screens.continueLink(done));
        assertTrue(Screens.idleUntil(() -> SsoBusiness.getInstance().getAccount() != null
                && SsoBusiness.getInstance().getAccount().getAccessToken() != null, 15));

        Screens.setUpDrive();

        // a restart refreshes the account from the sign-in (MotoristWelcomeActivity)
        SsoAccount before = SsoBusiness.getInstance().getAccount();
        SsoFlows.requestPublicToken(null, before.getAccessToken());
        assertTrue(Screens.idleUntil(() -> SsoBusiness.getInstance().getAccount() != before, 15));
        assertTrue(SsoBusiness.getInstance().getService(SsoBusiness.ServiceType.Drive).isActivatedInSso());
        assertTrue(SsoBusiness.getInstance().getService(SsoBusiness.ServiceType.MyGarage).isActivatedInSso());
    }
}
