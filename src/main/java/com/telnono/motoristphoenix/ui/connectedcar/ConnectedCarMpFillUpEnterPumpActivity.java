/*
 * Collects a pump number on an on-screen keypad, then either returns it to the caller or moves on
 * to the fuelling confirmation screen. One of two static starters fills the intent:
 * startWithPayment passes an amount and a station for the fill-up flow, and startForPumpId passes
 * a prefilled pump number and asks for a result. onCreateInternal reads those extras, builds pin
 * boxes sized from configuration and prefills them. onKeyPressed edits the boxes and toggles the
 * confirm button and the blinking underline, and onClick zero-pads the number and branches on the
 * stored request code. The showCode flag drives both the station code view and the analytics
 * screen label.
 */
package com.telnono.motoristphoenix.ui.connectedcar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.GridView;
import android.widget.TextView;

import com.telnono.motoristphoenix.MotoristConfig;
import com.telnono.motoristphoenix.business.mpp.MppBusiness;
import com.telnono.motoristphoenix.ui.connectedcar.adapter.ConnectedCarPinKeyboardAdapter;
import com.telnono.motoristphoenix.ui.mobilepayment.authentication.adapters.KeyboardEnum;
import com.telnono.motoristphoenix.ui.mobilepayment.authentication.adapters.KeyboardInputListener;
import com.telnono.motoristphoenix.ui.mobilepayment.checkin.view.MpSearchStationActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.common.PaymentValue;
import com.telnono.motoristphoenix.ui.mobilepayment.customviews.BoxLayout;
import com.telnono.motoristphoenix.utils.connectedcar.ConnectedCarUtils;
import com.cynovia.common.T;
import com.cynovia.common.model.ralvetor.Station;
import com.cynovia.common.util.TextStyles;
import com.cynovia.common.util.ViewUtils;
import com.cynovia.common.util.googleanalitics.AnalyticsHelper;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.common.util.googleanalitics.GALabel;
import com.cynovia.mgcommon.connectivity.ConnectivityChecker;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

/**
 * Activity that shows a view with pump id text box
 */
public class ConnectedCarMpFillUpEnterPumpActivity extends BaseConnectedCarActionBarActivity implements View.OnClickListener, KeyboardInputListener.OnKeyPressedListener {

    private GridView keyboardGridView;
    private TextView confirmButton;
    private BoxLayout pumpIdLayout;
    /**
     * Stays null until the keyboard grid has been laid out. It is created in the runAfterLayout
     * callback, which also registers this activity as the key listener, so key presses only arrive
     * after that callback has run.
     */
    private ConnectedCarPinKeyboardAdapter keyboardAdapter;
    private View lineBelowPumpCode;
    /**
     * Fades the blinking underline in and out without end. It is cancelled while the pump box
     * holds digits and restarted when the last digit is cleared.
     */
    private Animation blinkAnimation;
    private MGTextView stationCodeView;

    // Indicates if station code is present in this view
    private boolean showCode;
    private PaymentValue selectedAmount;
    private Station selectedStation;
    /**
     * Empty when the screen is started through startWithPayment, which sets no pump extra. onClick
     * replaces it with the zero-padded entry before it is returned or passed on.
     */
    private String pumpId;
    /**
     * Only the value 1111, set by startForPumpId, makes onClick return a result. Any other value
     * leads to the confirmation screen instead: the extra's default of -1, or 0 when the intent
     * has no extras at all.
     */
    private int requestCode;

    /**
     * Starts this activity from fill up and go flow
     *
     * @param currentActivity   the activity that is currently open
     * @param paymentValue      the selected payment amount
     * @param stationToShow     Station to be shown
     * @param showMultipleCodes true whenever multiple stations has the open code
     */
    public static void startWithPayment(Activity currentActivity, PaymentValue paymentValue, Station stationToShow, boolean showMultipleCodes) {
        // No pump id or request code is added here, so the new screen starts with empty boxes and
        // takes the confirmation path in onClick.
        Intent intent = new Intent(currentActivity, ConnectedCarMpFillUpEnterPumpActivity.class);
        intent.putExtra("selected_amount", paymentValue);
        intent.putExtra("selected_station", stationToShow);
        intent.putExtra("show_code_key", showMultipleCodes);
        currentActivity.startActivity(intent);
    }

