package com.telnono.motoristphoenix.ui.sso.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.cynovia.common.T;
import com.cynovia.common.ui.customviews.sso.FormInputView;
import com.cynovia.sitibv.motorist.R;
import com.telnono.motoristphoenix.MotoristConfig;
import com.telnono.motoristphoenix.business.sso.DradaTixManager;
import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.ui.loyalty.authentication.AuthenticationActivity;
import com.telnono.motoristphoenix.ui.sso.util.SsoHtmlWidgetFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import account.Screens;
import com.telnono.motoristphoenix.ui.loyalty.LoyaltyScreens;

/**
 * Job 3, loyalty migration: in Germany a guest who logged in with an old loyalty card gets the
 * security update screen; its button merges the old account and opens the security update page,
 * where a new password makes the account with the card in it; the app then loads the card's
 * member through the account.
 */
@RunWith(RobolectricTestRunner.class)
public class SsoLoyaltyMigrationTest {

    @Test
    public void oldCardMovesToANewAccount() throws Exception {
        securityUpdate(SsoBusiness.ServiceType.Loyalty);
        assertTrue(Screens.idleUntil(() -> MotoristConfig.solUser != null && MotoristConfig.solUser.getPointBalanceMinusPending() != null, 10));
        assertEquals("member@example.com", SsoBusiness.getInstance().getAccount().getProfile().getEmail());
    }

    /**
     * A German guest logs in with the old card, opens the security update screen for the service
     * type and sets the new account's password on its page; the screen then gets the page's result.
     */
    static SsoServiceAccessActivity securityUpdate(SsoBusiness.ServiceType serviceType) throws Exception {
        LoyaltyScreens.selectMarket("de-DE");
        AuthenticationActivity login = Robolectric.buildActivity(AuthenticationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AuthenticationActivity.class)).setup().get();
        ((FormInputView) login.findViewById(R.id.card_number)).getEditText().setText("7077001234567002");
        ((FormInputView) login.findViewById(R.id.password)).getEditText().setText("Secret123");
        login.findViewById(R.id.auth_signin_button).performClick();
        assertTrue(Screens.idleUntil(() -> MotoristConfig.solUser != null, 10));
        assertTrue(DradaTixManager.isGuestMigrationNeeded());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SsoServiceAccessActivity.class);
        intent.putExtra("serviceTypeArg", serviceType);
        intent.putExtra("showMigrationUiArg", true);
        SsoServiceAccessActivity access = Robolectric.buildActivity(SsoServiceAccessActivity.class, intent).setup().get();
        assertTrue(Screens.texts(access), Screens.texts(access).contains(T.dradaTix.title));
        access.findViewById(R.id.button).performClick();
        assertTrue(Screens.idleUntil(() -> shadowOf(access).peekNextStartedActivityForResult() != null, 10));
        Intent widgetIntent = shadowOf(access).getNextStartedActivityForResult().intent;
        assertEquals(SsoHtmlWidgetFlow.MIGRATION, widgetIntent.getSerializableExtra("flow_key"));

        SsoHtmlWidgetActivity widget = Robolectric.buildActivity(SsoHtmlWidgetActivity.class, widgetIntent).setup().get();
        assertTrue(Screens.idleUntil(() -> Screens.loadedUrl(widget) != null, 15));
        String page = Screens.getPage(Screens.loadedUrl(widget));
        assertTrue(page, page.contains("7077001234567002"));
        String authCode = Screens.query(Screens.loadedUrl(widget), "authCode");
        String done = Screens.postForm("/sso/widget/securityUpdatePassword", "authCode", authCode, "email", "member@example.com", "password", "Motorist2!");
        assertTrue(done, Screens.follow(widget, Screens.continueLink(done)));
        assertTrue(Screens.idleUntil(widget::isFinishing, 15));
        assertEquals(Activity.RESULT_OK, shadowOf(widget).getResultCode());
        assertEquals("7077001234567002", SsoBusiness.getInstance().getAccount().getLoyalty().getCardId());

        shadowOf(access).receiveResult(widgetIntent, Activity.RESULT_OK, null);
        return access;
    }
}
