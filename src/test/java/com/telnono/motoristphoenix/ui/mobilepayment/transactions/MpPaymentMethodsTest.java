/*
 * Signs up a fresh wallet user, links payment methods and checks the order of the saved list, then
 * uses the PayPal presenter and the payments screens with two existing business accounts. Every
 * backend call is asynchronous: each step stores its callback result in an AtomicReference, and
 * Screens.idleUntil runs the looper until that value appears or the limit of 10 runs out,
 * asserting that it appeared. The session token from registration or login must be put into
 * MobilePaymentSession before the later wallet calls. home() clears the previous session before
 * each business login.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.transactions;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cynovia.mgcommon.core.callback.ResponseCallback;
import com.telnono.motoristphoenix.business.mpp.wallet.MppWalletManager;
import com.telnono.motoristphoenix.model.mpp.GetSavedPaymentTypesWrapper;
import com.telnono.motoristphoenix.model.mpp.MppQuestionAnswer;
import com.telnono.motoristphoenix.model.mpp.MppWalletUser;
import com.telnono.motoristphoenix.ui.mobilepayment.common.PaymentMethod;
import com.telnono.motoristphoenix.business.mpp.MppErrorResponse;
import com.telnono.motoristphoenix.ui.mobilepayment.paypal.MpPaypalActionActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.paypal.MpPaypalActionCallback;
import com.telnono.motoristphoenix.ui.mobilepayment.paypal.PaypalPresenter;
import com.telnono.motoristphoenix.ui.mobilepayment.paypal.PaypalPresenterImpl;
import com.telnono.motoristphoenix.ui.mobilepayment.utils.MobilePaymentSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import account.Screens;

/**
 * Job 3: payment methods are added to the account the wallet stand-in holds (PayPal from its
 * nonce; without one the wallet refuses and the PayPal screen is told so), listed with the
 * default first, and another one can be made the default.
 */
@RunWith(RobolectricTestRunner.class)
public class MpPaymentMethodsTest {

