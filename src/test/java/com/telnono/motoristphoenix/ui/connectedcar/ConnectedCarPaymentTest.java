package com.telnono.motoristphoenix.ui.connectedcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.bosch.myspin.serversdk.MySpinServerSDK;
import com.cynovia.sitibv.motorist.R;
import com.telnono.motoristphoenix.business.mpp.MppBusiness;
import com.telnono.motoristphoenix.ui.mobilepayment.common.PaymentMethod;
import com.telnono.motoristphoenix.ui.mobilepayment.common.PaymentValue;
import com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo.common.MpFillUpEmptyParameter;
import com.telnono.motoristphoenix.ui.mobilepayment.utils.MobilePaymentSession;

import java.util.List;

import com.cynovia.common.ui.shellmap.LocatorRun;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import account.Screens;
import garage.GarageState;

/**
 * Job 3: paying from the car at the station the car stands at: station check, pump number,
 * confirmation, the pump is being authorised; the stand-in declines the payment and the car's
 * message screen shows the payment error.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectedCarPaymentTest {

    @Test
    public void aDeclinedPaymentEndsOnTheCarsErrorScreen() throws Exception {
        CarScreens.setUp(false);
        // bea's wallet holds the business card (her default, which the phone selects) and PayPal.
        CarScreens.logIn("bea.business@example.com", "Business1!");
        MobilePaymentSession.getInstance().setSelectedPaymentMethod(PaymentMethod.B2B);
        ConnectedCarMpFillUpEnterPumpActivity pump = CarScreens.next(rangeCheckAt(52.3779, 4.9009), ConnectedCarMpFillUpEnterPumpActivity.class);
        // The keypad shows its 12 keys at once, three a row (Clear under 3); its 3 is tapped.
        GridView keys = pump.findViewById(R.id.keyboard_gridview);
        assertEquals(12, keys.getChildCount());
        assertEquals(keys.getChildAt(2).getLeft(), keys.getChildAt(11).getLeft());
        keys.getChildAt(2).performClick();
        pump.findViewById(R.id.confirm_button).performClick();

        ConnectedCarMpConfirmationActivity confirmation = CarScreens.next(pump, ConnectedCarMpConfirmationActivity.class);
        assertTrue(Screens.texts(confirmation), Screens.texts(confirmation).contains("Motorist Amsterdam Centrum"));
        confirmation.findViewById(R.id.mp_confirm_button).performClick();

        // The car pays with PayPal, as its confirmation shows; PayPal asks for no PIN of its own here
        // (the car's PIN was given on connecting): the pump is authorised.
        ConnectedCarMpAuthorisingActivity authorising = CarScreens.next(confirmation, ConnectedCarMpAuthorisingActivity.class);
        assertTrue(Screens.texts(authorising), Screens.texts(authorising).contains("Authorising pump 03"));
        // Braintree's device data (its configuration comes from the stand-in), then the wallet call,
        // which the stand-in declines: the car's message screen tells of the payment error.
        ConnectedCarMessageActivity message = CarScreens.next(authorising, ConnectedCarMessageActivity.class);
        assertTrue(authorising.isFinishing());
        assertTrue(Screens.texts(message), Screens.texts(message).contains("Payment declined"));
        // The close shows its icon; a finger on it goes back to the car main screen.
        ImageView close = message.findViewById(R.id.close_icon);
        assertTrue(close.isShown() && close.getDrawable() != null);
        Screens.touch(close);
        CarScreens.next(message, ConnectedCarMpMainActivity.class);
        MySpinServerSDK.sharedInstance().setConnected(false);
    }

    @Test
    public void twoStationsInRangeTakeTheStationAndPumpOnTheKeypad() throws Exception {
        CarScreens.setUp(true);
        ConnectedCarMpFillUpEnterCodeManuallyActivity code = CarScreens.next(rangeCheckAt(52.088, 5.11), ConnectedCarMpFillUpEnterCodeManuallyActivity.class);
        // 0007 # 12 typed on the keypad shows in one row of equal boxes, "#" between station and pump.
        GridView keys = code.findViewById(R.id.keyboard_gridview);
        for (int key : new int[]{10, 10, 10, 6, 0, 1}) {
            keys.getChildAt(key).performClick();
        }
        View row = code.findViewById(R.id.linear_boxes);
        StringBuilder shown = new StringBuilder();
        Screens.collect(row, shown);
        assertEquals("0\n0\n0\n7\n#\n1\n2\n", shown.toString());
        assertEquals(row.getWidth() / 7, code.findViewById(R.id.mp_divider_view).getHeight());
        code.findViewById(R.id.confirm_button).performClick();
        ConnectedCarMpConfirmationActivity confirmation = CarScreens.next(code, ConnectedCarMpConfirmationActivity.class);
        assertTrue(Screens.texts(confirmation), Screens.texts(confirmation).contains("12\nFuelling value") && Screens.texts(confirmation).contains("Motorist Utrecht Centraal"));
        // A tap on a row's text opens its screen: the fuelling values (40 comes back), the pump keypad, the complete pump id.
        Screens.clickText(confirmation, "Up to $ 20");
        ConnectedCarFuellingValueActivity values = CarScreens.next(confirmation, ConnectedCarFuellingValueActivity.class);
        Screens.clickText(values, "40");
        GarageState.idleUntil(values::isFinishing);
        shadowOf(confirmation).receiveResult(values.getIntent(), shadowOf(values).getResultCode(), shadowOf(values).getResultIntent());
        assertTrue(Screens.texts(confirmation), Screens.texts(confirmation).contains("Up to $ 40"));
        Screens.clickText(confirmation, "12");
        CarScreens.next(confirmation, ConnectedCarMpFillUpEnterPumpActivity.class);
        Screens.clickText(confirmation, "Change station");
        CarScreens.next(confirmation, ConnectedCarMpFillUpEnterCodeManuallyActivity.class);
        MySpinServerSDK.sharedInstance().setConnected(false);
    }

    /** The wallet refusing the fleet id while the pump is authorised: the car's message screen tells of it. */
    @Test
    public void anInvalidFleetIdEndsOnTheCarsErrorScreen() throws Exception {
        CarScreens.setUp(false);
        MySpinServerSDK.sharedInstance().setConnected(true);
        ConnectedCarMpAuthorisingActivity authorising = Robolectric.buildActivity(ConnectedCarMpAuthorisingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ConnectedCarMpAuthorisingActivity.class).putExtra("pump_id", "03")).setup().get();
        authorising.onInvalidFleetId();
        Intent message = shadowOf(authorising).getNextStartedActivity();
        assertNotNull("no screen opened", message);
        assertEquals(9362, ((MpFillUpEmptyParameter) message.getSerializableExtra("mp_error_parameter")).getErrorCode());
        MySpinServerSDK.sharedInstance().setConnected(false);
    }

    /** The car's cancel hands its cancelling screen the fill-up's station and the time the fuelling started. */
    @Test
    public void cancellingGetsTheStationAndTheFuellingStart() {
        Activity fuelling = Robolectric.buildActivity(Activity.class).setup().get();
        ConnectedCarMpCancellingActivity.start(fuelling, "03", "NL-1001", "t-1", 1700000000000L);
        Intent cancelling = shadowOf(fuelling).getNextStartedActivity();
        assertEquals("NL-1001", cancelling.getStringExtra("site_id"));
        assertEquals(1700000000000L, cancelling.getLongExtra("cancellation_timer_id", 0));
    }

    /** The car connected at this position, the fuelling value chosen as its screen does: the station range check opens. */
    private static ConnectedCarMpStationInRangeCheckActivity rangeCheckAt(double latitude, double longitude) throws Exception {
        MySpinServerSDK.sharedInstance().setConnected(true);
        LocatorRun.placeDevice(latitude, longitude);
        MppBusiness.getFuellingAmounts(values -> MppBusiness.selectFuellingValue(((List<PaymentValue>) values).get(0), null));
        return Robolectric.buildActivity(ConnectedCarMpStationInRangeCheckActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ConnectedCarMpStationInRangeCheckActivity.class)).setup().get();
    }
}
