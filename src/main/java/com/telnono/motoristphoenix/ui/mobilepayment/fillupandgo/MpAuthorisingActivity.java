/*
 * Runs the pay-at-pump authorising screen. It reads the station, pump, price, masked wallet and
 * optional verification code from the intent, builds a Wallet-enabled GoogleApiClient, and hands
 * them all to MpAuthorisingFlow, which calls back through the MpAuthorisingView methods here. When
 * the flow asks for device data, the collected data comes back through onResponse and its
 * correlation id goes to the flow. Full-wallet results come back through onActivityResult. A
 * transaction id from the flow finishes the waiting animation, whose listener opens the fuelling
 * screen. Errors open one of two error screens.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.widget.Toast;

import com.braintreepayments.api.exceptions.InvalidArgumentException;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wallet.FullWallet;
import com.google.android.gms.wallet.MaskedWallet;
import com.google.android.gms.wallet.Wallet;
import com.google.android.gms.wallet.WalletConstants;
import com.telnono.motoristphoenix.business.mpp.MppConfig;
import com.telnono.motoristphoenix.ui.mobilepayment.MpBaseLogedInActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.MpMainActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.common.PaymentValue;
import com.telnono.motoristphoenix.ui.mobilepayment.customviews.WaitingView;
import com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo.common.MpFillUpEmptyActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo.common.MpFillUpEmptyParameter;
import com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo.common.MpFillUpErrorMapper;
import com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo.common.NewFillUpErrorActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.utils.WalletUtils;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;
import com.cynovia.common.T;
import com.cynovia.common.ui.common.DialogCallback;
import com.cynovia.common.ui.common.GenericDialogParam;
import com.cynovia.common.util.DialogHelper;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.mgcommon.connectivity.ConnectivityChecker;
import com.cynovia.sitibv.motorist.R;

import org.json.JSONException;

@Instrumented
public class MpAuthorisingActivity extends MpBaseLogedInActivity implements com.braintreepayments.api.interfaces.BraintreeResponseListener, GoogleApiClient.OnConnectionFailedListener, MpAuthorisingView {

    /**
     * Created in onCreateInternal, and every lifecycle, result and view callback below delegates
     * to it, so it must exist before they run.
     */
    private MpAuthorisingFlow authorisingFlow;
    private String siteId;
    private String pumpId;
    /**
     * Null when the screen was opened through start() rather than startWithVerificationCode(),
     * because getString returns null for a missing key; the flow receives it as is.
     */
    private String verificationCode;
    private String stationCountry;
    private WaitingView waitingView;

    // Receives the collected device data and forwards its correlation id
    @Override
    public final void onResponse(Object data) {
        // The device data is expected to be a JSON string.
        String deviceData = (String) data;
        try {
            // A missing "correlation_id" key or malformed JSON throws JSONException, which is
            // turned into the generic fill-up error screen instead of reaching the flow.
            authorisingFlow.onDeviceDataCollected(JSONObjectInstrumentation.init(deviceData).getString("correlation_id"));
        } catch (JSONException e) {
            showError(new MpFillUpEmptyParameter(this));
        }
    }

    /**
     * Both start methods use request code 201, so the caller gets result 12 from
     * finishWithSuccess, or RESULT_OK with the fleet code from finishInvalidFleetId, under that
     * code.
     */
    public static void start(Activity activity, String stationCountry, String stationId, String pumpId, PaymentValue totalPrice, MaskedWallet maskedWallet) {
        Intent starter = new Intent(activity, MpAuthorisingActivity.class);
        starter.putExtra("station_country", stationCountry);
        starter.putExtra("site_id", stationId);
        starter.putExtra("pump_id", pumpId);
        starter.putExtra("fuel_value", totalPrice);
        starter.putExtra("masked_wallet", maskedWallet);
        activity.startActivityForResult(starter, 201);
    }

    /**
     * Same extras as start(), plus the verification code that the flow receives.
     */
    public static void startWithVerificationCode(Activity activity, String stationCountry, String stationId, String pumpId, PaymentValue totalPrice, MaskedWallet maskedWallet, String verificationCode) {
        Intent starter = new Intent(activity, MpAuthorisingActivity.class);
        starter.putExtra("station_country", stationCountry);
        starter.putExtra("site_id", stationId);
        starter.putExtra("pump_id", pumpId);
        starter.putExtra("fuel_value", totalPrice);
        starter.putExtra("masked_wallet", maskedWallet);
        starter.putExtra("verification_code", verificationCode);
        activity.startActivityForResult(starter, 201);
    }

    @Override
    protected void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);
        setContentView(R.layout.activity_mobile_payment_authorising);
        PaymentValue totalPrice = null;
        MaskedWallet maskedWallet = null;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            stationCountry = bundle.getString("station_country");
            siteId = bundle.getString("site_id");
            pumpId = bundle.getString("pump_id");
            // Read back with get() and cast to the types the start methods stored; with no extras
            // at all, both stay null and the flow is built with nulls.
            totalPrice = (PaymentValue) bundle.get("fuel_value");
            maskedWallet = (MaskedWallet) bundle.get("masked_wallet");
            verificationCode = bundle.getString("verification_code");
        }

        // enableAutoManage ties connecting and disconnecting to this activity's lifecycle, and
        // sends unresolved connection failures to onConnectionFailed.
        GoogleApiClient googleApiClient = new GoogleApiClient.Builder(this)
                .addApi(Wallet.API, new Wallet.WalletOptions.Builder()
                        .setEnvironment(WalletUtils.WALLET_ENVIRONMENT)
                        .build())
                .enableAutoManage(this, this)
                .build();

        // The flow is created here but only started at the end, after the waiting view and its
        // listener are set up, so setTransactionId always finds a configured view.
        authorisingFlow = new MpAuthorisingFlow(this, this, googleApiClient, verificationCode, stationCountry, siteId, pumpId, totalPrice, maskedWallet);
        waitingView = (WaitingView) findViewById(R.id.authorising);
        waitingView.setTitleWhenWaiting(T.paymentsTransactionLoading.statusAuthorising);
        waitingView.setSubtitleWhenWaiting(T.paymentsTransactionLoading.descriptionYourAccount);
        waitingView.setTitleWhenDone(T.paymentsTransactionLoading.statusAuthorised);
        waitingView.setSubtitleWhenDone(T.paymentsTransactionLoading.descriptionStartFuelling);
        waitingView.setBelowTextWhenWaiting(T.paymentsTransactionLoading.hintPleaseWait);
        waitingView.setBelowTextWhenDone("");
        waitingView.setWaitingColor(ContextCompat.getColor(this, R.color.yellow));
        waitingView.setDoneColor(ContextCompat.getColor(this, R.color.live_green));

        // When the done animation ends, the view hands back the id passed to finish(), which is
        // the transaction id from setTransactionId.
        waitingView.setListener(new WaitingView.FinishListener() {
            @Override
            public void onWaitingFinished(String transactionId) {
                navigateToFuelling(transactionId);
            }
        });
        waitingView.startAnimation();
        waitingView.setVisibility(View.VISIBLE);
        authorisingFlow.start();
    }

    @Override
    protected void stop() {
        super.stop();
        // Passes true here, whereas the dialog's cancel path passes false.
        authorisingFlow.stop(true);
    }

    @Override
    protected void resumeActivity() {
        super.resumeActivity();
        // Checked on every resume, so coming back to this screen while offline goes straight to
        // the no-connection error screen.
        if (!ConnectivityChecker.isConnected()) {
            MpFillUpEmptyParameter parameter = MpFillUpErrorMapper.createNoConnectionParameter(this);
            showError(parameter);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        authorisingFlow.release();
    }

    @Override
    public void onDisconnected() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Stays -1 when there is no result intent or it carries no Wallet error code.
        int errorCode = -1;
        if (data != null) { errorCode = data.getIntExtra(WalletConstants.EXTRA_ERROR_CODE, -1); }
        switch (requestCode) {
            // Request code 1 is reported to the flow as a wallet error whatever its resultCode.
            case 1:
                authorisingFlow.onWalletError(errorCode);
                break;
            case 102:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        if (data != null) {
                            // A RESULT_OK with no intent is ignored, so the flow is not advanced.
                            FullWallet fullWallet = data.getParcelableExtra(WalletConstants.EXTRA_FULL_WALLET);
                            authorisingFlow.onFullWalletLoaded(fullWallet);
                        }
                        break;
                    case Activity.RESULT_CANCELED:
                        // User cancelled loading the full wallet
                        MpMainActivity.start(this, null, false, true);
                        break;
                    // Any other result code is passed to the flow as a wallet error with the
                    // extracted code, or -1.
                    default:
                        authorisingFlow.onWalletError(errorCode);
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Block back button
        if (!backPressEnabled) {
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        // The failure is only logged and toasted; the flow is not told about it.
        log("onConnectionFailed:" + result.getErrorMessage());
        Toast.makeText(this, T.generalAlerts.textAlertUnknownError, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void showDialog(final GenericDialogParam genericDialogParam) {
        // The positive button asks the flow to retry. The negative button sends the cancel event,
        // stops the flow with false and returns to the main payment screen.
        DialogHelper.showDialog(this, genericDialogParam, new DialogCallback() {
            @Override
            public final void onPositive() {
                authorisingFlow.retry();
            }

            @Override
            public final void onNegative() {
                GAEvent.AuthorizationFillUpGoGPSTimeOutCancel.send();
                authorisingFlow.stop(false);
                MpMainActivity.start(MpAuthorisingActivity.this, null, false, true);
            }
        });
    }

    @Override
    public final void setTransactionId(String transactionId) {
        // Finishing the view plays the done state and then fires the listener set in
        // onCreateInternal, which navigates to fuelling.
        waitingView.finish(transactionId);
    }

    @Override
    public final void finishWithSuccess() {
        // Result code 12 goes back to the caller under request code 201.
        setResult(12);
        finish();
    }

    @Override
    public final void showError(MpFillUpEmptyParameter parameter) {
        // Error code 9300 goes to NewFillUpErrorActivity and every other code to
        // MpFillUpEmptyActivity.
        if (parameter.getErrorCode() == 9300) {
            NewFillUpErrorActivity.start(this, parameter);
        } else {
            MpFillUpEmptyActivity.start(this, parameter);
        }
    }

    @Override
    public final void navigateToFuelling(String transactionId) {
        // The flow is prepared before the fuelling screen opens; this activity is not finished
        // here.
        authorisingFlow.prepareForFuelling();
        MpFuellingActivity.start(this, pumpId, siteId, transactionId);
    }

    @Override
    public final void finishInvalidFleetId() {
        final Intent intent = new Intent();
        // Code 9362 travels in an extra with RESULT_OK, which lets the caller tell it apart from
        // the plain result 12 of finishWithSuccess.
        intent.putExtra("invalid_fleet_id_code", 9362);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public final void startPaymentRequest() {
        // If newInstance rejects the configured authorization, the stack trace is printed, no
        // device data is collected and onResponse is not called.
        try {
            // This activity is the listener, so the collected device data comes back through
            // onResponse(Object).
            com.braintreepayments.api.DataCollector.collectDeviceData(com.braintreepayments.api.BraintreeFragment.newInstance(this, MppConfig.BRAINTREE_AUTHORIZATION), this);
        } catch (InvalidArgumentException e) {
             e.printStackTrace();
        }
    }
}