    @Test
    public void chosenMethodBecomesTheDefault() throws Exception {
        Screens.selectMarket("en-US");
        // The nanoTime suffix gives each run an address that no earlier run has registered.
        MppWalletUser user = new MppWalletUser("methods" + System.nanoTime() + "@example.com", "Sam", "Driver", "Secret123!", "2468", null, false);
        AtomicReference<String> token = new AtomicReference<>();
        // Only onSuccess is overridden, so a failed registration leaves token null, and the
        // assertion below fails once the wait runs out.
        MppWalletManager.getWalletService().registerUser(user, "2468", new MppQuestionAnswer[]{new MppQuestionAnswer(2, "Houston")},
                new ResponseCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        token.set(data);
                    }
                });
        assertTrue(Screens.idleUntil(() -> token.get() != null, 10));
        // The token must be in the session before link() and the PayPal steps below make their
        // wallet calls.
        MobilePaymentSession.getInstance().setSessionToken(token.get());
        // Chase is linked first and without a nonce; the list check below expects it to lead as
        // {5, 1}.
        link(null, PaymentMethod.CHASE);

        // PayPal is added from the nonce Braintree hands the PayPal screen
        android.app.Activity screen = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        AtomicReference<String> outcome = new AtomicReference<>();
        // Each method writes its own string into outcome, so the asserts can tell a refusal, a
        // finished registration and an error apart. Both error dialogs produce "error N", which
        // matches neither expected value.
        MpPaypalActionCallback callback = new MpPaypalActionCallback() {
            public void returnToCaller() {
                outcome.set("returned");
            }

            public void showErrorDialog(int errorCode) {
                outcome.set("error " + errorCode);
            }

            public void onRegistrationDone() {
                outcome.set("registered");
            }

            public void showDynamoErrorDialog(int errorCode) {
                outcome.set("error " + errorCode);
            }

            public void onRegistrationResponse(MppErrorResponse response) {
                outcome.set("refused " + response.getErrorCode());
            }
        };
        PaypalPresenter paypal = new PaypalPresenterImpl(screen, callback);
        // The action is set before any nonce is submitted, so both submissions below run with the
        // REGISTER value.
        paypal.setAction(MpPaypalActionActivity.PayPalAction.REGISTER.value);
        // A null nonce must come back through onRegistrationResponse with error code 1007, giving
        // "refused 1007"; either error dialog would fail the assert instead.
        paypal.submitNonce(null);
        assertTrue(Screens.idleUntil(() -> outcome.get() != null, 10));
        assertEquals("refused 1007", outcome.get());
        // Clearing outcome makes the next wait stop only on the second submission's result, not on
        // the refusal still stored.
        outcome.set(null);
        paypal.submitNonce("paypal-nonce");
        assertTrue(Screens.idleUntil(() -> outcome.get() != null, 10));
        assertEquals("registered", outcome.get());
        // Both methods are now saved, with Chase leading.
        assertArrayEquals(new int[]{5, 1}, savedMethods());

        // choosing PayPal as the default puts it first
        AtomicReference<Boolean> chosen = new AtomicReference<>();
        MppWalletManager.getInstance().setDefaultPaymentMethod(PaymentMethod.PAYPAL.getId(), null, new ResponseCallback() {
            @Override
            public void onSuccess(Object data) {
                chosen.set(true);
            }
        });
        assertTrue(Screens.idleUntil(() -> chosen.get() != null, 10));
        // The same two ids appear with their order swapped; this is how the test sees that the
        // default changed.
        assertArrayEquals(new int[]{1, 5}, savedMethods());
    }

    @Test
    public void businessCardsComeFromTheAccount() throws Exception {
        Screens.selectMarket("en-US");
        // an active card: the payments home gives its first-time notice
        com.telnono.motoristphoenix.ui.mobilepayment.MpMainActivity home = home("bea.business@example.com");
        // The message argument is evaluated before idleUntil runs, so a failure shows the screen's
        // texts as they were when the wait began.
        assertTrue(Screens.texts(home), Screens.idleUntil(() -> Screens.texts(home).contains("Business card added"), 10));
        // its settings list, reloaded with the card still selected, comes out from under the loader
        AtomicReference<Boolean> loaded = new AtomicReference<>();
        com.telnono.motoristphoenix.business.mpp.MppPaymentBusiness.fetchPaymentMethods(true, new ResponseCallback() {
            @Override
            public void onSuccess(Object data) {
                loaded.set(true);
            }
        });
        assertTrue(Screens.idleUntil(() -> loaded.get() != null, 10));
        // B2B is set as selected before the settings activity is created, so the screen starts
        // with the business card chosen.
        MobilePaymentSession.getInstance().setSelectedPaymentMethod(PaymentMethod.B2B);
        android.app.Activity methods = Robolectric.buildActivity(com.telnono.motoristphoenix.ui.mobilepayment.settings.MpPaymentMethodsActivity.class).setup().visible().get();
        // The list counts as shown once the loading layout is GONE; if the loader stays up, the
        // wait runs out and the assert fails.
        assertTrue(Screens.idleUntil(() -> methods.findViewById(com.cynovia.sitibv.motorist.R.id.mp_payments_loading_layout).getVisibility() == android.view.View.GONE, 10));
        // the only method a blocked card: the business-only error
        com.telnono.motoristphoenix.ui.mobilepayment.MpMainActivity blocked = home("blake.blocked@example.com");
        // There is no condition to wait on here, so the looper is idled for a fixed 2 to let the
        // home screen start its next activity.
        Screens.idle(2);
        // Only the first activity started from the blocked account's home is checked, and it must
        // be the business-only error screen.
        assertEquals(com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo.common.MpB2bOnlyErrorActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(blocked).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Clears the current session, logs in with the given email and the shared password, stores the
     * token and returns the payments home screen, made visible. Asserts if no token arrives within
     * 10.
     */
    private static com.telnono.motoristphoenix.ui.mobilepayment.MpMainActivity home(String email) throws Exception {
        MppWalletManager.getInstance().clearSession();
        AtomicReference<String> token = new AtomicReference<>();
        MppWalletManager.getWalletService().login(email, "Business1!", new ResponseCallback<String>() {
            @Override
            public void onSuccess(String data) {
                token.set(data);
            }
        });
        assertTrue(Screens.idleUntil(() -> token.get() != null, 10));
        MobilePaymentSession.getInstance().setSessionToken(token.get());
        return Robolectric.buildActivity(com.telnono.motoristphoenix.ui.mobilepayment.MpMainActivity.class).setup().visible().get();
    }

    /**
     * Links a payment method by id, with an optional nonce, and waits until success is reported.
     */
    private static void link(String nonce, PaymentMethod method) throws Exception {
        AtomicReference<Boolean> linked = new AtomicReference<>();
        MppWalletManager.getWalletService().requestPaymentMethod(nonce, method.getId(), new ResponseCallback() {
            @Override
            public void onSuccess(Object data) {
                linked.set(true);
            }
        });
        assertTrue(Screens.idleUntil(() -> linked.get() != null, 10));
    }

    /**
     * Returns the account's saved method ids in the order the backend gives them, asserting that
     * they arrive within 10.
     */
    private static int[] savedMethods() throws Exception {
        AtomicReference<int[]> saved = new AtomicReference<>();
        MppWalletManager.getInstance().getSavedPaymentTypes(new ResponseCallback<GetSavedPaymentTypesWrapper>() {
            @Override
            public void onSuccess(GetSavedPaymentTypesWrapper data) {
                saved.set(data.getSavedMethods());
            }
        });
        assertTrue(Screens.idleUntil(() -> saved.get() != null, 10));
        return saved.get();
    }
}
