/*
 * Walks the Go+ consent path for a signed-in en-GB Lion member. The service access screen is built
 * with the Loyalty service type and the Go+ card as next screen; it offers Join Go+ and its footer
 * opens the terms. Its button starts the HTML widget in the Go+ consent flow, whose form is posted
 * first unticked and then ticked. After the continue link is followed, the test waits for the
 * account's Go+ section to read as activated, then checks eligibility is gone and the widget
 * finishing.
 */
package com.telnono.motoristphoenix.ui.loyalty.lion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cynovia.sitibv.motorist.R;
import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.ui.loyalty.lion.tutorial.GoPlusScreenFlow;
import com.telnono.motoristphoenix.ui.sso.util.SsoHtmlWidgetFlow;
import com.telnono.motoristphoenix.ui.sso.view.SsoHtmlWidgetActivity;
import com.telnono.motoristphoenix.ui.sso.view.SsoServiceAccessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.widget.TextView;

import com.cynovia.common.T;

import account.Screens;
import loyalty.lion2.LionLoyaltyBusiness;

/**
 * The Go+ consent in the sign-in flow (United Kingdom): the signed-in Lion member is offered Go+;
 * its button opens the consent page, which refuses an unticked form and, ticked, writes the
 * account's Go+ section; the app reads the account back and the member is no longer offered Go+.
 */
@RunWith(RobolectricTestRunner.class)
public class GoPlusConsentTest {

    @Test
    public void joinsGoPlusOnTheConsentPage() throws Exception {
        Screens.selectMarket("en-GB");
        Screens.signIn(LionScreens.MEMBER, "Motorist1!");
        // Eligibility before joining is the baseline that the final assertFalse reverses.
        assertTrue(LionLoyaltyBusiness.isLionEligibleForCurrentAccount());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SsoServiceAccessActivity.class);
        intent.putExtra("serviceTypeArg", SsoBusiness.ServiceType.Loyalty);
        intent.putExtra("nextScreen", GoPlusScreenFlow.GOPLUS_LOYALTY_CARD);
        SsoServiceAccessActivity access = Robolectric.buildActivity(SsoServiceAccessActivity.class, intent).setup().get();
        Screens.idle(1);
        assertTrue(Screens.texts(access), Screens.texts(access).contains("Join Go+"));
        // the footer text opens the terms, under the action bar's title
        access.findViewById(R.id.text_bottom).performClick();
        // The terms screen is built from the intent the footer click recorded, because started
        // activities are not launched on their own.
        GoPlusConsentTermsAndConditionsActivity terms = Robolectric.buildActivity(GoPlusConsentTermsAndConditionsActivity.class,
                shadowOf(access).getNextStartedActivity()).setup().get();
        assertEquals(T.driveChallengeDetails.termsAndConditionsTitle, ((TextView) terms.findViewById(R.id.screen_title)).getText().toString());
        assertTrue(Screens.texts(terms), Screens.texts(terms).contains("By joining Go+ you agree"));
        // Because the terms intent was already taken off the queue, the next recorded intent is
        // the join button's.
        access.findViewById(R.id.button).performClick();
        Intent started = shadowOf(access).getNextStartedActivity();
        assertEquals(SsoHtmlWidgetFlow.GO_PLUS_CONSENT, started.getSerializableExtra("flow_key"));

        SsoHtmlWidgetActivity consent = Screens.openWidget(SsoHtmlWidgetFlow.GO_PLUS_CONSENT);
        // The widget's loaded URL carries an authCode query value, which both form posts send
        // back.
        String authCode = Screens.query(Screens.loadedUrl(consent), "authCode");
        // Without the consent field, the page answers with the tick-the-box message instead of a
        // continue link.
        String refused = Screens.postForm("/sso/widget/goplus", "authCode", authCode);
        assertTrue(refused, refused.contains("Tick the box to agree to the Go+ terms."));
        String done = Screens.postForm("/sso/widget/goplus", "authCode", authCode, "consent", "yes");
        assertEquals("sso://setup_goplus", Screens.continueLink(done));
        Screens.follow(consent, Screens.continueLink(done));
        // The account update arrives asynchronously. The null check on getGoPlus comes first so
        // that isActivated is never called on null.
        assertTrue(Screens.idleUntil(() -> SsoBusiness.getInstance().getAccount().getGoPlus() != null
                && SsoBusiness.getInstance().getAccount().getGoPlus().isActivated(), 15));
        assertFalse(LionLoyaltyBusiness.isLionEligibleForCurrentAccount());
        assertTrue(consent.isFinishing());
    }
}
