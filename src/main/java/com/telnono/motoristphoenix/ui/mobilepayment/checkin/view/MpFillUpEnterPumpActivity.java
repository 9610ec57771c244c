/*
 * Lets the user enter a pump number. A hidden `EditText` turns typed or deleted characters into
 * key presses on the pump-id view, and an underline blinks while that view is empty. On confirm,
 * the formatted pump id is either handed back to the caller as an activity result or passed to the
 * presenter. The presenter then calls back through `showTransactionConfirm` or
 * `showSampusTransactionConfirm`. A QR link is shown in QR check-in mode. A pump number returned
 * from another screen under request code 2394 refills the pump-id view.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.checkin.view;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.text.Html;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.telnono.motoristphoenix.MotoristApplication;
import com.telnono.motoristphoenix.MotoristConfig;
import com.telnono.motoristphoenix.business.mpp.MppBusiness;
import com.telnono.motoristphoenix.ui.mobilepayment.MpSecurityCheckBaseActionBarActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.authentication.adapters.KeyboardEnum;
import com.telnono.motoristphoenix.ui.mobilepayment.authentication.adapters.KeyboardInputListener;
import com.telnono.motoristphoenix.ui.mobilepayment.checkin.viewholder.MpFillUpEnterPumpViewHolder;
import com.telnono.motoristphoenix.ui.mobilepayment.common.PaymentValue;
import com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo.MpFillUpEnterCodeManuallyActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo.MpFillUpScanQrCodeActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.helpcenter.MpHelpCenterActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.transactions.MpSampusTransactionConfirmActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.transactions.MpTransactionConfirmActivity;
import config.AppConfig;
import com.cynovia.common.T;
import com.cynovia.common.model.ralvetor.Station;
import com.cynovia.common.ui.common.LoginView;
import com.cynovia.common.ui.common.TextChangeListener;
import com.cynovia.common.util.adobeanalytics.AdobeAnalyticsHelper;
import com.cynovia.common.util.adobeanalytics.AdobeAnalyticsState;
import com.cynovia.common.util.adobeanalytics.AdobeCustomContextKey;
import com.cynovia.common.util.adobeanalytics.AdobeCustomContextValue;
import com.cynovia.common.util.ConnectivityViews;
import com.cynovia.common.util.DialogBuilder;
import util.StringUtils;
import com.cynovia.common.util.TextStyles;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

public class MpFillUpEnterPumpActivity extends MpSecurityCheckBaseActionBarActivity implements View.OnClickListener,
        KeyboardInputListener.OnKeyPressedListener, MpFillUpEnterPumpView {

    private MpFillUpEnterPumpPresenter presenter;
    private MpFillUpEnterPumpViewHolder views;
    private KeyboardInputListener keyboardAdapter;

    private PaymentValue paymentValue;

    /**
     * Read from the intent. It is used for the site id, the analytics station name and both
     * confirm screens.
     */
    private Station station;
    private boolean showCode;
    /**
     * When true, confirm returns the pump id as a result, as request codes 1012 and 2394 also do,
     * instead of going through the presenter.
     */
    private boolean expectResult;
    private int requestCode;

    View blinkingLine;

    private ValueAnimator blinkAnimator;

    private EditText dummyInput;
    private MGTextView qrButton;
    /**
     * Pump id replayed into the view on the first text change. Defaults to empty, so nothing is
     * replayed when the caller gave no id.
     */
    private String initialPumpId = "";

    /**
     * Stays null until the text listener first runs. That null is what tells the listener to
     * replay `initialPumpId` rather than read the typed text.
     */
    private String lastText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mp_enter_pump_code;
    }

    /**
     * The storePumpNumberForAnalytics argument is passed through; expectResult
     * is always false and no pump id is preset.
     */
    public static void start(Activity currentActivity, PaymentValue paymentValue, Station station, boolean showCode, int requestCode,
                             boolean storePumpNumberForAnalytics, String comingFrom) {
        startExpectingResult(currentActivity, paymentValue, station, showCode, requestCode, storePumpNumberForAnalytics, comingFrom, false, null);
    }

    public static void startExpectingResult(Activity currentActivity, PaymentValue paymentValue, Station station, boolean showCode,
                                            int requestCode, boolean storePumpNumberForAnalytics, String comingFrom, boolean expectResult, String pumpId) {
        Intent intent = new Intent(currentActivity, MpFillUpEnterPumpActivity.class);
        intent.putExtra("selected_amount", paymentValue);
        intent.putExtra("selected_station", station);
        intent.putExtra("show_code_key", showCode);
        intent.putExtra("expect_result", expectResult);
        intent.putExtra("request_code", requestCode);
        intent.putExtra("pump_id", pumpId);
        intent.putExtra("pump_number_analytics", storePumpNumberForAnalytics);
        intent.putExtra("coming_from_analytics", comingFrom);
        currentActivity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);

        views = new MpFillUpEnterPumpViewHolder(this);
        presenter = new MpFillUpEnterPumpPresenter(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            paymentValue = (PaymentValue) bundle.get("selected_amount");
            station = (Station) bundle.getParcelable("selected_station");
            showCode = bundle.getBoolean("show_code_key", false);
            // With no request code in the intent this is -1, which never matches 1012 or 2394 in
            // `onClick`.
            requestCode = bundle.getInt("request_code", -1);
            expectResult = bundle.getBoolean("expect_result", false);
            initialPumpId = bundle.getString("pump_id") == null ? "" : bundle.getString("pump_id");
        }
        setScreenTitles(T.paymentsCheckInStationAndPumpSelection.titleEnterPumpNumber,
                T.paymentsCheckInStationAndPumpSelection.subtitleEnterPumpNumber);

        blinkingLine = findViewById(R.id.line_below_pump_code_blinking);
        dummyInput = (EditText) findViewById(R.id.dummy_view);
        qrButton = (MGTextView) findViewById(R.id.mpp_qr_button);

        qrButton.setOnClickListener(this);
        secondaryButton.setImageResource(R.drawable.help_info_icon);
        secondaryButton.setOnClickListener(this);
        secondaryButton.setVisibility(View.VISIBLE);

        views.confirmButton.setOnClickListener(this);
        views.confirmButton.setText(T.paymentsCheckInStationAndPumpSelection.buttonConfirmPumpNumber);
        views.enterCodeText.setText(T.paymentsEnterCode.textEnterCode);
        //QR Code link.
        qrButton.setText(Html.fromHtml(StringUtils.format("<u>%s</u>",
                T.paymentsCheckInStationAndPumpSelection.scanQR)));
        views.infoText.setVisibility(View.GONE);

        // The length limit comes from configuration. The two-character limit in `onKeyPressed`
        // applies on top of it, and only in QR check-in mode.
        int maxPumpIdLength = MotoristConfig.getConfig().getMobilePayments().getPumpIdLength();
        views.pumpIdView.setMaxLength(maxPumpIdLength);

        views.pumpIdView.setOnClickListener(this);

        // Without `showCode`, the site id is hidden and the pump-id view cannot be edited
        // directly.
        if (showCode) {
            views.siteIdText.setText(station.getDoubleSiteId());
        } else {
            views.siteIdText.setVisibility(View.GONE);
            views.pumpIdView.setEditable(false);
        }

        // Animates the underline's alpha from 0 to 1 over 500 ms, then back, forever. One full
        // fade-out-and-in cycle therefore takes 1 second. It runs while the pump id is empty and
        // is cancelled once a key is added.
        blinkAnimator = ValueAnimator.ofFloat(0f, 1f);
        blinkAnimator.setDuration(500);
        blinkAnimator.setInterpolator(new LinearInterpolator());
        blinkAnimator.setRepeatCount(ValueAnimator.INFINITE);
        blinkAnimator.setRepeatMode(ValueAnimator.REVERSE);
        blinkAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                blinkingLine.setAlpha(value);
            }
        });

        presenter.init();

        // Replays the initial pump id on the first change, afterwards forwards typed or deleted characters
        dummyInput.addTextChangedListener(new TextChangeListener(new LoginView() {
            @Override
            public final void onTextChanged(CharSequence s) {
                // First call: replays each character of `initialPumpId` as a key and ignores `s`.
                // For example, "12" sends `KEY_1` then `KEY_2`, and `lastText` becomes "12".
                if (lastText == null) {
                    for (int i = 0; i < initialPumpId.length(); i++) {
                        onKeyPressed(KeyboardEnum.getKeyFromString(String.valueOf(initialPumpId.charAt(i))));
                    }
                    lastText = initialPumpId;
                } else {
                    // Only lengths are compared. A longer or equal text adds the key for its last
                    // character: "12" to "123" sends `KEY_3`. A shorter text sends one
                    // `KEY_CLEAR`. A character with no matching key, such as "D", also maps to
                    // `KEY_CLEAR` through `getKeyFromString`, so it removes a digit.
                    if (lastText.length() <= s.length()) {
                        onKeyPressed(KeyboardEnum.getKeyFromString(String.valueOf(s.charAt(s.length() - 1))));
                    } else {
                        onKeyPressed(KeyboardEnum.KEY_CLEAR);
                    }
                    lastText = s.toString();
                }
            }
        }));

        // The text is set after the listener is attached. If the listener reports this change, its
        // first call replays the initial pump id into the view.
        dummyInput.setText(presenter.formatPumpId(initialPumpId));
        dummyInput.setSelection(dummyInput.getText().length());

        blinkAnimator.start();
    }

    @Override
    public final void setupKeyboard() {
        // In QR check-in mode, the keyboard listener is built with the extra flag and the QR link
        // is made visible. Otherwise the link stays as laid out.
        if (AppConfig.getConfig().getMobilePayments().isQrCheckInMethod()) {
            keyboardAdapter = new KeyboardInputListener(this, true);
            qrButton.setVisibility(View.VISIBLE);
        } else {
            keyboardAdapter = new KeyboardInputListener(this);
        }
        keyboardAdapter.setOnKeyPressedListener(this);
    }

    @Override
    protected void resumeActivity() {
        super.resumeActivity();
        showNoInternetHeaderIfNoNetwork(findViewById(android.R.id.content));
    }

    @Override
    protected void pause() {
        super.pause();
        hideKeyboard(dummyInput);
    }

    @Override
    public final void showSampusTransactionConfirm(String pumpId) {
        MpSampusTransactionConfirmActivity.launch(this, station, pumpId);
    }

    @Override
    public final void showTransactionConfirm(String pumpId) {
        MpTransactionConfirmActivity.start(this, station, pumpId, paymentValue, "ConfirmPump", showCode);
    }

    @Override
    public final void trackScreen() {
        AdobeAnalyticsHelper.ContextDataMap hash = AdobeAnalyticsHelper.createContextDataMap();
        hash.addContextDataItem(AdobeCustomContextKey.cvp, AdobeCustomContextValue.Payments);
        hash.addContextDataItem(AdobeCustomContextKey.StationName, station.getName());
        AdobeAnalyticsState.PaymentsEnterPumpNumber.send(hash);
    }


    @Override
    public void onDisconnected() {
        super.onDisconnected();
        ConnectivityViews.showNoInternetHeader(findViewById(android.R.id.content));
    }

    @Override
    public void onConnected() {
        super.onConnected();
        ConnectivityViews.hideNoInternetHeader(findViewById(android.R.id.content));
    }

    @Override
    public final void onKeyPressed(KeyboardEnum key) {
        // `KEY_CLEAR` removes one key. Only when that leaves the view empty does it grey and
        // disable confirm, turn the underline red and restart the blink. Clearing an already empty
        // view does nothing.
        if (KeyboardEnum.KEY_CLEAR.equals(key)) {
            if (!views.pumpIdView.isEmpty()) {

                views.pumpIdView.removeLastKey();
                if (views.pumpIdView.isEmpty()) {
                    views.confirmButton.setEnabled(false);
                    TextStyles.setColor(views.confirmButton, R.color.medium_grey);
                    views.underlineView.setBackgroundResource(R.color.red);
                    blinkAnimator.start();
                }
            }
        } else if (!KeyboardEnum.KEY_EMPTY.equals(key)) {
            // In QR check-in mode, at most two characters are accepted. After "1" and "2",
            // pressing "3" shows the length dialog and the code stays "12".
            if ((views.pumpIdView.getCode().length() == 2) && AppConfig.getConfig().getMobilePayments().isQrCheckInMethod()) {
                GAEvent.ConfirmPumpNoExtraDigits.send();
                new DialogBuilder(this)
                        .setTitle(T.paymentsCheckInStationAndPumpSelection.pumpNumberLengthExceededTitle)
                        .setMessage(T.paymentsCheckInStationAndPumpSelection.pumpNumberLengthExceededSubtitle)
                        .setDismissText(T.paymentsCheckInStationAndPumpSelection.pumpNumberLengthExceededDismiss)
                        .show();
            } else {
                views.pumpIdView.addKey(key);
                // The "lights up" event is sent only on the change from disabled to enabled, that
                // is, for the first key after the view was empty.
                if (!views.confirmButton.isEnabled()) {
                    GAEvent.PSEnterPumpSelectPumpLightsUp.send();
                }
                views.confirmButton.setEnabled(true);
                TextStyles.setColor(views.confirmButton, R.color.dark_grey);
                views.underlineView.setBackgroundResource(R.color.lightest_grey);
                blinkAnimator.cancel();
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mpp_confirm_button:
                // The pump id is formatted by the presenter before it is returned, stored or
                // confirmed.
                final String pumpId = presenter.formatPumpId(views.pumpIdView.getCode());
                // Here the screen only collects a number: the caller receives it under the
                // "pump_number" extra and this screen finishes.
                if (requestCode == 1012 || requestCode == 2394 || expectResult) {
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("pump_number", pumpId);
                    setResult(Activity.RESULT_OK, returnIntent);
                    finish();
                } else {
                    // When the intent asked for it, the pump id is written synchronously to the
                    // "payments" preferences under "pumpNumber" before the presenter confirms it.
                    if (getIntent().getExtras().getBoolean("pump_number_analytics")) {
                        SharedPreferences preferences = MotoristApplication.getInstance().getSharedPreferences("payments", Context.MODE_PRIVATE);
                        preferences.edit().putString("pumpNumber", pumpId).commit();
                    }
                    presenter.confirmPump(pumpId, paymentValue);
                    hideKeyboard(dummyInput);
                }
                hideKeyboard(dummyInput);
                break;
            case R.id.secondaryButton:
                GAEvent.EnterCodeFillUpGoClickHelpCenter.send();
                MpHelpCenterActivity.startHelpCenter(this);
                break;
            case R.id.mpp_pump_id_layout:
                // Tapping the pump-id area forces the soft keyboard open on the hidden input,
                // whose changes then feed `onKeyPressed`.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(dummyInput, InputMethodManager.SHOW_FORCED);
                break;

            case R.id.mpp_qr_button:
                GAEvent.ConfirmPumpQRClicked.send();
                // Without camera permission, the user goes straight to manual code entry with the
                // selected payment value. The permission is not requested from here.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    GAEvent.ScanQRFillUpGoScanQrGoManual.send("ScanQRBanner");
                    MpFillUpEnterCodeManuallyActivity.start(this, MppBusiness.getSelectedPaymentValue());
                } else {
                    MpFillUpScanQrCodeActivity.start(this);
                }
                hideKeyboard(dummyInput);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // A pump number returned under 2394 replaces the current code character by character.
            // `paymentValue` is taken from "fuelling_value" only if this screen had none. Confirm
            // is enabled only when a pump number came back.
            if (requestCode == 2394) {
                views.pumpIdView.clear();
                final String pumpId = data.getStringExtra("pump_number");
                if (paymentValue == null) {
                    paymentValue = (PaymentValue) data.getExtras().get("fuelling_value");
                }
                if (pumpId != null) {
                    for (int i = 0; i < pumpId.length(); i++) {
                        final String pin = String.valueOf(pumpId.charAt(i));
                        KeyboardEnum key = KeyboardEnum.getKeyFromString(pin);
                        views.pumpIdView.addKey(key);
                    }
                    views.confirmButton.setEnabled(true);
                }
            }
        } else {
            // A cancelled result keeps this screen open only for request 201 or result code 38423.
            // Any other non-OK result finishes it.
            if (requestCode == 201 || resultCode == 38423) {
                return;
            }
            finish();
        }
    }
}
