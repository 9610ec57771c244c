/*
 * Drives one payment sign-in from start to end against the backend whose base URL comes from the
 * motorist.backend.url system property. It registers a new account over HTTP, signs in through the
 * real login screen, adds a payment method using the session's bearer token, then feeds PINs to a
 * VerifyPinPresenter whose view is a recording proxy. The MobilePaymentSession singleton carries
 * the token from the login screen to the later raw HTTP call and the payment fetch. The steps must
 * run in this order, because each later expectation (locked PIN, forgot-PIN screen) depends on the
 * account state the earlier steps left. The package-visible helpers editText and post are reused
 * by MpTempPasswordTest.
 */
package com.telnono.motoristphoenix.ui.mobilepayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.cynovia.common.T;
import com.cynovia.sitibv.motorist.R;
import com.cynovia.mgcommon.core.callback.ResponseCallback;
import com.telnono.motoristphoenix.business.mpp.MppPaymentBusiness;
import com.telnono.motoristphoenix.ui.mobilepayment.authentication.MpAuthenticationActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.authentication.MpForgotPinSecurityQuestionActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.common.PaymentMethod;
import com.telnono.motoristphoenix.ui.mobilepayment.authentication.MpLockedAccountByPinActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.authentication.PinVerifyView;
import com.telnono.motoristphoenix.ui.mobilepayment.authentication.VerifyPinPresenter;
import com.telnono.motoristphoenix.ui.mobilepayment.utils.MobilePaymentSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import account.Screens;

/**
 * Job 2: sign in to payments with e-mail and password (a wrong password gets the app's message);
 * the wallet marks the account's payment methods as confirmed with the PIN; then the PIN: each
 * wrong PIN shows the app's incorrect-PIN message until the tries run out and the account locks
 * (even the right PIN is then refused); the app's locked-account screen; signed in again with the
 * password, the locked PIN leads to forgot PIN.
 */
@RunWith(RobolectricTestRunner.class)
public class MpSignInTest {

