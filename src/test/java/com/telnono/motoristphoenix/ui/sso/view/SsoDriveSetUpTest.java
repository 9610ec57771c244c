package com.telnono.motoristphoenix.ui.sso.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;

import com.cynovia.sitibv.motorist.R;
import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.business.sso.SsoFlows;
import com.telnono.motoristphoenix.model.sso.SsoAccount;
import com.telnono.motoristphoenix.ui.sso.util.SsoHtmlWidgetFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SsoServiceAccessActivity.class);
        intent.putExtra("serviceTypeArg", SsoBusiness.ServiceType.Drive);
        SsoServiceAccessActivity access = Robolectric.buildActivity(SsoServiceAccessActivity.class, intent).setup().get();
        access.findViewById(R.id.button).performClick();
        assertTrue(Screens.idleUntil(() -> shadowOf(access).peekNextStartedActivity() != null, 15));
        Intent names = shadowOf(access).getNextStartedActivity();
        assertEquals(SsoDriveDisplayNameActivity.class.getName(), names.getComponent().getClassName());
        // the display name and driver type screens hand the account back; the access screen activates Drive, then opens it
        // (a copy, through a parcel, as Android hands a result over)
        Parcel parcel = Parcel.obtain();
        parcel.writeSerializable(SsoBusiness.getInstance().getAccount());
        parcel.setDataPosition(0);
        shadowOf(access).receiveResult(names, Activity.RESULT_OK, new Intent().putExtra("sso_account", parcel.readSerializable()));
        assertTrue(Screens.idleUntil(() -> shadowOf(access).peekNextStartedActivity() != null, 15));

        // a restart refreshes the account from the sign-in (MotoristWelcomeActivity)
        SsoAccount before = SsoBusiness.getInstance().getAccount();
        SsoFlows.requestPublicToken(null, before.getAccessToken());
        assertTrue(Screens.idleUntil(() -> SsoBusiness.getInstance().getAccount() != before, 15));
        assertTrue(SsoBusiness.getInstance().getService(SsoBusiness.ServiceType.Drive).isActivatedInSso());
        assertTrue(SsoBusiness.getInstance().getService(SsoBusiness.ServiceType.MyGarage).isActivatedInSso());
    }
}
