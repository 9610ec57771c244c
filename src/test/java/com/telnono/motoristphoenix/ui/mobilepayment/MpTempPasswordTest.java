/*
 * Runs the forgot-password path from start to end against the backend at motorist.backend.url. It
 * registers an account with MpSignInTest.post, starts the reset from the login screen, reads the
 * mailed temporary password from the backend's outbox endpoint, and signs in with it to reach the
 * reset screen. The MobilePaymentSession token is reset first so no earlier session carries over.
 * The final check skips the app and posts the new password straight to the login endpoint, so it
 * shows what the backend stored.
 */
package com.telnono.motoristphoenix.ui.mobilepayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.widget.EditText;

import com.cynovia.common.T;
import com.cynovia.sitibv.motorist.R;
import com.telnono.motoristphoenix.ui.home.HomeActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.authentication.MpAuthenticationActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.authentication.MpResetTempPasswordActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.customviews.MpPasswordInputView;
import com.telnono.motoristphoenix.ui.mobilepayment.utils.MobilePaymentSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import account.Screens;

/**
 * Job 2, forgot password: "Forgot password?" mails a temporary password that replaces the old one
 * (the old one is then refused with the app's message); signing in with it opens the reset screen,
 * and the new password typed there is the one the wallet then takes.
 */
@RunWith(RobolectricTestRunner.class)
public class MpTempPasswordTest {

    @Test
    public void forgotPasswordSignInWithTheTemporaryOneAndSetANewOne() throws Exception {
        Screens.selectMarket("en-US");
        String email = "tmp" + System.nanoTime() + "@example.com";
        MpSignInTest.post("/mpp/wallet/registerUser", "{\"user\":{\"email\":\"" + email + "\",\"firstName\":\"Tom\",\"lastName\":\"Tester\","
                + "\"password\":\"Secret123!\"},\"pin\":\"1357\",\"answers\":[{\"questionId\":2,\"answer\":\"Delft\"}]}");
        MobilePaymentSession.getInstance().setSessionToken("");

        // its openers start it for a result, so it has a caller and stays while the sign-in goes on
        ActivityController<MpAuthenticationActivity> opened = Robolectric.buildActivity(MpAuthenticationActivity.class);
        // The calling activity is set on the shadow before setup, so it is already in place when
        // the screen is created.
        shadowOf(opened.get()).setCallingActivity(new ComponentName(opened.get(), HomeActivity.class));
        MpAuthenticationActivity login = opened.setup().visible().get();

        EditText username = MpSignInTest.editText(login.findViewById(R.id.mpp_username));
        EditText password = MpSignInTest.editText(login.findViewById(R.id.mpp_password));
        username.setText(email);
        // Only the username is filled in before the tap; the outbox is then queried for that same
        // address.
        login.findViewById(R.id.mpp_forget_pass_button).performClick();
        String outbox = System.getProperty("motorist.backend.url") + "/mpp/wallet/outbox?email=" + email;
        // Any exception while fetching counts as not ready yet, so a failed fetch is tried again
        // instead of ending the test; an empty JSON list means no mail has arrived.
        assertTrue(Screens.idleUntil(() -> {
            try {
                return !Screens.getPage(outbox).equals("[]");
            } catch (Exception e) {
                return false;
            }
        }, 10));
        String mailbox = Screens.getPage(outbox);
        // The regex keeps only the captured value: for [{"temporaryPassword":"Ab3x"}] it yields
        // Ab3x. If no such field is present, replaceAll leaves the text unchanged.
        String temporary = mailbox.replaceAll(".*\"temporaryPassword\":\"([^\"]+)\".*", "$1");

        // the old password is refused now, with the app's message
        password.setText("Secret123!");
        login.findViewById(R.id.mpp_login_button).performClick();
        assertTrue(Screens.idleUntil(() -> Screens.texts(login).contains(T.generalAlerts.textAlertUnknownError), 10));

        password.setText(temporary);
        login.findViewById(R.id.mpp_login_button).performClick();
        // peek only looks at the next started intent; the call below then removes it from the
        // application shadow's queue.
        assertTrue(Screens.idleUntil(() -> shadowOf(login.getApplication()).peekNextStartedActivity() != null, 10));
        Intent reset = shadowOf(login.getApplication()).getNextStartedActivity();
        assertEquals(MpResetTempPasswordActivity.class.getName(), reset.getComponent().getClassName());

        // The reset screen is built from the intent the sign-in started, so it receives whatever
        // extras the sign-in put there.
        MpResetTempPasswordActivity screen = Robolectric.buildActivity(MpResetTempPasswordActivity.class, reset).setup().visible().get();
        ((MpPasswordInputView) screen.findViewById(R.id.password_view)).getEditText().setText("Changed456!");
        screen.findViewById(R.id.mpp_continue_button).performClick();
        Screens.idle(2);
        // A direct login with the new password returning 200 shows that the reset reached the
        // backend; the reset screen's own result is not read.
        assertEquals(200, MpSignInTest.post("/mpp/wallet/login", "{\"username\":\"" + email + "\",\"password\":\"Changed456!\"}"));
    }
}
