/*
 * Runs the confirm-and-pay step of a mobile fuel payment. It shows the chosen station, pump,
 * fuelling amount and payment method, and lets the user edit each one by opening another screen.
 * When the user confirms, it sends the payment down one of several authorisation paths. The values
 * arrive as intent extras from start() and live in fields (station, pumpId, paymentValue,
 * paymentMethod, maskedWallet); onActivityResult updates them, dispatching on request code. The
 * ANDROID method first needs a masked wallet from the Google Play services Wallet API. B2B may
 * first go through odometer or fleet-ID entry, and other methods may need a PIN check, before the
 * authorising screen opens. Analytics events along the way record which values the user changed.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.transactions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wallet.MaskedWallet;
import com.google.android.gms.wallet.MaskedWalletRequest;
import com.google.android.gms.wallet.Wallet;
import com.telnono.motoristphoenix.MotoristApplication;
import com.telnono.motoristphoenix.business.mpp.MppBusiness;
import com.telnono.motoristphoenix.business.mpp.MppDateFormatter;
import com.telnono.motoristphoenix.business.mpp.MppPaymentBusiness;
import com.telnono.motoristphoenix.business.mpp.wallet.MppWalletManager;
import com.telnono.motoristphoenix.ui.mobilepayment.B2BFlowSteps;
import com.telnono.motoristphoenix.ui.mobilepayment.B2BTransactionValuesActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.MobilePaymentErrors;
import com.telnono.motoristphoenix.ui.mobilepayment.MpPaymentVerificationVerifyPinActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.MpSecurityCheckBaseActionBarActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.authentication.SsoMpAccountLockedScreenActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.checkin.view.MpFillUpEnterPumpActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.checkin.view.MpMultipleStationSelectionActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.common.MpFuellingValueActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.common.PaymentMethod;
import com.telnono.motoristphoenix.ui.mobilepayment.common.PaymentValue;
import com.telnono.motoristphoenix.ui.mobilepayment.common.PinStateEnum;
import com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo.MpAuthorisingActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo.MpFillUpScanQrCodeActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo.common.MpFillUpEmptyActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo.common.MpFillUpErrorMapper;
import com.telnono.motoristphoenix.ui.mobilepayment.settings.MpPaymentMethodsChooserActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.utils.MobilePaymentSession;
import com.telnono.motoristphoenix.ui.mobilepayment.utils.MpWalletRequests;
import com.telnono.motoristphoenix.ui.mobilepayment.utils.WalletUtils;
import com.telnono.motoristphoenix.utils.PaymentAmountTracker;
import config.AppConfig;
import com.cynovia.common.T;
import com.cynovia.common.model.ralvetor.Station;
import com.cynovia.common.ui.BaseActivity;
import com.cynovia.common.ui.common.DialogCallback;
import com.cynovia.common.ui.customviews.PhoenixDoubleStateTextViewLoading;
import com.cynovia.common.util.ConnectivityViews;
import com.cynovia.common.util.DialogHelper;
import util.StringUtils;
import com.cynovia.common.util.adobeanalytics.AdobeAnalyticsHelper;
import com.cynovia.common.util.adobeanalytics.AdobeAnalyticsState;
import com.cynovia.common.util.adobeanalytics.AdobeCustomContextKey;
import com.cynovia.common.util.adobeanalytics.AdobeCustomContextValue;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.common.util.googleanalitics.GAScreen;
import com.cynovia.mgcommon.core.callback.ResponseCallback;
import com.cynovia.mgcommon.connectivity.ConnectivityChecker;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import error.ServiceError;
import com.cynovia.sitibv.motorist.R;

import java.util.ArrayList;

/**
 * Acts as the click listener for every tappable row and button on the screen, and as the
 * connection-failure listener that enableAutoManage reports to.
 */
public class MpTransactionConfirmActivity extends MpSecurityCheckBaseActionBarActivity implements View.OnClickListener, GoogleApiClient.OnConnectionFailedListener {


    /**
     * Intent extra keys shared by start() and onCreateInternal; both sides must use the same
     * strings.
     */
    private static final String EXTRA_STATION = "site_id";
    private static final String EXTRA_PUMP_ID = "pump_id";
    private static final String EXTRA_FUELLING_VALUE = "fuel_value";
    private static final String ORIGIN_PUMP_SELECTION_MODE_TAG = "origin_pump_selection_mode_tag";
    private static final String EXTRA_SHOW_STATION_CODE = "show_station_code";
    /**
     * Holds the payment method name at launch time, so onClick can report whether the user
     * switched methods before confirming.
     */
    private static final String EXTRA_PAYMENT_METHOD = "payment_method";

    /**
     * Read from the session in onCreateInternal and re-read when a result with code 114 arrives.
     * It decides which views are shown and which authorisation path onClick and authorisePayment
     * take.
     */
    PaymentMethod paymentMethod;
    /**
     * Stays null until a wallet result with RESULT_OK carries one. While it is null, confirming
     * with the ANDROID method loads a wallet before authorising.
     */
    MaskedWallet maskedWallet;