    /**
     * Starts this class from other flows, expects a result
     *
     * @param currentActivity the current activity
     * @param pumpIdLabel     the pump id
     * @param showPumpCode    true if the station code has to be shown
     * @param requestCode     not used, the result is always requested with code 1111
     * @param stationToShow   Station to be shown
     */
    public static void startForPumpId(Activity currentActivity, String pumpIdLabel, boolean showPumpCode, int requestCode, Station stationToShow) {
        Intent intent = new Intent(currentActivity, ConnectedCarMpFillUpEnterPumpActivity.class);
        intent.putExtra("pump_id_key", pumpIdLabel);
        intent.putExtra("show_code_key", showPumpCode);
        // The same value goes into the extra and into startActivityForResult. The screen reads the
        // extra to decide that it must hand the pump id back with setResult.
        intent.putExtra("request_code", 1111);
        intent.putExtra("selected_station", stationToShow);
        currentActivity.startActivityForResult(intent, 1111);
    }


    @Override
    protected final int getLayoutResId() {
        return R.layout.activity_connectedcar_pump_id;
    }


    @Override
    protected void onCreateInternal(Bundle state) {
        //Google analytics
        AnalyticsHelper.startScreenTiming("PumpNumberEntry", "ConnectedCar",
                GALabel.PathAndVehicle.format(getScreenLabel(), ConnectedCarUtils.getVehicleMake()));
        vehicleMonitoringEnabled = true;
        super.onCreateInternal(state);
        setScreenTitle(T.paymentsCheckInStationAndPumpSelection.titleEnterPumpNumber, T.paymentsCheckInStationAndPumpSelection.subtitleEnterPumpNumber);
        titleView.setVisibility(View.VISIBLE);
        subtitleView.setVisibility(View.VISIBLE);

        //Retrieve the received params
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            selectedAmount = (PaymentValue) extras.get("selected_amount");
            selectedStation = extras.getParcelable("selected_station");
            showCode = extras.getBoolean("show_code_key", false);
            pumpId = extras.getString("pump_id_key", "");
            requestCode = extras.getInt("request_code", -1);
            setCurrentStation(selectedStation);
        }

        confirmButton = (TextView) findViewById(R.id.confirm_button);
        keyboardGridView = (GridView) findViewById(R.id.keyboard_gridview);
        pumpIdLayout = (BoxLayout) findViewById(R.id.mpp_pump_id_layout);
        lineBelowPumpCode = findViewById(R.id.line_below_pump_code);
        stationCodeView = (MGTextView) findViewById(R.id.mpp_station_code);

        confirmButton.setOnClickListener(this);
        confirmButton.setText(T.paymentsEnterCode.buttonConfirmPump);

        // button inactive by default
        confirmButton.setEnabled(false);
        TextStyles.setTextColor(confirmButton, R.color.inactive_light_grey);
        confirmButton.setBackgroundResource(R.color.very_pale_grey);

        // The listener has an empty body, so filling every box triggers nothing; the user still
        // has to press confirm.
        pumpIdLayout.setOnPinCompleteListener(new BoxLayout.OnPinCompleteListener() {
            @Override
            public final void onPinComplete() {
                // do nothing
            }
        });

        ViewUtils.runAfterLayout(keyboardGridView, new Runnable() {
            @Override
            public void run() {
                //Keyboard listeners
                keyboardAdapter = new ConnectedCarPinKeyboardAdapter(ConnectedCarMpFillUpEnterPumpActivity.this);
                keyboardGridView.setAdapter(keyboardAdapter);
                keyboardAdapter.setOnKeyPressedListener(ConnectedCarMpFillUpEnterPumpActivity.this);
            }
        });

