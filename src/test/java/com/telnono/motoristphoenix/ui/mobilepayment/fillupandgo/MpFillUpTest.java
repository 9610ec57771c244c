/*
 * Drives the fill-up screens one activity at a time. Each test signs up a new wallet account
 * through MppWalletManager, links payment methods, places the simulated device at fixed
 * coordinates, then builds each screen from the intent its predecessor started and acts on it.
 * fillUp walks that chain for up to eight screens, calling act on each to tap what that screen
 * needs and adding each screen's simple name to a path string the tests compare. open and choose
 * do the same hand-over for single steps, and the chooser's result code is passed back to the
 * confirm screen by hand. State shared between steps lives in the MobilePaymentSession singleton
 * and in the shadows' started-activity queues.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.cynovia.sitibv.motorist.R;
import com.cynovia.mgcommon.core.callback.ResponseCallback;
import com.telnono.motoristphoenix.business.mpp.wallet.MppWalletManager;
import com.telnono.motoristphoenix.model.mpp.MppQuestionAnswer;
import com.telnono.motoristphoenix.model.mpp.MppWalletUser;
import com.telnono.motoristphoenix.ui.mobilepayment.common.MpFuellingValueActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.common.PaymentMethod;
import com.telnono.motoristphoenix.ui.mobilepayment.settings.MpPaymentMethodsChooserActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.utils.MobilePaymentSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import account.Screens;
import error.ServiceError;

/**
 * Job 4: a fill-up from the payments main screen: station found near the user, fuelling value,
 * pump number, confirmation ("Check and pay" shows the amount; another method chosen there shows
 * and stays chosen in the chooser) and authorising; the stand-in declines the payment, and the flow
 * ends on the app's own error screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MpFillUpTest {

    @Test
    public void declinedPaymentEndsOnTheErrorScreen() throws Exception {
        Screens.selectMarket("en-US");
        signUpWithGooglePay();
        StringBuilder path = new StringBuilder();
        // Pump 3 is expected to pass check-in and be declined only at the payment step.
        Activity current = fillUp("3", path);
        // Each name is followed by a space, so the expected string ends with one too.
        assertEquals("MpFillUpSafetyMessageActivity MpSearchStationActivity MpFillUpEnterPumpActivity "
                + "MpTransactionConfirmActivity MpAuthorisingActivity MpFillUpEmptyActivity ", path.toString());
        String shown = Screens.texts(current);
        assertTrue(shown, shown.contains("Payment declined"));
    }

    @Test
    public void pumpOutOfOrderOpensItsErrorAndTheSafetyTutorial() throws Exception {
        Screens.selectMarket("en-US");
        signUpWithGooglePay();
        StringBuilder path = new StringBuilder();
        Activity error = fillUp("9", path);
        // the station's pump 9 is out of order: wallet error 9300, its own error screen, whose instructions open the safety tutorial
        assertTrue(path.toString(), path.toString().endsWith("MpAuthorisingActivity NewFillUpErrorActivity "));
        Screens.clickText(error, "See instructions");
        Activity tutorial = open(error);
        // Three Continue taps are expected to bring the tutorial to the page where Full
        // instructions is shown.
        for (int page = 0; page < 3; page++) {
            Screens.clickText(tutorial, "Continue");
            Screens.idle(0.5);
        }
        Screens.clickText(tutorial, "Full instructions");
        Activity video = open(tutorial);
        assertEquals(MpFillUpSafetyVideoActivity.class, video.getClass());
        // the video takes the room the texts and Continue leave: Continue ends within the window
        View proceed = video.findViewById(R.id.continue_button);
        int[] at = new int[2];
        proceed.getLocationInWindow(at);
        String shown = Screens.texts(video);
        // Example: a button at y 700 with height 96 ends at 796 and passes in an 800 px-high decor
        // view; at y 760 it would end at 856 and fail. A height of 0 would meet the bound without
        // showing anything, which is why the height is checked as well.
        assertTrue(shown + at[1], shown.contains("Fuelling safely") && shown.contains("Continue") && proceed.getHeight() > 0
                && at[1] + proceed.getHeight() <= video.getWindow().getDecorView().getHeight());
    }

    @Test
    public void paymentStationsNearEachOtherOpenTheStationChoice() throws Exception {
        Screens.selectMarket("en-US");
        signUpWithGooglePay();
        // by Motorist Utrecht Centraal, with Motorist Utrecht Catharijnesingel within 300 m
        at(52.0875, 5.1108, Manifest.permission.ACCESS_FINE_LOCATION);
        Activity safety = Robolectric.buildActivity(MpFillUpSafetyMessageActivity.class).setup().visible().get();
        safety.findViewById(R.id.continue_button).performClick();
        Screens.idle(1);
        // The search screen is the one the safety screen's Continue started, and the choice screen
        // is the one search itself starts.
        Activity search = open(safety);
        Screens.idle(2);
        Activity choice = open(search);
        String shown = Screens.texts(choice);
        assertEquals(shown, "MpMultipleStationSelectionActivity", choice.getClass().getSimpleName());
        assertTrue(shown, shown.contains("Motorist Utrecht Centraal") && shown.contains("Motorist Utrecht Catharijnesingel"));
        // each station shows its site id, the four digits typed for it
        assertTrue(shown, shown.contains("0007") && shown.contains("0013"));
        // The second station is chosen, so the pump screen opened next belongs to it.
        Screens.clickText(choice, "Motorist Utrecht Catharijnesingel");
        Screens.idle(1);
        assertEquals("MpFillUpEnterPumpActivity", open(choice).getClass().getSimpleName());
    }

    /** From the fuelling value ($40) through the screens to where the flow stops, the pump given; their names go to path. */
    private static Activity fillUp(String pump, StringBuilder path) throws Exception {
        // Both location permissions are granted here, while the other tests grant only fine
        // location.
        Application app = atTheStation(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The value screen is not part of the loop below, so it is built here from its own intent,
        // and its amount and dialog are handled before the loop starts.
        Intent start = new Intent(app, MpFuellingValueActivity.class);
        start.putExtra("ParentSc", "FillUpAndGoMain");
        start.putExtra("ScreenType", "SetPaymentValue");
        start.setAction("FillUpAndGoMain");
        Activity current = Robolectric.buildActivity(MpFuellingValueActivity.class, start).setup().visible().get();
        Screens.idle(1);
        // Tapping the text 40 picks the amount that the confirm screen later shows as $40.
        Screens.clickText(current, "40");
        current.findViewById(R.id.continue_button).performClick();
        Screens.idle(0.5);
        // The Continue inside the dialog must be tapped before the first screen of the path is
        // started.
        clickDialogText("Continue");
        Screens.idle(1);
        // Eight hops bound the walk; the expected declined path has six screens, and the loop
        // stops early when a screen starts nothing.
        for (int i = 0; i < 8; i++) {
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next == null) {
                break;
            }
            // The class is loaded from the intent's component name, so any screen the app starts
            // can be built without listing it here.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            path.append(type.getSimpleName()).append(' ');
            if (type == MpAuthorisingActivity.class) {
                // not made visible: its waiting animation repeats for as long as the view is laid out
                current = Robolectric.buildActivity(type, next).create().start().resume().get();
            } else {
                current = Robolectric.buildActivity(type, next).setup().visible().get();
            }
            Screens.idle(1.5);
            // Screens with no case in act are only shown, not acted on, and the loop then looks at
            // what they started.
            act(current, pump);
            Screens.idle(1.5);
        }
        // This is the last screen built, or the value screen if nothing was started.
        return current;
    }

    /** The screen the given one opened, shown. */
    private static Activity open(Activity from) throws Exception {
        // The given screen must have started one; a null intent makes getComponent throw a
        // NullPointerException.
        Intent next = shadowOf(from).getNextStartedActivity();
        Activity shown = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().visible().get();
        Screens.idle(1);
        return shown;
    }

    /**
     * Native graphics makes views draw real pixels and get real sizes, which the bitmap comparison
     * and the box-height checks rely on.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void scannedQrCodeFillsInThePump() throws Exception {
        Screens.selectMarket("en-US");
        signUpWithGooglePay();
        // by Motorist Sloterdijk, the only payment station within 300 m: its pump screen shows its site id
        Application app = at(52.3889, 4.8383, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
        Activity current = Robolectric.buildActivity(MpFillUpSafetyMessageActivity.class).setup().visible().get();
        current.findViewById(R.id.continue_button).performClick();
        Screens.idle(1);
        current = Robolectric.buildActivity(com.telnono.motoristphoenix.ui.mobilepayment.checkin.view.MpSearchStationActivity.class,
                shadowOf(current).getNextStartedActivity()).setup().visible().get();
        Screens.idle(2);
        // Whatever class this intent names is built; the site id check below shows it is that
        // station's pump screen.
        Intent next = shadowOf(current).getNextStartedActivity();
        Activity pump = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().visible().get();
        assertTrue(Screens.texts(pump), Screens.texts(pump).contains("0004"));
        ((android.widget.EditText) pump.findViewById(R.id.dummy_view)).setText("3");
        assertInputHidden(pump);
        // the typed pump number shows whole in its box
        Screens.idle(0.5);
        // The path runs from the pump row layout to its first child holding the boxes, then to the
        // first box, then to that box's text view.
        android.widget.TextView pumpDigit = ((android.view.ViewGroup) ((android.view.ViewGroup) pump.findViewById(R.id.mpp_pump_id_layout)).getChildAt(0)).getChildAt(0).findViewById(R.id.mp_box_text_item);
        // Example: a text view 30 px high for a 38 px line height would clip the digit and fail.
        assertTrue(pumpDigit.getText() + ": " + pumpDigit.getHeight() + " px of " + pumpDigit.getLineHeight(), "3".contentEquals(pumpDigit.getText()) && pumpDigit.getHeight() >= pumpDigit.getLineHeight() && pumpDigit.getBottom() <= ((View) pumpDigit.getParent()).getHeight());
        // the United States checks in by QR (checkin_methods_enabled): the scan link shows and opens the scanner
        assertTrue(pump.findViewById(R.id.mpp_qr_button).isShown());
        pump.findViewById(R.id.mpp_qr_button).performClick();
        next = shadowOf(pump).getNextStartedActivity();
        assertEquals(MpFillUpScanQrCodeActivity.class.getName(), next.getComponent().getClassName());
        // The scanner screen stays alive; the QR frame is fed to it at the end, after the manual
        // path.
        MpFillUpScanQrCodeActivity scan = Robolectric.buildActivity(MpFillUpScanQrCodeActivity.class, next).setup().visible().get();
        Screens.idle(1);
        // the scanner's corner frame lies over the camera picture
        android.graphics.Rect frame = new android.graphics.Rect(), picture = new android.graphics.Rect();
        // The non-short-circuit & runs both calls, so both rectangles are filled for the message
        // even when the first view is not visible.
        boolean shown = scan.findViewById(R.id.corners_layout).getGlobalVisibleRect(frame) & scan.findViewById(R.id.camera_frame_layout).getGlobalVisibleRect(picture);
        assertTrue("frame " + frame + " over the picture " + picture, shown && picture.contains(frame));
        // the code typed in by hand instead, 0004 # 12: a finger on "Enter the pump number" opens it; each box shows its whole digit
        Screens.touch(Screens.find(scan.getWindow().getDecorView(), "Enter the pump number"));
        Screens.idle(0.5);
        next = shadowOf(scan).getNextStartedActivity();
        assertEquals(MpFillUpEnterCodeManuallyActivity.class.getName(), next == null ? "nothing opened" : next.getComponent().getClassName());
        Activity manual = Robolectric.buildActivity(MpFillUpEnterCodeManuallyActivity.class, next).setup().visible().get();
        // Each prefix is set in turn, one digit longer each time, as typing would do it; the final
        // 000412 is expected to split into site 0004 and pump 12.
        for (String typed : new String[]{"0", "00", "000", "0004", "00041", "000412"}) {
            ((android.widget.EditText) manual.findViewById(R.id.dummy_view)).setText(typed);
        }
        Screens.idle(0.5);
        StringBuilder digits = new StringBuilder();
        // The site row comes first, then the pump row, so the texts read 0004 then 12 and join to
        // 000412; boxes left empty add nothing.
        for (int row : new int[]{R.id.mpp_site_id_layout, R.id.mpp_pump_id_layout}) {
            android.view.ViewGroup boxes = (android.view.ViewGroup) ((android.view.ViewGroup) manual.findViewById(row)).getChildAt(0);
            for (int i = 0; i < boxes.getChildCount(); i++) {
                android.widget.TextView digit = boxes.getChildAt(i).findViewById(R.id.mp_box_text_item);
                digits.append(digit.getText());
                assertTrue(digit.getText() + ": " + digit.getHeight() + " px of " + digit.getLineHeight(), digit.getHeight() >= digit.getLineHeight() && digit.getBottom() <= boxes.getChildAt(i).getHeight());
            }
        }
        assertEquals("000412", digits.toString());
        assertInputHidden(manual);
        manual.findViewById(R.id.mpp_confirm_button).performClick();
        Screens.idle(0.5);
        assertEquals(com.telnono.motoristphoenix.ui.mobilepayment.transactions.MpTransactionConfirmActivity.class.getName(),
                shadowOf(manual).getNextStartedActivity().getComponent().getClassName());

        // the camera shows a frame holding the pump's code: station 0004, pump 3
        Screens.showQrCode(scan.getWindow().getDecorView(), "0004#3");
        // Running the main looper for a second lets the scanner handle the frame before its
        // started intent is read.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        next = shadowOf(scan).getNextStartedActivity();
        assertEquals(com.telnono.motoristphoenix.ui.mobilepayment.transactions.MpTransactionConfirmActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3", next.getStringExtra("pump_id"));
    }

    /** The hidden input that takes the keyboard's typing has the focus and draws nothing: the screen looks the same without it. */
    private static void assertInputHidden(Activity screen) {
        View input = screen.findViewById(R.id.dummy_view);
        // Focus is read before the visibility changes, since hiding a focused view can take its
        // focus away.
        boolean focused = input.isFocused();
        android.graphics.Bitmap shown = drawn(screen);
        input.setVisibility(View.INVISIBLE);
        // sameAs compares every pixel, so any pixel the input draws makes it false.
        boolean same = shown.sameAs(drawn(screen));
        // Visibility is restored so the screen is left as it was for the steps that follow.
        input.setVisibility(View.VISIBLE);
        assertTrue("focused: " + focused + ", draws nothing: " + same, focused && same);
    }

    private static android.graphics.Bitmap drawn(Activity screen) {
        // A fixed 480 by 800 ARGB_8888 canvas: anything drawn beyond it is cut off, so only that
        // area is compared.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(480, 800, android.graphics.Bitmap.Config.ARGB_8888);
        screen.getWindow().getDecorView().draw(new android.graphics.Canvas(bitmap));
        return bitmap;
    }

    private static void act(Activity screen, String pump) throws Exception {
        // Dispatch is on the simple class name; any other screen falls through with nothing done.
        String name = screen.getClass().getSimpleName();
        if (name.equals("MpFillUpSafetyMessageActivity")) {
            screen.findViewById(R.id.continue_button).performClick();
        } else if (name.equals("MpFillUpEnterPumpActivity")) {
            ((android.widget.EditText) screen.findViewById(R.id.dummy_view)).setText(pump);
            Screens.idle(0.3);
            screen.findViewById(R.id.mpp_confirm_button).performClick();
        } else if (name.equals("MpTransactionConfirmActivity")) {
            assertTrue(Screens.texts(screen), Screens.texts(screen).contains("The most you will pay: $40"));
            // The first choice switches the method; the shown label is then expected to name the
            // new one.
            choose(screen, "PayPal");
            assertTrue(Screens.texts(screen), Screens.texts(screen).contains("pay with PayPal"));
            // Opening the chooser a second time checks that the chosen method keeps its check
            // mark.
            Activity chooser = choose(screen, "PayPal");
            assertEquals(View.VISIBLE, ((View) Screens.find(chooser.getWindow().getDecorView(), "PayPal").getParent()).findViewById(R.id.mp_payment_method_check).getVisibility());
            screen.findViewById(R.id.mp_confirm_button).performClick();
        }
    }

    /** Opens the method chooser from "Check and pay" by a tap on the method's name, taps the method and hands the result back. */
    private static Activity choose(Activity confirm, String method) throws Exception {
        // The method's current name, read from payment_method_value, is the text tapped to open
        // the chooser.
        Screens.clickText(confirm, ((android.widget.TextView) confirm.findViewById(R.id.payment_method_value)).getText().toString());
        Intent open = shadowOf(confirm).getNextStartedActivity();
        Activity chooser = Robolectric.buildActivity(MpPaymentMethodsChooserActivity.class, open).setup().visible().get();
        Screens.idle(1.5);
        Screens.clickText(chooser, method);
        Screens.idle(1);
        // The chooser's result code is handed back with no data, so only the code reaches the
        // confirm screen.
        shadowOf(confirm).receiveResult(open, shadowOf(chooser).getResultCode(), null);
        Screens.idle(0.5);
        return chooser;
    }

    private static void clickDialogText(String text) {
        // Only the most recent dialog is looked at, and it must be showing.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue("no dialog", dialog != null && dialog.isShowing());
        android.view.View found = find(dialog.getWindow().getDecorView(), text);
        assertTrue("no '" + text + "' in the dialog", found != null);
        found.performClick();
    }

    private static android.view.View find(android.view.View view, String text) {
        // Matches the whole text exactly, case included, and returns the first match found
        // depth-first in child order; EditTexts match too, since they are TextViews.
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.view.View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void signUpWithGooglePay() throws Exception {
        signUp("fill");
        AtomicReference<Boolean> linked = new AtomicReference<>();
        // The first request passes a null first argument and method id 5. Only success sets the
        // flag to true, so a failure sets false and the wait below runs out.
        MppWalletManager.getWalletService().requestPaymentMethod(null, 5, new ResponseCallback() {
            @Override
            public void onSuccess(Object data) {
                linked.set(true);
            }

            @Override
            public void onFailure(ServiceError error) {
                linked.set(false);
            }
        });
        assertTrue(Screens.idleUntil(() -> Boolean.TRUE.equals(linked.get()), 10));
        // The same reference is reused: it holds TRUE after the first step, so success here is
        // marked by setting it back to null.
        MppWalletManager.getWalletService().requestPaymentMethod("paypal-nonce", PaymentMethod.PAYPAL.getId(), new ResponseCallback() {
            @Override
            public void onSuccess(Object data) {
                linked.set(null);
            }
        });
        assertTrue(Screens.idleUntil(() -> linked.get() == null, 10));
        // the payments main screen selects the account's default method for the fill-up
        MobilePaymentSession.getInstance().setPaymentMethods(java.util.Arrays.asList(PaymentMethod.CHASE, PaymentMethod.PAYPAL), null);
        MobilePaymentSession.getInstance().setSelectedPaymentMethod(com.telnono.motoristphoenix.ui.mobilepayment.common.PaymentMethod.CHASE);
    }

    /** A new wallet account (PIN 2468) at the stand-in, its session and user kept as the sign-in keeps them. */
    static MppWalletUser signUp(String prefix) throws Exception {
        // PIN 2468 is set in the user and passed again to registerUser; the password is the same
        // Secret123! the other tests use.
        MppWalletUser user = new MppWalletUser(prefix + System.nanoTime() + "@example.com", "Sam", "Driver", "Secret123!", "2468", null, false);
        MppQuestionAnswer answer = new MppQuestionAnswer(2, "Houston");
        AtomicReference<String> token = new AtomicReference<>();
        // Only onSuccess is overridden; on failure the token stays null and the wait fails.
        MppWalletManager.getWalletService().registerUser(user, "2468", new MppQuestionAnswer[]{answer}, new ResponseCallback<String>() {
            @Override
            public void onSuccess(String data) {
                token.set(data);
            }
        });
        assertTrue(Screens.idleUntil(() -> token.get() != null, 10));
        // The token and user go into the session singleton, so later wallet calls and screens run
        // as this user.
        MobilePaymentSession.getInstance().setSessionToken(token.get());
        MobilePaymentSession.getInstance().setWalletUser(user);
        return user;
    }

    /** The device at Motorist Amsterdam Centrum, these permissions allowed. */
    static Application atTheStation(String... permissions) {
        return at(52.3779, 4.9009, permissions);
    }

    /** The device at this position, these permissions allowed. */
    static Application at(double latitude, double longitude, String... permissions) {
        // Permissions granted on the application's shadow apply to every activity built
        // afterwards.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(permissions);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        // The time is set to now, so the simulated fix carries a current timestamp.
        here.setTime(System.currentTimeMillis());
        // The GPS provider is enabled before the location is simulated, so the fix is reported by
        // an enabled provider.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).simulateLocation(here);
        return app;
    }
}
