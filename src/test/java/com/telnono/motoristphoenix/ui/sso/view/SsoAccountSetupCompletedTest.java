/*
 * Signs a German account in, then fills the loyalty card log-in screen twice. A wrong password
 * must leave the app's invalid-password text on screen, and the right one must start the
 * setup-completed screen with the loyalty-connected type. The test then opens the Loyalty access
 * screen with the migration UI flag and passes its consents screen. It checks that the completion
 * migration screen follows and that the account now holds the card. State moves between steps only
 * through the SsoBusiness singleton and the shadows' queues of started activities.
 */
package com.telnono.motoristphoenix.ui.sso.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.cynovia.common.T;
import com.cynovia.common.ui.customviews.sso.FormInputView;
import com.cynovia.sitibv.motorist.R;
import androidx.appcompat.widget.SwitchCompat;

import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.ui.loyalty.authentication.AuthenticationActivity;
import com.telnono.motoristphoenix.ui.loyalty.migration.CompletionMigrationActivity;
import com.telnono.motoristphoenix.ui.loyalty.migration.ConsentsMigrationActivity;
import com.telnono.motoristphoenix.ui.sso.util.SsoSetupCompletedParameter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import account.Screens;

/**
 * Job 1, account setup completed: in Germany a user signed in through the sign-in page logs in
 * with a loyalty card on the card log-in screen (which a loyalty-offer push opens); a wrong
 * password gets the app's message, the right one opens the "loyalty card connected" screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SsoAccountSetupCompletedTest {

    @Test
    public void cardLoginOfASignedInUserShowsLoyaltyConnected() throws Exception {
        // The German market comes first, because the sign-in and the T texts checked below depend
        // on it.
        Screens.selectMarket("de-DE");
        Screens.signIn("anna.driver@example.com", "Motorist1!");

        AuthenticationActivity login = Robolectric.buildActivity(AuthenticationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AuthenticationActivity.class)).setup().get();
        ((FormInputView) login.findViewById(R.id.card_number)).getEditText().setText("7077001234567002");
        ((FormInputView) login.findViewById(R.id.password)).getEditText().setText("wrong");
        login.findViewById(R.id.auth_signin_button).performClick();
        // A fixed wait rather than a condition, giving the log-in call time to answer before the
        // message is read.
        Screens.idle(2);
        assertTrue(Screens.texts(login), Screens.texts(login).contains(T.solLogIn.errorInvalidPassword));

        ((FormInputView) login.findViewById(R.id.password)).getEditText().setText("Secret123");
        login.findViewById(R.id.auth_signin_button).performClick();
        // Polling with peek leaves the intent queued, so the next line can still take it.
        assertTrue(Screens.idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null, 10));
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(SsoAccountSetupCompletedActivity.class.getName(), next.getComponent().getClassName());
        // type_key is the extra the completed screen reads its type from.
        assertEquals(SsoSetupCompletedParameter.Type.LOYALTY_CONNECTED, next.getSerializableExtra("type_key"));

        SsoAccountSetupCompletedActivity completed = Robolectric.buildActivity(SsoAccountSetupCompletedActivity.class, next).setup().get();
        String shown = Screens.texts(completed);
        // Both the title and the subtitle must be present.
        assertTrue(shown, shown.contains(T.ssoServiceConnected.loyaltyConnectedTitle) && shown.contains(T.ssoServiceConnected.loyaltyConnectedSubtitle));

        // the card is not in the account yet: Loyalty's security update moves it, through its consents
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SsoServiceAccessActivity.class);
        intent.putExtra("serviceTypeArg", SsoBusiness.ServiceType.Loyalty);
        intent.putExtra("showMigrationUiArg", true);
        SsoServiceAccessActivity access = Robolectric.buildActivity(SsoServiceAccessActivity.class, intent).setup().get();
        // Each call removes one queued for-result intent, so the loop ends when the queue is
        // empty. After that, the peek below can only see what the button starts. Without this, a
        // screen started during setup would be taken for the consents screen.
        while (shadowOf(access).getNextStartedActivityForResult() != null) {
            // the screens started before
        }
        access.findViewById(R.id.button).performClick();
        assertTrue(Screens.idleUntil(() -> shadowOf(access).peekNextStartedActivityForResult() != null, 10));
        // The consents screen is built from the intent the access screen started for a result.
        ConsentsMigrationActivity consents = Robolectric.buildActivity(ConsentsMigrationActivity.class,
                shadowOf(access).getNextStartedActivityForResult().intent).setup().get();
        shown = Screens.texts(consents);
        assertTrue(shown, shown.contains(T.ssoProfile.ssoProfileNewsletter));
        // The loyalty consent switch must start checked.
        assertTrue(((SwitchCompat) consents.findViewById(R.id.loyaltyConsentSwitch)).isChecked());
        // each switch beside its label, to its right
        for (String name : new String[] {"newsletterConsent", "loyaltyConsent", "paymentsConsent"}) {
            // Resource ids are looked up by name, so one loop covers each label and its name plus
            // "Switch" toggle.
            View label = consents.findViewById(consents.getResources().getIdentifier(name, "id", consents.getPackageName()));
            View toggle = consents.findViewById(consents.getResources().getIdentifier(name + "Switch", "id", consents.getPackageName()));
            // A height above 0 shows that layout ran. toggle left ≥ label right puts the toggle to
            // the label's right. The two top/bottom tests require the vertical ranges to overlap.
            // For example, a label spanning 100–140 and a toggle spanning 110–150 pass, because
            // 100 < 150 and 110 < 140.
            assertTrue(name, label.getHeight() > 0 && toggle.getLeft() >= label.getRight()
                    && label.getTop() < toggle.getBottom() && toggle.getTop() < label.getBottom());
        }
        consents.findViewById(R.id.consentNextButton).performClick();
        assertTrue(Screens.idleUntil(() -> shadowOf(consents).peekNextStartedActivityForResult() != null, 10));
        // The completion screen is also started for a result, so it is read from that queue.
        assertEquals(CompletionMigrationActivity.class.getName(), shadowOf(consents).getNextStartedActivityForResult().intent.getComponent().getClassName());
        // After the consents, the card must sit in the account's loyalty section.
        assertEquals("7077001234567002", SsoBusiness.getInstance().getAccount().getLoyalty().getCardId());
    }
}
