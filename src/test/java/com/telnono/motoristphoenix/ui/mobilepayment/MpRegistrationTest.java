/*
 * Robolectric tests of the mobile payment sign-up. The first test walks a five-page ViewPager of
 * steps and checks that refused input leaves the pager on its page. It feeds the security answer
 * screen's result back, accepts the terms on the review screen, then drives CreatePinPresenter
 * directly with proxy views that record calls, and checks the wallet signs in and refuses the same
 * e-mail again. The second test follows a member's e-mail to the member log-in and on to the
 * account-connected screen. The third points the backend URL at a closed port after the log-in tap
 * and expects the generic error text.
 */
package com.telnono.motoristphoenix.ui.mobilepayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.cynovia.common.T;
import com.cynovia.sitibv.motorist.R;
import com.telnono.motoristphoenix.business.mpp.MppErrorResponse;
import com.telnono.motoristphoenix.business.mpp.wallet.MppWalletManager;
import com.telnono.motoristphoenix.model.mpp.MppWalletUser;
import com.cynovia.mgcommon.core.callback.ResponseCallback;
import com.telnono.motoristphoenix.ui.mobilepayment.authentication.PinVerifyView;
import com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo.common.MpFillUpErrorMapper;
import com.telnono.motoristphoenix.ui.mobilepayment.registration.CreatePinPresenter;
import com.telnono.motoristphoenix.ui.mobilepayment.registration.CreatePinView;
import com.cynovia.common.ui.customviews.sso.FormInputView;
import com.telnono.motoristphoenix.ui.loyalty.frnv2.FrnV2SampusLoginActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.registration.ActivityFRAccountConnected;
import com.telnono.motoristphoenix.ui.mobilepayment.registration.MpRegistrationCreatePinActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.registration.MpRegistrationReviewActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.registration.MpRegistrationStepsActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.registration.MpSecurityAnswerActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.registration.MpUserModel;
import com.telnono.motoristphoenix.ui.mobilepayment.registration.adapter.RegistrationStepsAdapter;
import com.telnono.motoristphoenix.ui.mobilepayment.utils.MobilePaymentSession;

import error.ServiceError;

import java.lang.reflect.Proxy;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import account.Screens;

/**
 * Job 1: the registration steps (email, names, password, security question, review, PIN) open an
 * account that the wallet stand-in then holds and signs in to it; a bad e-mail, an empty last name or a
 * password that breaks the rules gets the app's own message and stays on its step. A member's log-in
 * whose wallet update can't reach the wallet gets the app's message.
 */
@RunWith(RobolectricTestRunner.class)
public class MpRegistrationTest {

    @Test
    public void stepsEndInAnAccountTheWalletHolds() throws Exception {
        Screens.selectMarket("en-US");
        MpUserModel.clearInstance();
        MpRegistrationStepsActivity steps = Robolectric.buildActivity(MpRegistrationStepsActivity.class).setup().visible().get();
        ViewPager pager = steps.findViewById(R.id.mp_registration_view_pager);
        // Every helper below reads pages through the adapter, so nothing is typed until it exists
        // with all five pages.
        assertTrue(Screens.idleUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 5, 10));

        // A fresh e-mail on each run is needed because the end of this test checks the wallet
        // refuses it once registered.
        String email = "reg" + System.nanoTime() + "@example.com";
        // An e-mail with nothing after the @ must keep page 0 and show this exact message.
        refused(steps, pager, 0, "rosa.marquez@", "Please enter a valid email address.");
        fill(steps, pager, 0, email);
        fill(steps, pager, 1, "Anna");
        // Passing no message makes refused check the field's error icon instead of an error text.
        refused(steps, pager, 2, "", null);
        fill(steps, pager, 2, "de Vries");
        // The short password is typed and tapped by hand, and only the page index is checked,
        // since no message is given for it.
        type(pager, 3, "short");
        tap(steps.findViewById(R.id.mp_registration_button));
        Screens.idle(0.5);
        assertEquals(3, pager.getCurrentItem());
        fill(steps, pager, 3, "Secret123!");

        // Tapping the question text starts MpSecurityAnswerActivity, which is then built from the
        // intent recorded on steps.
        Screens.clickText(steps, "In which city were you born?");
        Intent answerIntent = shadowOf(steps).getNextStartedActivity();
        MpSecurityAnswerActivity answer = Robolectric.buildActivity(MpSecurityAnswerActivity.class, answerIntent).setup().visible().get();
        ((EditText) answer.findViewById(R.id.mp_answer_field_view)).setText("Utrecht");
        tap(answer.findViewById(R.id.mp_registration_button));
        // Steps and the answer screen are built separately, so the answer's result intent is
        // handed back to steps by hand as a RESULT_OK result.
        shadowOf(steps).receiveResult(answerIntent, Activity.RESULT_OK, shadowOf(answer).getResultIntent());

