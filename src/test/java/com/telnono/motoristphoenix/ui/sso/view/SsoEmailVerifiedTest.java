/*
 * Builds the e-mail verified screen for the British market, checks its heading and completion
 * text, and taps its button. That must start the sign-in widget screen. The test then builds the
 * setup-completed screen directly with a DRIVE_CONNECTED type extra and checks its wording. Its
 * button must finish the screen with RESULT_OK.
 */
package com.telnono.motoristphoenix.ui.sso.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.cynovia.common.T;
import com.telnono.motoristphoenix.ui.sso.util.SsoSetupCompletedParameter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import account.Screens;

/**
 * Job 1: the e-mail verified screen of a new account tells the user the account is ready and its
 * button leads to the sign-in page; the setup-completed screen confirms a connected service.
 */
@RunWith(RobolectricTestRunner.class)
public class SsoEmailVerifiedTest {

    @Test
    public void verifiedEmailLeadsToSignInAndSetupCompletedConfirms() throws Exception {
        Screens.selectMarket("en-GB");

        SsoNewAccountEmailVerifiedActivity verified = Robolectric.buildActivity(SsoNewAccountEmailVerifiedActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SsoNewAccountEmailVerifiedActivity.class)).setup().get();
        // The screen's text is read only after the looper runs briefly.
        Screens.idle(0.5);
        String shown = Screens.texts(verified);
        // The heading is checked as literal English, while the body comes from T.
        assertTrue(shown, shown.contains("Your e-mail address is verified") && shown.contains(T.ssoSetupCompleted.completeText));

        // The button is found by its label from T, not by id.
        Screens.clickText(verified, T.ssoSetupCompleted.completeButton);
        Intent next = shadowOf(verified).getNextStartedActivity();
        assertEquals(SsoHtmlWidgetActivity.class.getName(), next.getComponent().getClassName());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SsoAccountSetupCompletedActivity.class);
        // type_key selects which service's wording the screen shows, here Drive's.
        intent.putExtra("type_key", SsoSetupCompletedParameter.Type.DRIVE_CONNECTED);
        SsoAccountSetupCompletedActivity completed = Robolectric.buildActivity(SsoAccountSetupCompletedActivity.class, intent).setup().get();
        shown = Screens.texts(completed);
        assertTrue(shown, shown.contains("Drive connected") && shown.contains(T.ssoServiceConnected.driveConnectedSubtitle));
        Screens.clickText(completed, T.ssoServiceConnected.driveConnectedButton);
        assertTrue(completed.isFinishing());
        // RESULT_OK is what the screen that started it receives.
        assertEquals(Activity.RESULT_OK, shadowOf(completed).getResultCode());
    }
}
