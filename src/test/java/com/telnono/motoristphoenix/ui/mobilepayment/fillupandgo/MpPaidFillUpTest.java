/*
 * Drives one paid fill-up end to end under Robolectric. Each screen is built by hand from the
 * intent the previous screen started, and the order of screen classes is recorded and asserted.
 * Setup comes first: a wallet account is signed up, a payment method is added, the account's
 * methods are loaded, a method is selected in MobilePaymentSession, and the backend approves the
 * account's payments. After the receipt, the car connection is flipped on to check which car
 * screens start. The saved authorising intent is then replayed to reach the car's PIN and cancel.
 * State is shared through singletons (the head-unit SDK, MobilePaymentSession, MppBusiness), so
 * this order of calls matters.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.bosch.myspin.serversdk.MySpinServerSDK;
import com.cynovia.common.model.ralvetor.Station;
import com.cynovia.mgcommon.core.callback.ResponseCallback;
import com.cynovia.sitibv.motorist.R;
import com.telnono.motoristphoenix.business.mpp.MppBusiness;
import com.telnono.motoristphoenix.business.mpp.MppPaymentBusiness;
import com.telnono.motoristphoenix.business.mpp.wallet.MppWalletManager;
import com.telnono.motoristphoenix.ui.connectedcar.ConnectedCarMessageActivity;
import com.telnono.motoristphoenix.ui.connectedcar.ConnectedCarMpCancellingActivity;
import com.telnono.motoristphoenix.ui.connectedcar.ConnectedCarMpFuellingActivity;
import com.telnono.motoristphoenix.ui.connectedcar.ConnectedCarMpVerifyPinFuellingActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.authentication.adapters.KeyboardEnum;
import com.telnono.motoristphoenix.ui.mobilepayment.common.MpFuellingValueActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.common.PaymentMethod;
import com.telnono.motoristphoenix.ui.mobilepayment.utils.MobilePaymentSession;
import com.telnono.motoristphoenix.utils.connectedcar.ConnectedCarConnectionHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import account.Screens;
import config.EnvironmentHolder;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * A paid fill-up through the app's own screens, the stand-in approving the account's payments:
 * Check and pay, Confirm and start, the PIN, authorising, fuelling until it is finished, the receipt; from the car,
 * the receipt's PIN and a second fill-up's PIN and cancel while the pump runs.
 */
@RunWith(RobolectricTestRunner.class)
public class MpPaidFillUpTest {