        // next idles briefly, checks the intent steps started is the review screen, and builds
        // that screen.
        MpRegistrationReviewActivity review = next(steps, MpRegistrationReviewActivity.class);
        assertTrue(Screens.texts(review), Screens.texts(review).contains(email));
        // the title bar on top, the button at the bottom, below the list
        View bar = review.findViewById(R.id.action_bar);
        // The bar's top at 0 and its bottom above the button's top check the order from top to
        // bottom.
        assertEquals(0, bar.getTop());
        assertTrue(bar.getBottom() < review.findViewById(R.id.mp_registration_button).getTop());
        // The terms box is ticked before the button is tapped; the create-PIN intent is checked
        // right after the tap.
        review.findViewById(R.id.mp_fr_terms_conditions_checkbox).performClick();
        tap(review.findViewById(R.id.mp_registration_button));

        // Only the intent is checked; the PIN screen itself is not built, and its presenter is
        // created directly below instead.
        Intent createPin = shadowOf(review).getNextStartedActivity();
        assertEquals(MpRegistrationCreatePinActivity.class.getName(), createPin.getComponent().getClassName());

        // the PIN screen's presenter: the PIN typed twice opens the account at the wallet
        List<String> calls = new ArrayList<>();
        // Both views are proxies that write method names into one shared list, so calls on either
        // view land there in the order they happen. The null and the three false flags are passed
        // as they stand.
        CreatePinPresenter pin = new CreatePinPresenter(recorder(CreatePinView.class, calls), recorder(PinVerifyView.class, calls),
                null, false, false, false);
        pin.start();
        // The same PIN goes in on page 0 and again on page 1, so the two entries match.
        pin.verifyPin(0, "2468");
        pin.verifyPin(1, "2468");
        // onPinCreatedSuccess comes after a wallet round trip, hence the wait.
        // storePinWithFingerprint is then checked among the recorded calls without waiting.
        assertTrue(calls.toString(), Screens.idleUntil(() -> calls.contains("onPinCreatedSuccess"), 10));
        assertTrue(calls.toString(), calls.contains("storePinWithFingerprint"));
        // signed in: the new account's user is loaded, as the sign-in loads it
        assertTrue(Screens.idleUntil(() -> MppWalletManager.getInstance().isLoggedIn(), 10));