    @Test
    public void passwordSignInThenWrongPinsLockTheAccount() throws Exception {
        Screens.selectMarket("en-US");
        // System.nanoTime gives each run its own address, so registration does not meet an account
        // left behind by an earlier run on the same backend.
        String email = "pin" + System.nanoTime() + "@example.com";
        // Registers with password Secret123! and PIN 1357; the later steps use exactly these as
        // the right password and the right PIN.
        assertEquals(200, post("/mpp/wallet/registerUser", "{\"user\":{\"email\":\"" + email + "\",\"firstName\":\"Piet\",\"lastName\":\"Jansen\","
                + "\"password\":\"Secret123!\"},\"pin\":\"1357\",\"answers\":[{\"questionId\":2,\"answer\":\"Delft\"}]}"));
        // Resets the session token, so the later wait for a non-empty token can only pass once the
        // sign-in stores a new one.
        MobilePaymentSession.getInstance().setSessionToken("");

        MpAuthenticationActivity login = Robolectric.buildActivity(MpAuthenticationActivity.class).setup().visible().get();
        // The id may name a wrapper rather than the field itself; editText searches down to the
        // first EditText inside it.
        EditText username = editText(login.findViewById(R.id.mpp_username));
        EditText password = editText(login.findViewById(R.id.mpp_password));
        username.setText(email);
        password.setText("Wrong4567!");
        login.findViewById(R.id.mpp_login_button).performClick();
        // A wrong password is expected to show the general unknown-error alert text, not a
        // password-specific message.
        assertTrue(Screens.idleUntil(() -> Screens.texts(login).contains(T.generalAlerts.textAlertUnknownError), 10));

        password.setText("Secret123!");
        login.findViewById(R.id.mpp_login_button).performClick();
        // The session token turning non-empty is the sign that the second, correct sign-in
        // succeeded.
        assertTrue(Screens.idleUntil(() -> !MobilePaymentSession.getInstance().getSessionToken().isEmpty(), 10));
        Screens.idle(1);
        // getNextStartedActivity also removes this intent from the shadow's queue, which keeps
        // that queue clear for the forgot-PIN check at the end.
        Intent main = shadowOf(login).getNextStartedActivity();
        assertEquals(MpMainActivity.class.getName(), main.getComponent().getClassName());
        // The main screen is built from the intent the login started, so it gets the same extras
        // the app would hand it.
        MpMainActivity home = Robolectric.buildActivity(MpMainActivity.class, main).setup().visible().get();
        assertTrue(Screens.texts(home), Screens.texts(home).contains(T.paymentsMainMenu.buttonTitleFillUpGo));

        // the wallet says the account's payments are confirmed with its PIN: the payment asks for it
        String token = MobilePaymentSession.getInstance().getSessionToken();
        // Sent by hand instead of through post because this call needs the Authorization header
        // carrying the session token.
        HttpURLConnection add = (HttpURLConnection) new URL(System.getProperty("motorist.backend.url") + "/mpp/wallet/addPaymentMethod").openConnection();
        add.setRequestMethod("POST");
        add.setDoOutput(true);
        add.setRequestProperty("Authorization", "Bearer " + token);
        add.getOutputStream().write("{\"paymentMethodId\":4}".getBytes(StandardCharsets.UTF_8));
        assertEquals(200, add.getResponseCode());
        // A one-element array lets the anonymous callback set a flag that the lambda below reads,
        // since both may only capture effectively final variables.
        boolean[] loaded = new boolean[1];
        // Only onSuccess is overridden, so a failed fetch leaves the flag false and the wait below
        // fails the test.
        MppPaymentBusiness.fetchPaymentMethods(true, new ResponseCallback() {
            @Override
            public void onSuccess(Object data) {
                loaded[0] = true;
            }
        });
        assertTrue(Screens.idleUntil(() -> loaded[0], 10));
        assertTrue(PaymentMethod.ANDROID.isPinVerified());

        // the PIN screen's presenter: each wrong PIN shows the app's message, the last one locks
        List<String> calls = new ArrayList<>();
        // The proxy records each call as the method name, plus ':' and the first argument when
        // there is one; showPageAlert with message m is stored as showPageAlert:m. It returns null
        // for every method, which works only for void or object-returning methods, because a
        // primitive return type would make the proxy throw a NullPointerException.
        VerifyPinPresenter pin = new VerifyPinPresenter((PinVerifyView) Proxy.newProxyInstance(PinVerifyView.class.getClassLoader(),
                new Class<?>[]{PinVerifyView.class}, (proxy, method, args) -> {
                    calls.add(method.getName() + (args == null || args.length == 0 ? "" : ":" + args[0]));
                    return null;
                }));
        // Calls made by init are recorded too; each attempt below looks only at the calls recorded
        // after its own start.
        pin.init();
        for (int attempt = 1; attempt <= 2; attempt++) {
            // before marks where this attempt's calls begin, so an alert left by the previous
            // attempt cannot satisfy this one.
            int before = calls.size();
            pin.verifyPin(0, "0000");
            assertTrue(calls.toString(), Screens.idleUntil(() -> calls.subList(before, calls.size())
                    .contains("showPageAlert:" + T.paymentsPinVerification.textErrorIncorrectPin), 10));
        }
        // The third wrong PIN is expected to lock the account instead of showing the alert again.
        pin.verifyPin(0, "0000");
        assertTrue(calls.toString(), Screens.idleUntil(() -> calls.stream().anyMatch(c -> c.startsWith("openAccountLocked")), 10));
        // Once the account is locked, the right PIN must be refused the same way, which makes two
        // openAccountLocked calls in total.
        pin.verifyPin(0, "1357");
        assertTrue(Screens.idleUntil(() -> calls.stream().filter(c -> c.startsWith("openAccountLocked")).count() == 2, 10));

        // the app's locked-account screen
        MpLockedAccountByPinActivity locked = Robolectric.buildActivity(MpLockedAccountByPinActivity.class).setup().visible().get();
        assertTrue(Screens.texts(locked), Screens.texts(locked).contains(T.paymentsAccountLocked.topTitle));

        // signed in again with the password, the locked PIN leads to forgot PIN
        password.setText("Secret123!");
        login.findViewById(R.id.mpp_login_button).performClick();
        // The same login screen is reused. peek only looks at the next started intent, and get
        // then takes it; that intent is the new one only because the main-screen intent was
        // already removed.
        assertTrue(Screens.idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null, 10));
        assertEquals(MpForgotPinSecurityQuestionActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Depth-first search: it returns the view itself if it is an EditText, otherwise the first
     * EditText found in child order, otherwise null. For a group whose first child is a label and
     * whose second is a frame wrapping an EditText, the label yields null and the frame's child is
     * returned. The loop condition re-checks instanceof ViewGroup, so a plain view skips the loop.
     */
    static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = editText(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Posts the JSON body as UTF-8 to the backend path and returns the HTTP status.
     * getResponseCode returns error codes such as 400 instead of throwing, so callers assert on
     * the number. An unset motorist.backend.url makes the base the text "null", which new URL
     * rejects with MalformedURLException.
     */
    static int post(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("motorist.backend.url") + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        // The stream is closed before the status is read, which ends the request body.
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        return c.getResponseCode();
    }
}
