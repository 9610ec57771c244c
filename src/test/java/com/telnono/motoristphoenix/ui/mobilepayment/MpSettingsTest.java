/*
 * Two Robolectric tests of the wallet settings, plus a post helper that sends JSON to the URL in
 * the motorist.backend.url system property and that MpForgotPinTest also uses. The first test
 * registers an account through post and puts its token in MobilePaymentSession. In order, it then
 * checks: a user-info read through MpRetrieveInfoManager, callback counts for overlapping reads,
 * the details and settings screens, the screens opened from the loyalty and payment rows, an
 * e-mail change, a PIN change through PinPresenter with recording proxies, and wrong passwords
 * until the locked-account screen opens. The second test points the URL at an unreachable port,
 * checks the read reports an error, and then checks a later read still answers.
 */
package com.telnono.motoristphoenix.ui.mobilepayment;

import android.app.Activity;
import android.content.Intent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import com.cynovia.common.T;
import com.cynovia.common.ui.customviews.sso.FormInputView;
import com.cynovia.sitibv.motorist.R;
import com.telnono.motoristphoenix.ui.mobilepayment.authentication.PinVerifyView;
import com.telnono.motoristphoenix.ui.mobilepayment.authentication.adapters.PinPagerAdapter;
import com.telnono.motoristphoenix.ui.mobilepayment.settings.MpChangeFieldActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.settings.MpChangeUserDetailsActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.settings.PinListener;
import com.telnono.motoristphoenix.ui.mobilepayment.settings.PinPresenter;
import com.telnono.motoristphoenix.ui.mobilepayment.settings.view.MpSettingsActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.utils.MobilePaymentSession;
import com.telnono.motoristphoenix.ui.mobilepayment.utils.MpRetrieveInfoManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import account.Screens;

/**
 * Job 6: the settings' details screen shows the signed-in account read from the wallet, the settings
 * open for it without a sign-in account and its e-mail changes there; change PIN
 * checks the current PIN with the wallet, then takes the new one twice (a confirmation that differs
 * is refused), and the wallet then holds the new PIN.
 */
@RunWith(RobolectricTestRunner.class)
public class MpSettingsTest {