        // config layout if it is given from origin screen or just typed
        int pumpIdSize = MotoristConfig.getConfig().getMobilePayments().getPumpIdLength();
        // The box count equals the configured pump id length, which is the same length padPumpId
        // pads to.
        pumpIdLayout.setBoxCount(pumpIdSize);

        // With showCode, the station's double site id is shown above the boxes. Without it, the
        // code view is removed and the box layout is told not to show all boxes.
        if (showCode) {
            stationCodeView.setVisibility(View.VISIBLE);
            // A station extra must be present whenever show_code_key is true, because
            // getDoubleSiteId is called on it directly.
            stationCodeView.setText(selectedStation.getDoubleSiteId());
            GAEvent.CCMultipleStationsPumpScreenMultipleStationsPumpScreen.send(ConnectedCarUtils.getVehicleMake());
        } else {
            stationCodeView.setVisibility(View.GONE);
            pumpIdLayout.setShowAllBoxes(false);
        }
        // A prefilled id is added to the boxes one character at a time. For example, "12" adds the
        // key for "1" and then the key for "2". The confirm button is then enabled just as if the
        // user had typed the digits.
        if (pumpId != null && !pumpId.isEmpty()) {
            for (int x = 0; x < pumpId.length(); x++) {
                String numericKey = String.valueOf(pumpId.charAt(x));
                pumpIdLayout.addKey(KeyboardEnum.getKeyFromString(numericKey));
            }
            confirmButton.setEnabled(true);
            confirmButton.setBackgroundResource(R.color.yellow);
            TextStyles.setTextColor(confirmButton, R.color.dark_grey);
        }
        // The alpha goes from fully opaque to transparent in 500 ms and then reverses, so one full
        // blink, out and back, takes one second.
        blinkAnimation = new AlphaAnimation(1, 0);
        blinkAnimation.setDuration(500);
        blinkAnimation.setInterpolator(new LinearInterpolator());
        blinkAnimation.setRepeatCount(Animation.INFINITE);
        blinkAnimation.setRepeatMode(Animation.REVERSE);
        findViewById(R.id.line_below_pump_code_blinking).startAnimation(blinkAnimation);