    /**
     * One long flow: later steps reuse the authorising intent, the station list and the first
     * screen's controller captured earlier.
     */
    @Test
    public void approvedPaymentFuelsAndShowsTheReceipt() throws Exception {
        Screens.selectMarket("en-US");
        // paying from the car is off in production builds: a UAT build, its head unit registered and not connected
        EnvironmentHolder.environment = com.cynovia.common.Environment.UAT_MPP_INT;
        MySpinServerSDK.sharedInstance().registerApplication(RuntimeEnvironment.getApplication());
        MySpinServerSDK.sharedInstance().setConnected(false);
        // Registered before any screen is built; the fuelling step and the receipt step later set
        // the connection to true and read the car screens started from the first activity.
        ConnectedCarConnectionHandler.register(RuntimeEnvironment.getApplication());
        String email = MpFillUpTest.signUp("paid").getEmail();
        // Used as a flag in two directions: it is non-null until the wallet call succeeds and sets
        // it to null, then the methods load sets it back to non-null, so each wait checks the
        // opposite state.
        AtomicReference<String> token = new AtomicReference<>("signed up");
        MppWalletManager.getWalletService().requestPaymentMethod("paypal-nonce", PaymentMethod.PAYPAL.getId(), new ResponseCallback() {
            @Override
            public void onSuccess(Object data) {
                token.set(null);
            }
        });
        // idleUntil turns the looper until the condition holds; the assertion fails if the
        // callback has not run within the limit.
        assertTrue(Screens.idleUntil(() -> token.get() == null, 10));
        // the account's methods as the payments home loads them: the wallet confirms PayPal with the PIN
        MppPaymentBusiness.fetchPaymentMethods(true, new ResponseCallback() {
            @Override
            public void onSuccess(Object data) {
                token.set("loaded");
            }
        });
        assertTrue(Screens.idleUntil(() -> token.get() != null, 10));
        MobilePaymentSession.getInstance().setSelectedPaymentMethod(PaymentMethod.PAYPAL);
        // The response is closed at once; only the backend's side effect matters, which is that
        // later payments for this email are approved.
        new OkHttpClient().newCall(new Request.Builder().url(EnvironmentHolder.getBackendUrl() + "/mpp/wallet/test/approvePayments")
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"email\":\"" + email + "\",\"approve\":true}")).build())
                .execute().close();
        // Grants the two location permissions; the returned application is the context for the
        // first intent.
        Application app = MpFillUpTest.atTheStation(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);

        Intent start = new Intent(app, MpFuellingValueActivity.class);
        start.putExtra("ParentSc", "FillUpAndGoMain");
        start.putExtra("ScreenType", "SetPaymentValue");
        start.setAction("FillUpAndGoMain");
        // setup().visible() takes the screen through its lifecycle to resumed and attaches its
        // window, so clicks and text lookups work.
        ActivityController<MpFuellingValueActivity> first = Robolectric.buildActivity(MpFuellingValueActivity.class, start).setup().visible();
        // Holds the controller of the most recently built screen, so the fuelling branch and the
        // receipt step can pause it.
        ActivityController<?> last = first;
        Activity current = first.get();
        Screens.idle(1);
        Screens.clickText(current, "40");
        current.findViewById(R.id.continue_button).performClick();
        Screens.idle(0.5);
        Screens.clickText(current, "Continue");
        StringBuilder path = new StringBuilder();
        StringBuilder seen = new StringBuilder();
        // Two stacks kept in step: every pushed activity pairs with the intent it started, so
        // popping both hands a result back to the right caller with the intent it was opened with.
        java.util.ArrayDeque<Activity> callers = new java.util.ArrayDeque<>();
        java.util.ArrayDeque<Intent> opened = new java.util.ArrayDeque<>();
        Intent carPin = null;
        Intent authorising = null;
        java.util.List<Station> stations = null;
        // Fourteen is only an upper bound on steps. The loop ends sooner when a screen starts
        // nothing and no caller is waiting. Example: the confirm screen starts the PIN screen; the
        // PIN finishes, waitForNext returns null, confirm is popped and gets the result, and the
        // next pass finds it opening authorising.
        for (int i = 0; i < 14; i++) {
            Intent next = waitForNext(current);
            // Checked before the break below; otherwise a finishing PIN screen would end the walk.
            if (next == null && current.isFinishing() && callers.size() > 0) {
                // a screen started for a result (the PIN) hands it back to its caller, which goes on
                Activity caller = callers.pop();
                shadowOf(caller).receiveResult(opened.pop(), shadowOf(current).getResultCode(), shadowOf(current).getResultIntent());
                current = caller;
                continue;
            }
            if (next == null) {
                break;
            }
            callers.push(current);
            opened.push(next);
            // The class is resolved by name from the started intent's component.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            if (type == MpAuthorisingActivity.class) {
                authorising = next;
                // Copied into a new list because the receipt resets the flow; the second fill-up
                // restores this list before replaying the saved authorising intent.
                stations = new java.util.ArrayList<>(MppBusiness.getStations());
            }
            path.append(type.getSimpleName()).append(' ');
            last = Robolectric.buildActivity(type, next).setup().visible();
            current = last.get();
            Screens.idle(1);
            // Kept only as the failure message of the asserts below, with line breaks flattened to
            // '|' so each screen stays on one line.
            seen.append(type.getSimpleName()).append(": ").append(Screens.texts(current).replace('\n', '|')).append('\n');
            act(current);
            if (type == MpFuellingActivity.class) {
                // fuelling, the phone left and the car connected: the car asks the PIN for the fuelling
                last.pause();
                first.pause().resume();
                MySpinServerSDK.sharedInstance().setConnected(true);
                Screens.idle(1);
                carPin = shadowOf(first.get()).getNextStartedActivity();
                assertEquals(ConnectedCarMpVerifyPinFuellingActivity.class.getName(), carPin.getComponent().getClassName());
                // Discards the next intent the first screen started, so the receipt step's drain
                // below only sees what that later connection starts.
                shadowOf(first.get()).getNextStartedActivity();
                MySpinServerSDK.sharedInstance().setConnected(false);
                first.pause();
                // The fuelling screen is resumed again so the loop's next waitForNext can see it
                // open the receipt.
                last.resume();
            }
        }
        // Each name in path is followed by a space, which is why the expected string ends with
        // one.
        assertEquals(seen.toString(), "MpFillUpSafetyMessageActivity MpSearchStationActivity MpFillUpEnterPumpActivity MpTransactionConfirmActivity "
                + "MpPaymentVerificationVerifyPinActivity MpAuthorisingActivity MpFuellingActivity MpFillUpTransactionDetailsActivity ", path.toString());
        // After the loop, current is the last screen reached, the receipt.
        assertTrue(seen.toString(), Screens.texts(current).contains("Receipt") && Screens.texts(current).contains("Motorist Amsterdam Centrum"));

        // the receipt left (it keeps its state), then the car connected on another screen: the car asks the PIN for the receipt
        last.pause();
        first.pause().resume();
        MySpinServerSDK.sharedInstance().setConnected(true);
        Screens.idle(1);
        StringBuilder car = new StringBuilder();
        // Drains every intent the first screen has started, in the order getNextStartedActivity
        // returns them.
        for (Intent next = shadowOf(first.get()).getNextStartedActivity(); next != null; next = shadowOf(first.get()).getNextStartedActivity()) {
            car.append(next.getComponent().getShortClassName()).append(' ');
        }
        MySpinServerSDK.sharedInstance().setConnected(false);
        // the receipt's PIN over the car's payments screen (the newest first)
        assertEquals("com.telnono.motoristphoenix.ui.connectedcar.ConnectedCarMpVerifyPinReceiptActivity "
                + "com.telnono.motoristphoenix.ui.connectedcar.ConnectedCarMpMainActivity ", car.toString());

        // a second fill-up, authorised and left while the pump runs: the car asks the PIN for it; typed, the car's fuelling
        // screen; its cancel, confirmed, opens the car's cancelling screen, which the wallet accepts: the fill-up is cancelled
        Screens.idle(0.5);
        // (the receipt reset the flow: the station search's result is as the first fill-up had it)
        MppBusiness.setStationsInRange(stations);
        // Rebuilt from the saved intent; waitForNext on it turns the clock until authorising opens
        // fuelling.
        Activity again = Robolectric.buildActivity(MpAuthorisingActivity.class, authorising).setup().visible().get();
        // Fuelling is created and left paused without being shown, standing for the phone being
        // left while the pump runs.
        Robolectric.buildActivity(MpFuellingActivity.class, waitForNext(again)).create().start().resume().pause();
        first.pause().resume();
        MySpinServerSDK.sharedInstance().setConnected(true);
        Screens.idle(1);
        carPin = shadowOf(first.get()).getNextStartedActivity();
        ConnectedCarMpVerifyPinFuellingActivity pinScreen = Robolectric.buildActivity(ConnectedCarMpVerifyPinFuellingActivity.class, carPin).setup().visible().get();
        Screens.idle(1);
        for (char digit : "2468".toCharArray()) {
            // Each character is mapped to its keyboard key and fed to the screen as a key press.
            pinScreen.onKeyPressed(KeyboardEnum.getKeyFromString(String.valueOf(digit)));
        }
        // The PIN screen finishing is the sign that the PIN was accepted and the car's fuelling
        // screen was started.
        assertTrue(Screens.idleUntil(() -> pinScreen.isFinishing(), 10));
        Intent fuelling = shadowOf(pinScreen).getNextStartedActivity();
        ActivityController<ConnectedCarMpFuellingActivity> fuellingScreen = Robolectric.buildActivity(ConnectedCarMpFuellingActivity.class, fuelling).create().start().postCreate(null).resume();
        ConnectedCarMpFuellingActivity carFuelling = fuellingScreen.get();
        carFuelling.findViewById(R.id.cancel_button).performClick();
        carFuelling.findViewById(R.id.yes_button).performClick();
        // Paused after the confirmed cancel, before the started intent is read.
        fuellingScreen.pause();
        Intent cancel = shadowOf(carFuelling).getNextStartedActivity();
        ActivityController<ConnectedCarMpCancellingActivity> cancelling = Robolectric.buildActivity(ConnectedCarMpCancellingActivity.class, cancel).setup().visible();
        // Read right away, before the wallet answers, so the texts show the cancelling state.
        String cancellingTexts = Screens.texts(cancelling.get());
        assertTrue(Screens.idleUntil(() -> shadowOf(cancelling.get()).peekNextStartedActivity() != null, 10));
        Intent message = shadowOf(cancelling.get()).getNextStartedActivity();
        assertEquals(ConnectedCarMessageActivity.class.getName(), message.getComponent().getClassName());
        String said = Screens.texts(Robolectric.buildActivity(ConnectedCarMessageActivity.class, message).setup().visible().get());
        assertTrue(cancellingTexts + " -> " + said, cancellingTexts.contains("Cancelling") && said.contains("Fuelling cancelled"));
        // The connection flag is global, so it is turned off again at the end.
        MySpinServerSDK.sharedInstance().setConnected(false);
    }

    /** The clock moves on (the wallet is asked again every ten seconds while fuelling) until the screen opens the next. */
    private static Intent waitForNext(Activity screen) throws InterruptedException {
        // Up to 100 ticks. Each tick moves the main looper 500 ms of fake time, covering the
        // wallet's ten-second polling, plus 30 ms of real sleep for background work: at most 50 s
        // of looper time. peek leaves the intent queued; getNextStartedActivity then removes it,
        // or returns null if none came.
        for (int t = 0; t < 100 && shadowOf(screen).peekNextStartedActivity() == null; t++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(30);
        }
        return shadowOf(screen).getNextStartedActivity();
    }

    /**
     * Chooses by simple class name. Screens not listed here (station search, authorising,
     * fuelling, receipt) get no input; they either open the next screen on their own or end the
     * loop.
     */
    private static void act(Activity screen) throws Exception {
        String name = screen.getClass().getSimpleName();
        if (name.equals("MpFillUpSafetyMessageActivity")) {
            screen.findViewById(R.id.continue_button).performClick();
        } else if (name.equals("MpFillUpEnterPumpActivity")) {
            ((EditText) screen.findViewById(R.id.dummy_view)).setText("3");
            // Short idle so the typed pump number is taken before the confirm tap.
            Screens.idle(0.3);
            screen.findViewById(R.id.mpp_confirm_button).performClick();
        } else if (name.equals("MpTransactionConfirmActivity")) {
            // The latest dialog, if any, is dismissed before the confirm button is tapped.
            if (ShadowDialog.getLatestDialog() != null) {
                ShadowDialog.getLatestDialog().dismiss();
            }
            screen.findViewById(R.id.mp_confirm_button).performClick();
        } else if (name.equals("MpPaymentVerificationVerifyPinActivity")) {
            EditText pin = screen.findViewById(R.id.dummy_view);
            // Text is set one digit longer each time, so each change arrives as one more typed
            // digit; the final value is the PIN the car screen also uses.
            for (String digits : new String[]{"2", "24", "246", "2468"}) {
                pin.setText(digits);
            }
        }
    }
}