    @Test
    public void detailsShowTheAccountAndChangePinSetsTheNewPin() throws Exception {
        Screens.selectMarket("en-US");
        String email = "set" + System.nanoTime() + "@example.com";
        // The PIN 1357 registered here is the current PIN given later in the change-PIN step.
        String token = post("/mpp/wallet/registerUser", null, "{\"user\":{\"email\":\"" + email + "\",\"firstName\":\"Sara\",\"lastName\":\"Smit\","
                + "\"password\":\"Secret123!\"},\"pin\":\"1357\",\"answers\":[{\"questionId\":1,\"answer\":\"Rex\"}]}").replace("\"", "");
        MobilePaymentSession.getInstance().setSessionToken(token);

        // after sign-in the app reads the account from the wallet; the details screen shows it
        boolean[] read = new boolean[1];
        MpRetrieveInfoManager.retrieveInfo(new MpRetrieveInfoManager.Listener() {
            @Override
            public void onRetrievedInfo(MpRetrieveInfoManager.RetrievedInfo retrievedInfo) {
                read[0] = true;
            }

            @Override
            public void onError(int errorCode, Object extraInfo) {
            }
        }, MpRetrieveInfoManager.RetrievedInfoEnum.USER_INFO);
        // The first read must complete before the overlapping reads below are started.
        assertTrue(Screens.idleUntil(() -> read[0], 10));
        // two screens wait for one read and the first starts another from its answer: each is told once
        int[] told = new int[3];
        MpRetrieveInfoManager.retrieveInfo(new MpRetrieveInfoManager.Listener() {
            @Override
            public void onRetrievedInfo(MpRetrieveInfoManager.RetrievedInfo retrievedInfo) {
                told[0]++;
                // This read starts inside the first listener's callback, possibly while the second
                // listener is still waiting.
                MpRetrieveInfoManager.retrieveInfo(new MpRetrieveInfoManager.Listener() {
                    @Override
                    public void onRetrievedInfo(MpRetrieveInfoManager.RetrievedInfo again) {
                        told[2]++;
                    }

                    @Override
                    public void onError(int errorCode, Object extraInfo) {
                    }
                }, MpRetrieveInfoManager.RetrievedInfoEnum.USER_INFO);
            }

            @Override
            public void onError(int errorCode, Object extraInfo) {
            }
        }, MpRetrieveInfoManager.RetrievedInfoEnum.USER_INFO);
        MpRetrieveInfoManager.retrieveInfo(new MpRetrieveInfoManager.Listener() {
            @Override
            public void onRetrievedInfo(MpRetrieveInfoManager.RetrievedInfo retrievedInfo) {
                told[1]++;
            }

            @Override
            public void onError(int errorCode, Object extraInfo) {
            }
        }, MpRetrieveInfoManager.RetrievedInfoEnum.USER_INFO);
        // Waiting for told[2] waits for the nested read, the last to answer. All three counts must
        // then be exactly 1; a listener told twice or not at all fails, for example as "2 1 1" or
        // "1 0 1".
        assertTrue(Screens.idleUntil(() -> told[2] == 1, 10));
        assertEquals("1 1 1", told[0] + " " + told[1] + " " + told[2]);
        // The details screen is built only after the reads above, and the test waits until its
        // texts include the registered e-mail.
        MpChangeUserDetailsActivity details = Robolectric.buildActivity(MpChangeUserDetailsActivity.class).setup().visible().get();
        assertTrue(Screens.texts(details), Screens.idleUntil(() -> Screens.texts(details).contains(email), 10));
        // the settings open for a wallet user with no sign-in account; the e-mail changed there is the wallet's
        MpSettingsActivity settings = Robolectric.buildActivity(MpSettingsActivity.class).setup().visible().get();
        assertTrue(Screens.texts(settings), Screens.idleUntil(() -> Screens.texts(settings).contains(email), 10));
        // the loyalty row, and the payment methods' PayPal and Google Pay rows open their screens
        StringBuilder opened = new StringBuilder();
        settings.findViewById(R.id.mp_loyalty_view).performClick();
        settings.findViewById(R.id.mp_payment_view).performClick();
        // Drains every started intent: each pass takes one, builds its activity from the class
        // name, and records its class with its texts joined by '|'. Choosing two payment methods
        // on the payment methods screen starts two more screens, which later passes of the same
        // loop build.
        for (Intent next = shadowOf(settings).getNextStartedActivity(); next != null; next = shadowOf(settings).getNextStartedActivity()) {
            Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().visible().get();
            Screens.idle(1);
            opened.append(screen.getClass().getSimpleName()).append(": ").append(Screens.texts(screen).replace('\n', '|')).append('\n');
            if (screen instanceof com.telnono.motoristphoenix.ui.mobilepayment.settings.MpPaymentMethodsActivity) {
                ((com.telnono.motoristphoenix.ui.mobilepayment.settings.MpPaymentMethodsActivity) screen).onPaymentMethodSelected(com.telnono.motoristphoenix.ui.mobilepayment.common.PaymentMethod.PAYPAL);
                ((com.telnono.motoristphoenix.ui.mobilepayment.settings.MpPaymentMethodsActivity) screen).onPaymentMethodSelected(com.telnono.motoristphoenix.ui.mobilepayment.common.PaymentMethod.ANDROID);
            }
        }
        // Each expected entry is a simple class name, a colon and the screen's texts joined by
        // '|', so the first texts of each screen must match these exactly.
        assertTrue(opened.toString(), opened.indexOf("MpPaypalSettingsActivity: PayPal|Change") >= 0
                && opened.indexOf("MpAndroidPaySettingsActivity: Google Pay|Change") >= 0 && opened.indexOf("MpChangeLoyaltyAccountActivity: Loyalty card") >= 0);
        // start is given the details screen as context, so the change screen's intent is read from
        // the details screen's shadow.
        MpChangeFieldActivity.start(details, MpChangeFieldActivity.ChangeFiledType.EMAIL_FIELD, email);
        MpChangeFieldActivity field = Robolectric.buildActivity(MpChangeFieldActivity.class, shadowOf(details).getNextStartedActivity()).setup().visible().get();
        ((FormInputView) field.findViewById(R.id.mp_change_field_view)).setText("new." + email);
        field.findViewById(R.id.mp_change_continue_button).performClick();
        // The change counts as done once the session's wallet user holds the new e-mail.
        assertTrue(Screens.texts(field), Screens.idleUntil(() -> ("new." + email).equals(MobilePaymentSession.getInstance().getWalletUser().getEmail()), 10));
        // One more second on the main looper is given before the change screen must be finishing.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertTrue(Screens.texts(field), field.isFinishing());

        // change PIN: the current PIN, then the new one twice; a differing confirmation is refused
        List<String> calls = new ArrayList<>();
        // Records the method name, plus ":" and the first argument when there is one. For example,
        // onPinCodeAccepted:1357 or storePin:2468.
        InvocationHandler record = (proxy, method, args) -> {
            calls.add(method.getName() + (args == null || args.length == 0 ? "" : ":" + args[0]));
            return null;
        };
        // The same handler backs both proxies, so calls from the view and from the listener land
        // in one list. The pager adapter gets an empty list.
        PinPresenter pin = new PinPresenter((PinVerifyView) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{PinVerifyView.class}, record),
                (PinListener) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{PinListener.class}, record),
                new PinPagerAdapter(details, new ArrayList<>(), false));
        // Page 0 takes the current PIN, which is checked with the wallet; pages 1 and 2 take the
        // new PIN and its confirmation.
        pin.onPinEntered(0, "1357");
        assertTrue(calls.toString(), Screens.idleUntil(() -> calls.contains("onPinCodeAccepted:1357"), 10));
        pin.onPinEntered(1, "2468");
        pin.onPinEntered(2, "8642");
        // 8642 differs from 2468, and the mismatch is checked at once with no wait; the pair is
        // then entered again with matching values.
        assertTrue(calls.toString(), calls.contains("onPinMismatch"));
        pin.onPinEntered(1, "2468");
        pin.onPinEntered(2, "2468");
        assertTrue(calls.toString(), Screens.idleUntil(() -> calls.contains("storePin:2468"), 10));
        // post itself requires status 200, so checking the new PIN passes only if the wallet took
        // it. The length check also requires a non-empty body.
        assertTrue(post("/mpp/wallet/verifyPin", token, "{\"pin\":\"2468\"}").length() > 0);

        // change password: a wrong current password says so, with the tries left; wrong ones until the wallet locks the account open the locked-account screen, which says so
        com.telnono.motoristphoenix.ui.mobilepayment.settings.MpChangePasswordFieldActivity.launch(details);
        Activity password = Robolectric.buildActivity(com.telnono.motoristphoenix.ui.mobilepayment.settings.MpChangePasswordFieldActivity.class,
                shadowOf(details).getNextStartedActivity()).setup().visible().get();
        // Up to 12 tries, ending as soon as any screen is started. peek leaves that intent for
        // getNextStartedActivity below.
        for (int i = 0; i < 12 && shadowOf(password).peekNextStartedActivity() == null; i++) {
            ((com.telnono.motoristphoenix.ui.mobilepayment.customviews.MpPasswordInputView) password.findViewById(R.id.mp_change_old_pass_view)).getEditText().setText("Wrong1234");
            ((com.telnono.motoristphoenix.ui.mobilepayment.customviews.MpPasswordInputView) password.findViewById(R.id.mp_change_new_pass_view)).getEditText().setText("Newer1234");
            // The click goes to the inner mp_button of the continue view.
            password.findViewById(R.id.mp_change_continue_button).findViewById(R.id.mp_button).performClick();
            Screens.idle(1);
            // the first wrong one (the second tap sends it) says so, with the tries left
            assertTrue(Screens.texts(password), i != 1 || Screens.texts(password).contains("The current password is not correct. Attempts left: 4"));
        }
        // If 12 tries start no screen, locked is null and the next line throws.
        Intent locked = shadowOf(password).getNextStartedActivity();
        String lockedTexts = Screens.texts(Robolectric.buildActivity(Class.forName(locked.getComponent().getClassName()).asSubclass(Activity.class), locked).setup().visible().get());
        // The started screen's class name must end with the locked-account screen's name, and its
        // texts must include both the title and the app's no-attempts text.
        assertTrue(lockedTexts, locked.getComponent().getClassName().endsWith("MpLockedAccountByPasswordActivity") && lockedTexts.contains("Account locked")
                && lockedTexts.contains(T.paymentsLogin.errorLoginNoAttempts));
    }

    @Test
    public void aReadThatCannotReachTheWalletIsReportedAndTheNextOneRuns() throws Exception {
        // the wallet cannot be reached: the screen waiting for the account is told of an unknown error
        String backend = System.getProperty("motorist.backend.url");
        // 0 means no error has been reported yet.
        int[] error = new int[1];
        // With the URL at port 1 on the loopback address, the read is expected to fail and report
        // through onError.
        System.setProperty("motorist.backend.url", "http://127.0.0.1:1");
        try {
            MpRetrieveInfoManager.retrieveInfo(new MpRetrieveInfoManager.Listener() {
                @Override
                public void onRetrievedInfo(MpRetrieveInfoManager.RetrievedInfo retrievedInfo) {
                }

                @Override
                public void onError(int errorCode, Object extraInfo) {
                    error[0] = errorCode;
                }
            }, MpRetrieveInfoManager.RetrievedInfoEnum.USER_INFO);
            assertTrue(Screens.idleUntil(() -> error[0] != 0, 10));
        } finally {
            // The URL is restored in finally before the code is checked, so a failed assertion
            // does not leave the bad address for later tests.
            System.setProperty("motorist.backend.url", backend);
        }
        // The reported code must be the wallet error class's unknown-error constant.
        assertEquals(com.telnono.motoristphoenix.model.mpp.MppWalletError.ERR_UNKNOWN_ERROR, error[0]);
        // the next read asks the wallet again and gets its answer
        boolean[] told = new boolean[1];
        MpRetrieveInfoManager.retrieveInfo(new MpRetrieveInfoManager.Listener() {
            @Override
            public void onRetrievedInfo(MpRetrieveInfoManager.RetrievedInfo retrievedInfo) {
                told[0] = true;
            }

            @Override
            public void onError(int errorCode, Object extraInfo) {
                told[0] = true;
            }
        }, MpRetrieveInfoManager.RetrievedInfoEnum.USER_INFO);
        assertTrue(Screens.idleUntil(() -> told[0], 10));
    }

    /** Posts JSON to the stand-in backend; the answer's body, or an AssertionError when refused. */
    static String post(String path, String token, String json) throws Exception {
        // The base URL is read on each call, so a changed system property also changes where later
        // posts go.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("motorist.backend.url") + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        // A null token sends no Authorization header, as the registration calls do.
        if (token != null) {
            c.setRequestProperty("Authorization", "Bearer " + token);
        }
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // Any status other than 200 fails, with the path as the message, before the body is read.
        assertEquals(path, 200, c.getResponseCode());
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            in.transferTo(bytes);
        }
        // The body is decoded as UTF-8 and returned unchanged; callers strip quotes themselves
        // when they need a bare token.
        return bytes.toString("UTF-8");
    }
}