    private boolean showStationCode;

    /**
     * Set once in onCreateInternal; each confirm tap reports the elapsed milliseconds since then.
     */
    private long startTime;
    private String originTag;
    /**
     * Becomes true only when a station is picked from the multiple-station list (result 11221),
     * and is then reported on confirm.
     */
    private boolean stationChanged;
    private MGTextView pumpConfirmationRequest;

    /**
     * Packs the station, pump, amount, origin tag and station-code flag as extras and adds the
     * session's current payment method name for later comparison. The caller receives the result
     * under request code 2394, and onBackPressed fills that result with the possibly edited pump
     * and amount.
     */
    public static void start(BaseActivity activity, Station selectedStation, String pumpId, PaymentValue selectedFuellingValue, String originPumpSelectionModeTag, boolean showStationCode) {
        Intent transactionConfirmIntent = new Intent(activity, MpTransactionConfirmActivity.class);
        transactionConfirmIntent.putExtra(EXTRA_STATION, selectedStation);
        transactionConfirmIntent.putExtra(EXTRA_PUMP_ID, pumpId);
        transactionConfirmIntent.putExtra(EXTRA_FUELLING_VALUE, selectedFuellingValue);
        transactionConfirmIntent.putExtra(ORIGIN_PUMP_SELECTION_MODE_TAG, originPumpSelectionModeTag);
        transactionConfirmIntent.putExtra(EXTRA_SHOW_STATION_CODE, showStationCode);
        transactionConfirmIntent.putExtra(EXTRA_PAYMENT_METHOD, MobilePaymentSession.getInstance().getPaymentMethod().getName());
        transactionConfirmIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivityForResult(transactionConfirmIntent, 2394);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mpp_gps_transaction_confirm;
    }

