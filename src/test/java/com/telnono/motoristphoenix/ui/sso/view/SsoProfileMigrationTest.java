package com.telnono.motoristphoenix.ui.sso.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.cynovia.common.ui.customviews.sso.FormInputView;
import com.cynovia.sitibv.motorist.R;
import com.telnono.motoristphoenix.MotoristConfig;
import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.ui.loyalty.LoyaltyScreens;
import com.telnono.motoristphoenix.ui.loyalty.authentication.AuthenticationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import account.Screens;

/**
 * The profile header's security update (ServiceType.Profile) for a German guest with an old card:
 * after the new password the access screen closes with OK, signed in with the card.
 */
@RunWith(RobolectricTestRunner.class)
public class SsoProfileMigrationTest {

    @Test
    public void profileHeaderMovesTheOldCard() throws Exception {
        LoyaltyScreens.selectMarket("de-DE");
        AuthenticationActivity login = Robolectric.buildActivity(AuthenticationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AuthenticationActivity.class)).setup().get();
        ((FormInputView) login.findViewById(R.id.card_number)).getEditText().setText("7077001234567002");
        ((FormInputView) login.findViewById(R.id.password)).getEditText().setText("Secret123");
        login.findViewById(R.id.auth_signin_button).performClick();
        assertTrue(Screens.idleUntil(() -> MotoristConfig.solUser != null, 10));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SsoServiceAccessActivity.class);
        intent.putExtra("serviceTypeArg", SsoBusiness.ServiceType.Profile);
        intent.putExtra("showMigrationUiArg", true);
        SsoServiceAccessActivity access = Robolectric.buildActivity(SsoServiceAccessActivity.class, intent).setup().get();
        access.findViewById(R.id.button).performClick();
        assertTrue(Screens.idleUntil(() -> shadowOf(access).peekNextStartedActivityForResult() != null, 10));
        Intent widgetIntent = shadowOf(access).getNextStartedActivityForResult().intent;
        SsoHtmlWidgetActivity widget = Robolectric.buildActivity(SsoHtmlWidgetActivity.class, widgetIntent).setup().get();
        assertTrue(Screens.idleUntil(() -> Screens.loadedUrl(widget) != null, 15));
        assertTrue(Screens.getPage(Screens.loadedUrl(widget)).contains("7077001234567002"));
        String done = Screens.postForm("/sso/widget/securityUpdatePassword", "authCode", Screens.query(Screens.loadedUrl(widget), "authCode"),
                "email", "member@example.com", "password", "Motorist2!");
        assertTrue(done, Screens.follow(widget, Screens.continueLink(done)));
        assertTrue(Screens.idleUntil(widget::isFinishing, 15));

        shadowOf(access).receiveResult(widgetIntent, Activity.RESULT_OK, null);
        assertTrue(Screens.idleUntil(access::isFinishing, 10));
        assertEquals(Activity.RESULT_OK, shadowOf(access).getResultCode());
        assertEquals("7077001234567002", SsoBusiness.getInstance().getAccount().getLoyalty().getCardId());
    }
}
