/*
 * Three tests drive the app's connected-car switching through the car SDK's shared instance. Each
 * one sets up the car screens, registers the connection handler on the application, builds the
 * home activity, flips the connection flag and then follows the activity that should open next.
 * The first test walks through the PIN screen, the payments main screen, the vehicle-moving screen
 * and back to home. The other two, with setUp(false), expect the Fill Up & Go set-up message, once
 * in the foreground and once after returning from the background.
 */
package com.telnono.motoristphoenix.ui.connectedcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.GridView;

import com.bosch.myspin.serversdk.MySpinServerSDK;
import com.bosch.myspin.serversdk.vehicledata.MySpinVehicleData;
import com.cynovia.sitibv.motorist.R;
import com.telnono.motoristphoenix.ui.home.HomeActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.customviews.BoxLayout;
import com.telnono.motoristphoenix.ui.mobilepayment.authentication.adapters.KeyboardEnum;
import com.telnono.motoristphoenix.utils.connectedcar.ConnectedCarConnectionHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import account.Screens;

/**
 * Job 1: a car connecting takes the app from the home screen to the car's PIN screen (a wrong PIN is
 * refused) and, with the payments PIN, to the connected-car home; the vehicle moving shows the vehicle-moving screen and
 * unplugging returns home.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectedCarConnectionTest {

    /**
     * One PIN activity is used for the offline taps, the wrong PIN and the correct PIN, so each
     * stage starts from the entry the step before left behind.
     */
    @Test
    public void connectingSwitchesToTheCarScreens() throws Exception {
        CarScreens.setUp(true);
        ConnectedCarConnectionHandler.register(RuntimeEnvironment.getApplication());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        MySpinServerSDK.sharedInstance().setConnected(true);
        ConnectedCarMpVerifyPinActivity pin = CarScreens.next(home, ConnectedCarMpVerifyPinActivity.class);
        // Offline, a PIN typed on the keypad is not checked; after the notice's Dismiss the keypad types again.
        network(false);
        GridView keys = pin.findViewById(R.id.keyboard_gridview);
        // Child 0 of the keypad grid is the key tapped here; the later check reads "1" after one
        // tap of it, so this key enters the digit 1.
        for (int i = 0; i < 4; i++) {
            keys.getChildAt(0).performClick();
        }
        // The 500 ms idle lets the offline notice appear before its Dismiss text is clicked.
        garage.GarageState.idle(500);
        Screens.clickText(pin, "Dismiss");
        // The network comes back before the next tap, so that tap is typed into the boxes; the
        // check expects just "1", which shows the four offline taps left no digits behind.
        network(true);
        keys.getChildAt(0).performClick();
        assertEquals("1", ((BoxLayout) pin.findViewById(R.id.mpp_pin_layout)).getEnteredText());
        // Clear empties the boxes, so the wrong PIN starts from nothing instead of following the
        // leftover 1.
        pin.onKeyPressed(KeyboardEnum.KEY_CLEAR);
        // A wrong PIN first: the wallet refuses it and the car says so.
        for (char digit : "1111".toCharArray()) {
            pin.onKeyPressed(KeyboardEnum.getKeyFromString(String.valueOf(digit)));
        }
        garage.GarageState.idleUntil(() -> Screens.texts(pin).contains("Incorrect PIN"));
        // No Clear comes before this loop, and the three-mark check below expects the first boxes
        // to hold only these digits, so the refused entry must already be empty.
        for (char digit : CarScreens.PIN.toCharArray()) {
            pin.onKeyPressed(KeyboardEnum.getKeyFromString(String.valueOf(digit)));
            // The check runs when a typed digit equals the PIN's third character; if that digit
            // also appears earlier in the PIN, the check runs at that earlier point too.
            if (digit == CarScreens.PIN.charAt(2)) {
                // Three digits typed: their boxes show a mark each, no digit.
                garage.GarageState.idle(100);
                // The PIN layout's first child holds the boxes, and each box's text is read from
                // its Layout, meaning the text as drawn, so masked digits show up as marks.
                android.view.ViewGroup boxes = (android.view.ViewGroup) ((android.view.ViewGroup) pin.findViewById(R.id.mpp_pin_layout)).getChildAt(0);
                StringBuilder shown = new StringBuilder();
                for (int i = 0; i < 3; i++) {
                    shown.append(((android.widget.TextView) boxes.getChildAt(i).findViewById(R.id.mp_box_text_item)).getLayout().getText());
                }
                // The expected string is three U+2022 bullets, one for each typed box.
                assertEquals("\u2022\u2022\u2022", shown.toString());
            }
        }
        // After the fourth correct digit, the payments main screen is expected to follow the PIN
        // screen.
        ConnectedCarMpMainActivity main = CarScreens.next(pin, ConnectedCarMpMainActivity.class);
        assertTrue(Screens.texts(main), Screens.texts(main).contains("Pay at the pump"));

        // Setting the moving flag while the main screen is showing should bring up the
        // vehicle-moving screen.
        MySpinServerSDK.sharedInstance().setVehicleData(MySpinServerSDK.VEHICLE_DATA_KEY_IS_MOVING, MySpinVehicleData.of("value", Boolean.TRUE));
        ConnectedCarVehicleMovingActivity moving = CarScreens.next(main, ConnectedCarVehicleMovingActivity.class);
        assertTrue(Screens.texts(moving), Screens.texts(moving).contains("Vehicle moving"));

        // Disconnecting must open home again and finish the moving screen.
        MySpinServerSDK.sharedInstance().setConnected(false);
        CarScreens.next(moving, HomeActivity.class);
        assertTrue(moving.isFinishing());
    }

    /** The device's connection goes or comes back, as the system tells the app. */
    private static void network(boolean on) {
        // Sets the shadow's active network to Wi-Fi, either connected or disconnected, and then
        // broadcasts CONNECTIVITY_ACTION. The broadcast is needed because changing the shadow
        // alone tells no receiver anything.
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(on ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, on ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Test
    public void withoutPaymentsAccountTheCarAsksToSetItUp() throws Exception {
        // With setUp(false), connecting leads to the set-up message screen and not to the PIN
        // screen.
        CarScreens.setUp(false);
        ConnectedCarConnectionHandler.register(RuntimeEnvironment.getApplication());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        MySpinServerSDK.sharedInstance().setConnected(true);
        ConnectedCarMessageActivity message = CarScreens.next(home, ConnectedCarMessageActivity.class);
        assertTrue(Screens.texts(message), Screens.texts(message).contains("Set up Fill Up & Go"));
        MySpinServerSDK.sharedInstance().setConnected(false);
    }

    @Test
    public void aCarConnectedWhileTheAppIsInTheBackgroundSwitchesOnReturn() throws Exception {
        CarScreens.setUp(false);
        ConnectedCarConnectionHandler.register(RuntimeEnvironment.getApplication());
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        // Pausing and stopping puts home in the background before the connection flag changes.
        home.pause().stop();

        // The car connects while no screen of the app is in front.
        MySpinServerSDK.sharedInstance().setConnected(true);
        // A short idle lets the connection change be handled while no activity is resumed.
        garage.GarageState.idle(100);
        // Restart and then resume bring home back, and the message screen is expected only after
        // this return.
        home.restart().resume();
        ConnectedCarMessageActivity message = CarScreens.next(home.get(), ConnectedCarMessageActivity.class);
        assertTrue(Screens.texts(message), Screens.texts(message).contains("Set up Fill Up & Go"));
        MySpinServerSDK.sharedInstance().setConnected(false);
    }
}