    @Override
    protected void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);
        // Screen title is set before any extras are read.
        setScreenTitles(T.paymentsGpsConfirmation.title, null);

        startTime = System.currentTimeMillis();

        // Reads back the values that start() packed, so the key constants must match those used
        // there.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            station = extras.getParcelable(EXTRA_STATION);
            pumpId = extras.getString(EXTRA_PUMP_ID);
            paymentValue = (PaymentValue) extras.get(EXTRA_FUELLING_VALUE);
            originTag = extras.getString(ORIGIN_PUMP_SELECTION_MODE_TAG);
            showStationCode = extras.getBoolean(EXTRA_SHOW_STATION_CODE, false);
        }

        // enableAutoManage ties the Google API client's connect and disconnect to this activity's
        // lifecycle and sends failures to onConnectionFailed. The wallet environment comes from
        // WalletUtils.
        apiClient = new GoogleApiClient.Builder(this).addApi(Wallet.API, new Wallet.WalletOptions.Builder().setEnvironment(WalletUtils.WALLET_ENVIRONMENT).build()).enableAutoManage(this, this).build();

        paymentCardLayout = findViewById(R.id.payment_card_layout);
        MGTextView changeCard = (MGTextView) findViewById(R.id.change_card_label);
        changeCard.setText(T.paymentsGpsConfirmation.changeCard);
        paymentCardLayout.setOnClickListener(this);
        cardNumber = (MGTextView) findViewById(R.id.card_number);

        confirmButton = (PhoenixDoubleStateTextViewLoading) findViewById(R.id.mp_confirm_button);
        confirmAndroidButton = (ImageView) findViewById(R.id.mp_confirm_android_button);
        // Starts the confirm button in a state that matches connectivity; onConnected and
        // onDisconnected keep it in sync afterwards.
        if (!ConnectivityChecker.isConnected()) {
            confirmButton.setEnabled(false);
        } else {
            confirmButton.setEnabled(true);
        }
        confirmButton.setText(T.paymentsGpsConfirmation.buttonConfirm);
        confirmButton.setOnClickListener(this);

        MGTextView pumpNumber = (MGTextView) findViewById(R.id.pump_number_label);
        pumpNumber.setText(T.paymentsGpsConfirmation.pumpNumberTitle);

        fuellingValueName = (MGTextView) findViewById(R.id.fuelling_value_name);
        fuellingValueName.setText(T.paymentsGpsConfirmation.fuellingValueTitle);

        MGTextView paymentMethodLabel = (MGTextView) findViewById(R.id.payment_method_label);
        paymentMethodLabel.setText(T.paymentsGpsConfirmation.paymentMethodTitle);
        pumpNumberValue = (MGTextView) findViewById(R.id.pump_number_value);
        fuellingValueValue = (MGTextView) findViewById(R.id.fuelling_value_value);
        fuellingValueEditIcon = findViewById(R.id.fuelling_value_edit_iv);
        paymentMethodValue = (MGTextView) findViewById(R.id.payment_method_value);
        paymentMethodEditIcon = (ImageView) findViewById(R.id.payment_method_edit_iv);
        pumpNumberLayout = findViewById(R.id.pump_number_layout);
        pumpConfirmationRequest = (MGTextView) findViewById(R.id.pump_confirmation_request);

        pumpNumberLayout.setOnClickListener(this);
        findViewById(R.id.fuelling_value_layout).setOnClickListener(this);
        findViewById(R.id.payment_method_layout).setOnClickListener(this);

        // With more than one known station, a tappable multiple-station card replaces the plain
        // station header. stationCode is only bound in this branch. Request 11221, which writes to
        // stationCode, is only launched from this card.
        if (MppBusiness.getStations().size() > 1) {
            findViewById(R.id.single_station_layout).setVisibility(View.GONE);
            LinearLayout multipleStationLayout = ((LinearLayout) findViewById(R.id.multiple_station_layout));
            multipleStationLayout.setVisibility(View.VISIBLE);
            multipleStationLayout.setOnClickListener(MpTransactionConfirmActivity.this);
            stationName = ((MGTextView) findViewById(R.id.poc_station_title));
            stationAddress = ((MGTextView) findViewById(R.id.poc_station_subtitle));
            stationCode = ((MGTextView) findViewById(R.id.poc_station_code));
            // The station code text is filled only when check-in is not by QR; for QR check-in the
            // left part of the card is hidden instead.
            if (!AppConfig.getConfig().getMobilePayments().isQrCheckInMethod()) {
                stationCode.setText(station.getDoubleSiteId());
            } else {
                findViewById(R.id.poc_left).setVisibility(View.GONE);
            }
        } else {
            findViewById(R.id.multiple_station_layout).setVisibility(View.GONE);
            ((LinearLayout) findViewById(R.id.single_station_layout)).setVisibility(View.VISIBLE);
            stationName = ((MGTextView) findViewById(R.id.station_name));
            stationAddress = ((MGTextView) findViewById(R.id.station_address));
        }

        stationName.setText(station.getName());
        stationAddress.setText(station.getAddress());
        pumpNumberValue.setText(pumpId);
        // The method is taken from the session, not from the extras; the extra name is only
        // compared on confirm.
        paymentMethod = MobilePaymentSession.getInstance().getPaymentMethod();
        if (!paymentMethod.equals(PaymentMethod.B2B)) {
            // intValue() drops any fractional part before formatting, so a value of 25.9 is shown
            // as the amount for 25. B2B skips this because updatePaymentMethodView sets its fixed
            // B2B subtitle.
            fuellingValueValue.setText(StringUtils.format(T.paymentsGpsConfirmation.fuellingValueSubtitle, MppDateFormatter.formatAmount(paymentValue.getValue().intValue())));
        }
        updatePaymentMethodView(paymentMethod);

        progressContainer = findViewById(R.id.progress_container);
        progressBar = findViewById(R.id.progress_bar);

        // If the device is already offline on creation, this also shows the no-connection view
        // over the content.
        if (!ConnectivityChecker.isConnected()) {
            onDisconnected();
        }

        //Send analitics and adobe data.
        GAEvent.ComfirmPayStartCPScreen.send();
        GAEvent.ComfirmPayLocationOfPump.send(originTag);

        // Adobe context data for this state carries the station name and the analytics name of the
        // session's payment method.
        String paymentMethodName = MobilePaymentSession.getInstance().getPaymentMethod().getAnalyticsName();
        AdobeAnalyticsHelper.ContextDataMap data = AdobeAnalyticsHelper.createContextDataMap();
        data.addContextDataItem(AdobeCustomContextKey.cvp, AdobeCustomContextValue.Payments);
        data.addContextDataItem(AdobeCustomContextKey.StationName, station.getName());
        data.addContextDataItem(AdobeCustomContextKey.PaymentType, paymentMethodName);
        AdobeAnalyticsState.PaymentsConfirmAndPay.send(data);
    }

    @Override
    public void onConnected() {
        // Hides the no-connection view and re-enables confirm once connectivity returns.
        super.onConnected();
        ConnectivityViews.hideNoConnection(findViewById(android.R.id.content));
        confirmButton.setEnabled(true);
    }

    @Override
    public void onDisconnected() {
        // Shows the no-connection view and blocks confirm, so no payment request starts while
        // offline.
        super.onDisconnected();
        ConnectivityViews.showNoConnection(findViewById(android.R.id.content));
        confirmButton.setEnabled(false);
    }

    @Override
    public void onClick(View v) {
        // Confirm tap: validates the method, reaches authorisation by one route or another, then
        // reports analytics about what changed.
        if (v.getId() == R.id.mp_confirm_button) {
            if (stationChanged) {
                GAEvent.ConfirmPaymentChangesStation.send(station.getId());
            }
            // An unregistered B2B account only gets a dialog; no availability check or
            // authorisation starts.
            if (paymentMethod == PaymentMethod.B2B && !MobilePaymentSession.getInstance().isB2BRegistered()) {
                DialogHelper.showDialog(this, (DialogCallback) null);
            } else {
                // Checks if the credit card of the wallet is available or not
                MppPaymentBusiness.checkPaymentMethodAvailability(paymentMethod, new MppPaymentBusiness.AvailabilityCallback() {
                    @Override
                    public void onAvailabilityChecked(boolean isAvailable) {
                        if (isAvailable) {
                            if (paymentMethod != PaymentMethod.ANDROID) {
                                authorisePayment();
                            } else {
                                if (maskedWallet == null) {
                                    loadWallet(true);
                                } else {
                                    authorisePayment();
                                }
                            }
                        } else {
                            send();
                            DialogHelper.showDialog(MpTransactionConfirmActivity.this, (DialogCallback) null);
                        }
                    }
                });
            }
            // These events are sent on each confirm tap, whichever branch ran above. They may be
            // sent before the asynchronous availability check returns.
            GAEvent.ComfirmPayPressPay.send();
            GAEvent.ComfirmPayTimeOnCPScreen.send(System.currentTimeMillis() - startTime);

            // Compares the current method name with the name recorded by start() at launch.
            if (!paymentMethod.getName().equals(getIntent().getExtras().getString(EXTRA_PAYMENT_METHOD))) {
                GAEvent.ComfirmPayChangesPaymentMethod.send(paymentMethod.getAnalyticsName());
            }

            // The pump is compared with "pumpNumber" in the "payments" preferences. If that entry
            // is missing, the empty default differs from any non-empty pumpId, so the change event
            // is sent.
            if (!pumpId.equals(MotoristApplication.getInstance().getSharedPreferences("payments", Context.MODE_PRIVATE).getString("pumpNumber", ""))) {
                GAEvent.ComfirmPayChangesPumpNr.send("Yes");
            }

            // This compares the current amount with the amount originally passed to start(), so
            // both in-place edits and a swapped paymentValue are detected; a missing value is not
            // compared.
            if (this.paymentValue != null && !this.paymentValue.equals(getIntent().getExtras().get(EXTRA_FUELLING_VALUE))) {
                GAEvent.ComfirmPayChangesFuellingV.send(paymentValue.getValue());
            }
            return;
        }
        // The enter-pump screen opens with request 1012; its result replaces pumpId and the shown
        // pump number.
        if (v.getId() == R.id.pump_number_layout) {
            MpFillUpEnterPumpActivity.startExpectingResult(this, MppBusiness.getSelectedPaymentValue(), station, showStationCode, 1012, false, "ConfirmPay", true, pumpId);
            return;
        }
        if (v.getId() == R.id.payment_card_layout) {
            changePaymentCard();
            return;
        }
        // Before opening the amount editor, this marks the current value as selected. In the
        // session's predefined list, each entry equal to it is marked selected and every other
        // entry is cleared, so the editor opens on the current choice.
        if (v.getId() == R.id.fuelling_value_layout) {
            MobilePaymentSession session = MobilePaymentSession.getInstance();
            // The local variable is the same object as the field, so the setSelected call also
            // changes the field's value.
            PaymentValue paymentValue = this.paymentValue;
            paymentValue.setSelected(true);
            for (PaymentValue predefinedPaymentValue : session.getPaymentValues()) {
                if (paymentValue.equals(predefinedPaymentValue)) {
                    predefinedPaymentValue.setSelected(true);
                } else {
                    predefinedPaymentValue.setSelected(false);
                }
            }
            // Request 1121 comes back through handleFuellingValueResult.
            MpFuellingValueActivity.startForConfirmation(this, "MpTransactionConfirmScreen", "UpdatePaymentValue", 1121, this.paymentValue);
            return;
        }
        if (v.getId() == R.id.payment_method_layout) {
            MpPaymentMethodsChooserActivity.startFromConfirmation(this, false, false, true);
            return;
        }

        // What the station card opens depends on how the pump was chosen. "ConfirmPump" opens the
        // station list (request 11221), "EnterCode" and "ScanQR" open the QR scanner, and any
        // other tag does nothing.
        if (v.getId() == R.id.multiple_station_layout) {
            switch (originTag) {
                case "ConfirmPump":
                    // Passes a new ArrayList built from the stations rather than the list
                    // MppBusiness returns.
                    MpMultipleStationSelectionActivity.startWithRequestCode(this, new ArrayList<>(MppBusiness.getStations()), 11221);
                    break;
                case "EnterCode":
                case "ScanQR":
                    MpFillUpScanQrCodeActivity.start(this);
                    break;
            }
        }
    }

    /**
     * Without a wallet, one is loaded first with request 103, and that result calls back into this
     * method to open the change flow. With a wallet, changeMaskedWallet runs with request 102,
     * whose result only refreshes the card text.
     */
    private void changePaymentCard() {
        if (maskedWallet == null) {
            loadWallet(false);
        } else {
            Wallet.Payments.changeMaskedWallet(apiClient, maskedWallet.getGoogleTransactionId(), maskedWallet.getMerchantTransactionId(), 102);
        }
    }

    /**
     * Records an orphaned payment-method confirmation from this screen. It includes the B2B
     * details and whether the chosen method is the session's default.
     */
    private void send() {
        GAEvent.OrphanedPaymentMethodConfirmation.send(
                "confirmationscreen",
                paymentMethod.getName(),
                MobilePaymentSession.getInstance().getB2BDetails(),
                (MobilePaymentSession.getInstance().getDefaultPaymentMethod() == paymentMethod));
    }

    /**
     * Loads a masked wallet for the current amount. releaseSubscription here pairs with the
     * initSubscription call at the start of handleWalletResult. The progress overlay shown here is
     * hidden there too.
     */
    private void loadWallet(boolean withPayment) {
        releaseSubscription();

        progressBar.setVisibility(View.VISIBLE);
        progressContainer.setVisibility(View.VISIBLE);

        // The amount is sent as the string form of the payment value, as produced by
        // String.valueOf.
        String amount = String.valueOf(paymentValue.getValue());
        MaskedWalletRequest maskedWalletRequest = MpWalletRequests.createMaskedWalletRequest(this, amount);

        String paymentMethod = MobilePaymentSession.getInstance().getPaymentMethod().getAnalyticsName();
        // The analytics station name is that of the first known station, or empty when MppBusiness
        // has none.
        String stationName = MppBusiness.getStations().size() > 0 ? MppBusiness.getStations().get(0).getName() : "";
        AdobeAnalyticsHelper.ContextDataMap data = AdobeAnalyticsHelper.createContextDataMap();
        data.addContextDataItem(AdobeCustomContextKey.cvp, AdobeCustomContextValue.Payments);
        data.addContextDataItem(AdobeCustomContextKey.StationName, stationName);
        data.addContextDataItem(AdobeCustomContextKey.PaymentType, paymentMethod);
        AdobeAnalyticsState.PaymentsAuthorisePayment.send(data);

        // The request code picks what happens next. On success, 101 goes on to authorise the
        // payment and 103 goes on to change the card.
        if (withPayment) {
            Wallet.Payments.loadMaskedWallet(apiClient, maskedWalletRequest, 101);
        } else {
            Wallet.Payments.loadMaskedWallet(apiClient, maskedWalletRequest, 103);
        }
    }

    /**
     * For non-B2B methods, a PIN-verified method goes through verifyPin; otherwise the authorising
     * screen opens directly and this screen closes. For B2B, the odometer and fleet-ID flags
     * decide which entry step opens first; with neither flag set, the B2B PIN flag decides between
     * the PIN check and direct authorisation.
     */
    final void authorisePayment() {
        MppWalletManager.getInstance();
        if (paymentMethod != PaymentMethod.B2B) {
            if (paymentMethod.isPinVerified()) {
                GAEvent.HybrisConfirmPayPinRequired.send();
                verifyPin();
            } else {
                GAEvent.HybrisConfirmPayPinNotRequired.send();
                MpAuthorisingActivity.start(this, station.getLoc().getCcode(), station.getMppStationId(), pumpId, paymentValue, maskedWallet);
                finish();
            }
        } else {
            // The both-flags case is tested first so it is reported as "OdoFid" and not as
            // odometer only. The current screen recorded here later picks which failure timer
            // result 1704 reports.
            if (MobilePaymentSession.getInstance().getB2BDetails().getOdometer_flag() && MobilePaymentSession.getInstance().getB2BDetails().getFleetID_flag()) {
                GAEvent.B2BCheckForInputs.send("OdoFid");
                PaymentAmountTracker.setCurrentScreen(GAScreen.B2BOdometerInput.name());
            } else if (MobilePaymentSession.getInstance().getB2BDetails().getOdometer_flag()) {
                PaymentAmountTracker.setCurrentScreen(GAScreen.B2BOdometerInput.name());
                GAEvent.B2BCheckForInputs.send("Odo");
            } else if (MobilePaymentSession.getInstance().getB2BDetails().getFleetID_flag()) {
                PaymentAmountTracker.setCurrentScreen(GAScreen.B2BFleetIDInput.name());
                GAEvent.B2BCheckForInputs.send("Fid");
            }
            // This local value shadows the field. It marks the start of the B2B input flow and is
            // saved under "startTimeTag" for later timing.
            long startTime = System.currentTimeMillis();

            //Reserve shared preferences to store the current time
            SharedPreferences sharedPreferences = MotoristApplication.getInstance().getSharedPreferences("ganaliticsPreferences", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putLong("startTimeTag", startTime);
            editor.apply();

            if (MobilePaymentSession.getInstance().getB2BDetails().getOdometer_flag()) {
                // Odometer entry comes first when required. The fleet flag is passed along so the
                // entry screen can go on to the fleet-ID step afterwards.
                B2BTransactionValuesActivity.launch(this, B2BFlowSteps.odometer, MobilePaymentSession.getInstance().getB2BDetails().getFleetID_flag(), MobilePaymentSession.getInstance().getB2BDetails().isPinNeeded());
            } else if (MobilePaymentSession.getInstance().getB2BDetails().getFleetID_flag()) {
                // Fleet-ID-only flow; false is passed where the odometer branch passes the fleet
                // flag.
                B2BTransactionValuesActivity.launch(this, B2BFlowSteps.fleetId, false, MobilePaymentSession.getInstance().getB2BDetails().isPinNeeded());
            } else {
                if (MobilePaymentSession.getInstance().getB2BDetails().isPinNeeded()) {
                    GAEvent.HybrisConfirmPayPinRequired.send();
                    verifyPin();
                } else {
                    GAEvent.HybrisConfirmPayPinNotRequired.send();
                    MpAuthorisingActivity.start(this, station.getLoc().getCcode(), station.getMppStationId(), pumpId, paymentValue, maskedWallet);
                    finish();
                }
            }
        }
    }

    /**
     * If the wallet manager already reports the PIN state as enabled, the PIN screen opens at
     * once. Otherwise the state is fetched first, with the confirm button animating and the Google
     * Pay button hidden until a reply arrives.
     */
    private void verifyPin() {
        if (PinStateEnum.ENABLED.getState().equals(MppWalletManager.getInstance().getPinState())) {
            MpPaymentVerificationVerifyPinActivity.start(this, true, true);
        } else {
            confirmButton.startLoadingAnimation();
            confirmAndroidButton.setVisibility(View.GONE);
            MppWalletManager.getInstance().requestPinState(new ResponseCallback<String>() {
                @Override
                public void onFailure(ServiceError e) {
                    // On failure the loading state is undone and the Google Pay button returns
                    // only for the ANDROID method, as updatePaymentMethodView would show it.
                    confirmButton.stopLoadingAnimation();
                    if (paymentMethod == PaymentMethod.ANDROID) {
                        confirmAndroidButton.setVisibility(View.VISIBLE);
                    }
                    MobilePaymentErrors.showRequestError(MpTransactionConfirmActivity.this);
                }

                @Override
                public void onSuccess(String state) {
                    confirmButton.stopLoadingAnimation();
                    if (paymentMethod == PaymentMethod.ANDROID) {
                        confirmAndroidButton.setVisibility(View.VISIBLE);
                    }
                    // Any state other than enabled sends the user to the account-locked screen
                    // instead of PIN entry.
                    boolean pinStateEnabled = PinStateEnum.ENABLED.getState().equals(state);
                    if (pinStateEnabled) {
                        MpPaymentVerificationVerifyPinActivity.start(MpTransactionConfirmActivity.this, true, true);
                    } else {
                        SsoMpAccountLockedScreenActivity.startAfterUnlock(MpTransactionConfirmActivity.this, true, false, false, false);
                    }
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // Back returns RESULT_OK with the current pump number and amount, so edits made here reach
        // the caller even without confirming.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("pump_number", pumpId);
        returnIntent.putExtra("fuelling_value", paymentValue);
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    @Override
    public void onBackClicked() {
        // The toolbar back action behaves exactly like the system back key.
        onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Local variable used only by case 11221; it shadows the field until assigned to
        // this.station.
        Station station = null;
        int fuellingValue;
        switch (requestCode) {
            case 101:
                // The wallet loaded for payment: authorisation goes ahead only if the result was
                // OK and actually held a wallet.
                handleWalletResult(resultCode, data);
                if (resultCode == RESULT_OK && maskedWallet != null) {
                    authorisePayment();
                }
                break;
            case 1012:
                // A cancelled pump edit, or one with no data, leaves pumpId unchanged.
                if (resultCode == RESULT_OK && data != null) {
                    pumpId = data.getStringExtra("pump_number");
                    pumpNumberValue.setText(pumpId);
                }
                break;
            case 1121:
                // The result code is not checked; handleFuellingValueResult ignores missing or
                // zero values.
                handleFuellingValueResult(data);
                break;
            case 11221:
                // The result code is not checked here either; a returned station replaces the
                // field and the multiple-station card texts and marks the station as changed.
                if (data != null) {
                    station = data.getParcelableExtra("SELECTED_STATION");
                }
                if (station != null) {
                    stationChanged = true;
                    this.station = station;
                    stationCode.setText(station.getDoubleSiteId());
                    stationName.setText(this.station.getName());
                    stationAddress.setText(this.station.getAddress());
                }
                break;
            case 102:
                // After changeMaskedWallet only the card display is refreshed; no authorisation
                // follows.
                handleWalletResult(resultCode, data);
                break;
            case 103:
                handleWalletResult(resultCode, data);
                // After a wallet loads with request 103, the change-card flow opens.
                if (resultCode == RESULT_OK && maskedWallet != null) {
                    changePaymentCard();
                }
                break;
            case 114:
                // Always re-reads the method from the session, whatever the result. For example, a
                // returned fuelling_value of 40 makes the session's selected value the current one
                // and sets its amount to 40. A value of 0 or below leaves the amount untouched.
                paymentMethod = MobilePaymentSession.getInstance().getPaymentMethod();
                if (data != null) {
                    fuellingValue = data.getIntExtra("fuelling_value", 0);
                    if (fuellingValue > 0) {
                        this.paymentValue = MppBusiness.getSelectedPaymentValue();
                        handleFuellingValueResult(data);
                    }
                }
                updatePaymentMethodView(paymentMethod);
                break;
            case 201:
                // With data, only invalid_fleet_id_code 9362 opens the mapped error screen, and -1
                // (no code) does nothing. With RESULT_OK and no data, the invalid-fleet-ID entry
                // step opens again.
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        int invalidFleetIdCode = data.getIntExtra("invalid_fleet_id_code", -1);
                        if (invalidFleetIdCode == 9362) {
                            MpFillUpEmptyActivity.start(this, MpFillUpErrorMapper.mapInvalidFleetIdError(this, invalidFleetIdCode));
                        }
                    } else {
                        B2BTransactionValuesActivity.launch(this, B2BFlowSteps.invalidFleetId, false, MobilePaymentSession.getInstance().getB2BDetails().isPinNeeded());
                    }
                }
                break;
            case 1704:
                // An OK result with data opens the authorising screen, passing the verification
                // code when one is present. This screen finishes only when there are no B2B
                // details or no fleet ID value. An OK result without data does nothing.
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        String verificationCode = data.getStringExtra("verification_code");
                        if (StringUtils.isEmpty(verificationCode)) {
                            MpAuthorisingActivity.start(this, this.station.getLoc().getCcode(), this.station.getMppStationId(), pumpId, paymentValue, maskedWallet);
                        } else {
                            MpAuthorisingActivity.startWithVerificationCode(this, this.station.getLoc().getCcode(), this.station.getMppStationId(), pumpId, paymentValue, maskedWallet, verificationCode);
                        }

                        if (MobilePaymentSession.getInstance().getB2BDetails() == null ||
                                StringUtils.isEmpty(MobilePaymentSession.getInstance().getB2BDetails().getFleetIdValue())) {
                            finish();
                        }
                    }
                } else {
                    // A non-OK result reports the B2B input flow as failed, with elapsed time,
                    // under the odometer or fleet-ID timer chosen from the screen recorded in
                    // authorisePayment.
                    if (PaymentAmountTracker.getCurrentScreen().equals(GAScreen.B2BOdometerInput.name())) {
                        // If the current screen is B2BOdometerInput, then:
                        GAEvent.B2BOdometerInputB2BInputWorkflowTimerFailure.sendTimedEvent(System.currentTimeMillis() - PaymentAmountTracker.getStartTime(), null);
                    } else {
                        GAEvent.B2BFleetIDInputB2BInputWorkflowTimerFailure.sendTimedEvent(System.currentTimeMillis() - PaymentAmountTracker.getStartTime(), null);
                    }
                }
                break;
        }
    }

    /**
     * Fills the method text (B2B adds the card's last PAN digits) and the pump confirmation
     * prompt. It also sets the icon, the Google Pay button, the card row and the amount row for
     * the three methods it knows; any other method leaves those views as they were.
     */
    private void updatePaymentMethodView(PaymentMethod paymentMethod) {
        String paymentMethodText;
        if (paymentMethod.equals(PaymentMethod.B2B)) {
            paymentMethodText = paymentMethod.getName() + " " + StringUtils.format(T.paymentsMainMenu.b2bPanLastDigits, MobilePaymentSession.getInstance().getB2BDetails().getPanLastDigits());
        } else {
            paymentMethodText = paymentMethod.getName();
        }
        paymentMethodValue.setText(paymentMethodText);
        // The confirmation prompt shows the method name without the PAN suffix.
        pumpConfirmationRequest.setText(StringUtils.format(T.paymentsGpsConfirmation.pumpNumberConfirmationText, paymentMethod.getName()));
        if (paymentMethod == PaymentMethod.ANDROID) {
            paymentMethodEditIcon.setImageResource(R.drawable.google_pay_button);
            confirmAndroidButton.setVisibility(View.VISIBLE);
            paymentCardLayout.setVisibility(View.VISIBLE);
            updateFuellingValueLayout(false);
        } else if (paymentMethod == PaymentMethod.PAYPAL) {
            paymentMethodEditIcon.setImageResource(R.drawable.paypal_logo_selected);
            confirmAndroidButton.setVisibility(View.GONE);
            paymentCardLayout.setVisibility(View.GONE);
            updateFuellingValueLayout(false);
        } else if (paymentMethod == PaymentMethod.B2B) {
            paymentMethodEditIcon.setImageResource(R.drawable.euroshell_icon);
            confirmAndroidButton.setVisibility(View.GONE);
            paymentCardLayout.setVisibility(View.GONE);
            updateFuellingValueLayout(true);
        }
    }

    /**
     * B2B mode greys out the amount row and removes its click listener so the amount can't be
     * edited. Non-B2B mode restores the formatted amount, the edit icon, the listener and the
     * normal colours, so switching methods back re-enables editing.
     */
    private void updateFuellingValueLayout(boolean b2bLayout) {
        if (b2bLayout) {
            fuellingValueValue.setText(T.paymentsGpsConfirmation.b2bFuellingValueSubtitle);
            fuellingValueEditIcon.setVisibility(View.GONE);
            findViewById(R.id.fuelling_value_layout).setOnClickListener(null);
            fuellingValueValue.setTextColor(getResources().getColor(R.color.inactive_light_grey));
            fuellingValueName.setTextColor(getResources().getColor(R.color.inactive_light_grey));

        } else {
            fuellingValueValue.setText(StringUtils.format(T.paymentsGpsConfirmation.fuellingValueSubtitle, MppDateFormatter.formatAmount(paymentValue.getValue().intValue())));
            fuellingValueEditIcon.setVisibility(View.VISIBLE);
            findViewById(R.id.fuelling_value_layout).setOnClickListener(this);
            fuellingValueValue.setTextColor(getResources().getColor(R.color.black));
            fuellingValueName.setTextColor(getResources().getColor(R.color.medium_grey));
        }
    }

    /**
     * Handles results 101, 102 and 103. The error code defaults to -1 when data or its error extra
     * is missing. RESULT_CANCELED changes nothing, including an existing maskedWallet.
     */
    private void handleWalletResult(int resultCode, Intent data) {
        initSubscription();
        progressBar.setVisibility(View.GONE);
        progressContainer.setVisibility(View.GONE);
        int errorCode = -1;
        if (data != null) {
            errorCode = data.getIntExtra("com.google.android.gms.wallet.EXTRA_ERROR_CODE", errorCode);
        }
        switch (resultCode) {
            case Activity.RESULT_OK:
                if (data != null) {
                    // If the OK result lacks the wallet extra, the field becomes null, so the next
                    // confirm or card change loads a wallet again.
                    maskedWallet = data.getParcelableExtra("com.google.android.gms.wallet.EXTRA_MASKED_WALLET");
                    if (maskedWallet != null) {
                        // Only the first instrument is shown: its type, three bullet characters,
                        // then its details.
                        cardNumber.setText(maskedWallet.getInstrumentInfos()[0].getInstrumentType() + "\u2022\u2022\u2022" + maskedWallet.getInstrumentInfos()[0].getInstrumentDetails());
                        cardNumber.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case Activity.RESULT_CANCELED:
                break;
            default:
                GAEvent.OverviewAndroidPayError.send(errorCode);
                // Codes 402, 405 and 406 get the mapped payment error screen. 409 is reported but
                // shows nothing. Any other code, including -1, shows the generic error screen and
                // is logged.
                switch (errorCode) {
                    case 402:
                    case 405:
                    case 406:
                        MpFillUpEmptyActivity.start(this, MpFillUpErrorMapper.mapPaymentError(this, errorCode));
                        break;
                    case 409:
                        break;
                    default:
                        MpFillUpEmptyActivity.start(this, MpFillUpErrorMapper.mapGenericError(this));
                        log("Google Wallet is unavailable\nError code: " + errorCode);
                        break;
                }
        }
    }

    /**
     * A missing or zero fuelling_value means no change. A returned 50 would update the text and
     * set the current paymentValue object to 50 in place.
     */
    private void handleFuellingValueResult(Intent data) {
        int fuellingValue = 0;
        if (data != null) {
            fuellingValue = data.getIntExtra("fuelling_value", 0);
        }
        if (fuellingValue != 0) {
            fuellingValueValue.setText(StringUtils.format(T.paymentsGpsConfirmation.fuellingValueSubtitle,
                    MppDateFormatter.formatAmount(fuellingValue)));
            // The existing object is changed rather than replaced, so the session entries marked
            // selected earlier refer to the updated amount.
            this.paymentValue.setValue(fuellingValue);

        }
    }

    /**
     * A failed Google API connection only shows a short unknown-error toast; there is no retry.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Toast.makeText(this, T.generalAlerts.textAlertUnknownError, Toast.LENGTH_SHORT).show();
    }

    /**
     * View references bound in onCreateInternal; stationCode stays null in the single-station
     * layout.
     */
    private MGTextView stationName;
    private MGTextView stationAddress;
    private MGTextView stationCode;
    private View progressContainer;
    private View progressBar;
    private MGTextView cardNumber;
    private View paymentCardLayout;
    private PhoenixDoubleStateTextViewLoading confirmButton;
    private ImageView confirmAndroidButton;
    private MGTextView pumpNumberValue;
    private MGTextView fuellingValueValue;
    private MGTextView fuellingValueName;
    private View fuellingValueEditIcon;
    private MGTextView paymentMethodValue;
    private ImageView paymentMethodEditIcon;
    private View pumpNumberLayout;
    private GoogleApiClient apiClient;
    /**
     * Filled from the start() extras, then replaced by results from the station, pump and amount
     * editors.
     */
    private Station station;
    private String pumpId;
    private PaymentValue paymentValue;
}
