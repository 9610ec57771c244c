/*
 * Two sign-in checks in the British market. The first builds the widget screen for the
 * registration/login flow and waits for the web view's first load. It reads authCode from that URL
 * and posts the login form straight to the page's address, first with a wrong password and then
 * the right one. The success page's continue link is handed to the web view client, which must
 * claim it and fill the account. The second saves the signed-in account and checks that its
 * partners object keeps its generated id.
 */
package com.telnono.motoristphoenix.ui.sso.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.cynovia.sitibv.motorist.R;
import com.telnono.motoristphoenix.business.sso.SsoAccountStore;
import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.model.sso.SsoAccount;
import com.telnono.motoristphoenix.model.sso.SsoPartners;
import com.telnono.motoristphoenix.ui.sso.util.SsoHtmlWidgetFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.atomic.AtomicReference;

import account.Screens;
import callback.DataCallback;

/** Job 1: signing in through the sign-in page; a wrong password keeps the user on the page. */
@RunWith(RobolectricTestRunner.class)
public class SsoSignInTest {

    @Test
    public void signsInWithTheAccountsPasswordAndRefusesAWrongOne() throws Exception {
        Screens.selectMarket("en-GB");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SsoHtmlWidgetActivity.class);
        intent.putExtra("flow_key", SsoHtmlWidgetFlow.REGISTRATION_LOGIN);
        // The controller is kept so the activity's lifecycle stays in the test's hands.
        ActivityController<SsoHtmlWidgetActivity> controller = Robolectric.buildActivity(SsoHtmlWidgetActivity.class, intent).setup();
        SsoHtmlWidgetActivity activity = controller.get();
        WebView webView = activity.findViewById(R.id.web_view);
        // The message includes whether the screen is finishing and its text, since a screen that
        // closes itself never loads a URL.
        assertTrue("finishing " + activity.isFinishing() + ": " + Screens.texts(activity),
                Screens.idleUntil(() -> shadowOf(webView).getLastLoadedUrl() != null, 10));
        String page = shadowOf(webView).getLastLoadedUrl();
        // authCode ties both form posts to this page load.
        String authCode = Screens.query(page, "authCode");
        assertNotNull(page, authCode);

        // A wrong password: the page answers with its own message and no access code.
        String refused = Screens.postForm("/sso/widget/login", "authCode", authCode, "email", "anna.driver@example.com", "password", "wrong");
        assertTrue(refused, refused.contains("The e-mail address or password is wrong."));

        String done = Screens.postForm("/sso/widget/login", "authCode", authCode, "email", "anna.driver@example.com", "password", "Motorist1!");
        String next = Screens.continueLink(done);
        assertNotNull(done, next);
        // true means the client handled the link itself instead of letting the web view load it.
        // That handling is what brings the result into the app.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, next));
        // The account is tested first, so the token is read only once the account exists.
        assertTrue(Screens.idleUntil(() -> SsoBusiness.getInstance().getAccount() != null
                && SsoBusiness.getInstance().getAccount().getAccessToken() != null, 10));
        assertEquals("Anna", SsoBusiness.getInstance().getAccount().getProfile().getFirstName());
    }

    /** Storing the signed-in account stores a copy: the account's partners section stays its own. */
    @Test
    public void storingTheAccountLeavesItsPartnersAsTheyWere() throws Exception {
        Screens.selectMarket("en-GB");
        Screens.signIn("leo.lion@example.com", "Motorist1!");
        SsoPartners partners = SsoBusiness.getInstance().getAccount().getPartners();
        // The generated id is taken before saving, to compare with afterwards.
        int row = partners.getGeneratedId();
        // An AtomicReference lets the callback hand the stored account back to the test, even if
        // it runs on another thread.
        AtomicReference<SsoAccount> stored = new AtomicReference<>();
        SsoAccountStore.saveAccountAsync(SsoBusiness.getInstance().getAccount(), new DataCallback<SsoAccount>() {
            @Override
            public void onData(SsoAccount data) {
                stored.set(data);
            }
        });
        assertTrue(Screens.idleUntil(() -> stored.get() != null, 10));
        // An unchanged id on the same in-memory object shows the save left its partners as they
        // were.
        assertEquals(row, partners.getGeneratedId());
    }
}