        GAEvent.CCShowPumpNumberInput.send(ConnectedCarUtils.getVehicleMake());
    }

    @Override
    protected void pause() {
        super.pause();
    }

    @Override
    public final void onKeyPressed(KeyboardEnum key) {
        // Clear removes one digit. If that leaves the box empty, the screen returns to its initial
        // look: confirm disabled and grey, the solid line red, and the blinking line visible again
        // with its animation restarted. Clearing an already empty box does nothing.
        if (KeyboardEnum.KEY_CLEAR.equals(key)) {
            if (!pumpIdLayout.isEmpty()) {
                pumpIdLayout.deleteLast();
                if (pumpIdLayout.isEmpty()) {
                    confirmButton.setEnabled(false);
                    TextStyles.setTextColor(confirmButton, R.color.inactive_light_grey);
                    confirmButton.setBackgroundResource(R.color.very_pale_grey);
                    lineBelowPumpCode.setBackgroundResource(R.color.red);
                    blinkAnimation.start();
                    findViewById(R.id.line_below_pump_code_blinking).setVisibility(View.VISIBLE);
                    findViewById(R.id.line_below_pump_code_blinking).setAlpha(1f);
                    findViewById(R.id.line_below_pump_code).setVisibility(View.GONE);

                }
            }
        } else if (!KeyboardEnum.KEY_EMPTY.equals(key)) {
            pumpIdLayout.addKey(key);
            confirmButton.setEnabled(true);
            confirmButton.setBackgroundResource(R.color.yellow);
            TextStyles.setTextColor(confirmButton, R.color.dark_grey);
            lineBelowPumpCode.setBackgroundResource(R.color.lightest_grey);
            blinkAnimation.cancel();
            findViewById(R.id.line_below_pump_code_blinking).setVisibility(View.GONE);
            findViewById(R.id.line_below_pump_code_blinking).setAlpha(0f);
            findViewById(R.id.line_below_pump_code).setVisibility(View.VISIBLE);

        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirm_button:
                // Padding happens before either branch, so both the returned result and the
                // confirmation screen get the full-length id. For example, "7" becomes "007" when
                // the configured length is 3.
                pumpId = padPumpId(pumpIdLayout.getEnteredText());
                // The entry timing is stopped and the confirmation timing started before the
                // connectivity check, so both also happen when the no-internet popup is shown
                // instead.
                AnalyticsHelper.stopScreenTiming("PumpNumberEntry", null);
                AnalyticsHelper.startScreenTiming("ConfirmationScreen", "ConnectedCar",
                        GALabel.PathAndVehicle.format(getScreenLabel(), ConnectedCarUtils.getVehicleMake()));
                // The result path does not check connectivity; it hands the padded id back under
                // pump_id_key and closes the screen.
                if (requestCode == 1111) {
                    // give result to previous activity
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("pump_id_key", pumpId);
                    setResult(Activity.RESULT_OK, returnIntent);
                    finish();
                } else if (ConnectivityChecker.isConnected()) {
                    // This local shadows the field. It holds the amount currently stored by
                    // MppBusiness, which is compared with the amount this screen was started with.
                    // A difference only sends an analytics event; the confirmation screen still
                    // receives the field's amount.
                    PaymentValue selectedAmount = MppBusiness.getSelectedPaymentValue();
                    if (selectedAmount != null && selectedAmount.getValue() != null) {
                        if (!selectedAmount.getValue().equals(this.selectedAmount.getValue())) {
                            GAEvent.ChangeSetAmountFillUpGoChangeSetAmount.send("ScanQR");
                        }
                    }

                    // go to confirmation screen
                    ConnectedCarMpConfirmationActivity.start(this, selectedStation, pumpId, this.selectedAmount);
                } else {
                    showPopup(ConnectedCarGenericPopupFragment.ConnectedCarPopupType.NO_INTERNET);
                }

                // Sent on every confirm press, whichever branch ran.
                GAEvent.CCPumpScreenPumpConfirmButton.send(getScreenLabel(), ConnectedCarUtils.getVehicleMake());
                break;
            default:
                break;
        }
    }

    @Override
    protected void resumeActivity() {
        super.resumeActivity();
        // On resume the secondary button is shown if the device is offline; it is not hidden here
        // when the connection is back.
        if (!ConnectivityChecker.isConnected()) {
            secondaryButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills with zeros pump id if it doesn't match with the configured length
     *
     * @param pumpId entered pump id
     * @return pump id with proper length
     */
    private String padPumpId(String pumpId) {
        // The configured length is read again on each loop pass. An id that is already that long
        // or longer is returned unchanged; for example, with length 3, "42" becomes "042" and
        // "1234" stays as it is.
        while (pumpId.length() < MotoristConfig.getConfig().getMobilePayments().getPumpIdLength()) {
            pumpId = "0" + pumpId;
        }
        return pumpId;
    }

    @Override
    protected final void openMobilePayment() {
        // Hands the user over to the mobile payment station search.
        MpSearchStationActivity.open(this);
    }

    @Override
    public final void goBack() {
        super.goBack();
        GAEvent.CCPumpScreenPumpBackButton.send(ConnectedCarUtils.getVehicleMake(), getScreenLabel());
    }

    private String getScreenLabel() {
        // Label used in analytics events and screen timing, chosen by whether the station code is
        // shown.
        return showCode ? "MultipleStation" : "SingleStation";
    }
}