        // the wallet now holds the account: the e-mail is refused for a second registration
        int[] code = new int[1];
        MppWalletManager.getWalletService().validateEmail(email, new ResponseCallback() {
            @Override
            public void onSuccess(Object data) {
                code[0] = 200;
            }

            @Override
            public void onError(ServiceError error) {
                code[0] = ((MppErrorResponse) error.getErrorResponse()).getErrorCode();
            }
        });
        assertTrue(Screens.idleUntil(() -> code[0] != 0, 10));
        // The exact error code from the wallet is required; a success would leave 200 and fail.
        assertEquals(-23400014, code[0]);
    }

    @Test
    public void aFuelRewardsMembersEmailOpensTheMemberLogIn() throws Exception {
        Screens.selectMarket("en-US");
        MpUserModel.clearInstance();
        MppWalletManager.getInstance().clearSession(); // no wallet account signed in (the other test's is)
        MpRegistrationStepsActivity steps = Robolectric.buildActivity(MpRegistrationStepsActivity.class).setup().visible().get();
        ViewPager pager = steps.findViewById(R.id.mp_registration_view_pager);
        assertTrue(Screens.idleUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 5, 10));
        // The e-mail is typed without fill, because fill expects page 1 next and this e-mail leads
        // to another screen.
        type(pager, 0, "fran.rewards@example.com");
        tap(steps.findViewById(R.id.mp_registration_button));
        // One second lets the e-mail check answer before next reads the started intent.
        Screens.idle(1);
        FrnV2SampusLoginActivity login = next(steps, FrnV2SampusLoginActivity.class);
        ((FormInputView) login.findViewById(R.id.mp_fr_password_value)).getEditText().setText("Wrong123!");
        login.findViewById(R.id.fr_login_button).performClick();
        assertTrue(Screens.texts(login), Screens.idleUntil(() -> Screens.texts(login).contains("The information you entered does not match our records."), 10));
        ((FormInputView) login.findViewById(R.id.mp_fr_password_value)).getEditText().setText("Rewards1!");
        login.findViewById(R.id.fr_login_button).performClick();
        Screens.idle(1);
        // the member goes on with the registration, the model filled from the member
        ActivityFRAccountConnected connected = next(login, ActivityFRAccountConnected.class);
        connected.findViewById(R.id.mp_completion_primary_button).performClick();
        assertEquals(MpRegistrationStepsActivity.class.getName(), shadowOf(connected).getNextStartedActivity().getComponent().getClassName());
        // The registration model's name is expected to come from the member's details.
        assertEquals("Rewards", MpUserModel.getInstance().getName());
    }

    @Test
    public void aWalletUpdateThatCantReachTheWalletGetsTheAppsMessage() throws Exception {
        Screens.selectMarket("en-US");
        // A wallet user is put on the session first, so the member's log-in is followed by a
        // wallet update.
        MobilePaymentSession.getInstance().setWalletUser(new MppWalletUser("pat.payer@example.com", "Payments1!"));
        FrnV2SampusLoginActivity login = Robolectric.buildActivity(FrnV2SampusLoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FrnV2SampusLoginActivity.class).putExtra("user_name", "fran.rewards@example.com")).setup().visible().get();
        ((FormInputView) login.findViewById(R.id.mp_fr_password_value)).getEditText().setText("Rewards1!");
        login.findViewById(R.id.fr_login_button).performClick();
        // the member's log-in has gone out; the wallet's update after it finds no server
        String backend = System.getProperty("motorist.backend.url");
        // Port 0 binds any free port, and the try-with-resources closes it at once, so the URL
        // then names a port with nothing listening.
        try (ServerSocket socket = new ServerSocket(0)) {
            // The property is switched only after the log-in tap. This relies on the log-in
            // request having read the URL already, while the later wallet update finds the closed
            // port.
            System.setProperty("motorist.backend.url", "http://127.0.0.1:" + socket.getLocalPort());
        }
        try {
            // The expected text is taken from the app's own mapper rather than written here.
            String message = MpFillUpErrorMapper.getGenericErrorMessage().getDialogText();
            assertTrue(Screens.texts(login), Screens.idleUntil(() -> Screens.texts(login).contains(message), 10));
        } finally {
            // The finally block restores the URL and clears the wallet session even when the wait
            // fails, so later tests see the normal backend.
            System.setProperty("motorist.backend.url", backend);
            MppWalletManager.getInstance().clearSession();
        }
    }

    /** A view of the PIN screen that records which of its methods the presenter calls. */
    @SuppressWarnings("unchecked")
    private static <V> V recorder(Class<V> type, List<String> calls) {
        // Dynamic proxy implementing only the given interface. Every call, including toString,
        // equals and hashCode, is recorded by name and returns null, so methods returning
        // primitives cannot be called through it.
        return (V) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            calls.add(method.getName());
            return null;
        });
    }

    /**
     * Types into the page, taps the shared button, and waits up to 10 for the pager to move on by
     * one. For example, page 0 passes only once the current item becomes 1.
     */
    private static void fill(MpRegistrationStepsActivity steps, ViewPager pager, int page, String text) throws Exception {
        type(pager, page, text);
        tap(steps.findViewById(R.id.mp_registration_button));
        assertTrue("page " + page + ": " + Screens.texts(steps), Screens.idleUntil(() -> pager.getCurrentItem() == page + 1, 10));
    }

    /** A field its page's own check refuses: the field shows the page's message, or else its error icon, and the page stays. */
    private static void refused(MpRegistrationStepsActivity steps, ViewPager pager, int page, String text, String message) throws Exception {
        // Same type-and-tap as fill, but with a fixed idle and the pager required to stay on the
        // same page.
        type(pager, page, text);
        tap(steps.findViewById(R.id.mp_registration_button));
        Screens.idle(0.5);
        assertEquals(page, pager.getCurrentItem());
        // getPage gives the page's view, where the error text or icon is looked up.
        View field = ((RegistrationStepsAdapter) pager.getAdapter()).getPage(page);
        // A null message selects the icon check; otherwise the error text must equal the message
        // exactly.
        assertTrue(message == null ? field.findViewById(R.id.icon).isShown()
                : message.equals(((TextView) field.findViewById(R.id.form_input_error_text)).getText().toString()));
    }

    /**
     * Sets the text of the page's first EditText. A page without one gives null, and setText then
     * throws.
     */
    private static void type(ViewPager pager, int page, String text) {
        View view = ((RegistrationStepsAdapter) pager.getAdapter()).getPage(page);
        firstEditText(view).setText(text);
    }

    /** Taps the view, or the part of it that takes the tap (an MpButton takes it on its text). */
    private static boolean tap(View view) {
        // Depth-first: the first view with a click listener is clicked and its result ends the
        // search. A group with its own listener is clicked instead of its children.
        if (view.hasOnClickListeners()) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tap(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        // False when nothing in the tree has a listener; the callers here ignore the result.
        return false;
    }

    /**
     * Depth-first and in child order, so the first EditText found wins; null when the tree has
     * none.
     */
    private static EditText firstEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = firstEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Idles 0.3, then takes the next started intent from the source screen; getNextStartedActivity
     * removes it, so a second call gets the next one or null. The target class name must match
     * before the screen is built and made visible.
     */
    private static <A extends Activity> A next(Activity from, Class<A> type) throws Exception {
        Screens.idle(0.3);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no next screen from " + from.getClass().getSimpleName(), intent != null);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }
}
