/*
 * Shows the fuelling-in-progress screen for one transaction and reacts to the events reported by a
 * presenter. startFuelling passes the transaction, pump and site ids. onCreateInternal reads them,
 * fills the texts, then creates an MpFuellingPresenter with this activity as an argument and
 * starts it. Each outcome callback opens either the receipt or an error message screen and
 * finishes this one, but only while the activity is running. Cancelling goes through an in-screen
 * confirmation layout. Polling is stopped before handing off to the cancelling screen or the phone
 * payment screen, and also on destroy.
 */
package com.telnono.motoristphoenix.ui.connectedcar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.telnono.motoristphoenix.MotoristConfig;
import com.telnono.motoristphoenix.business.mpp.wallet.MppWalletManager;
import com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo.FuellingEventListener;
import com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo.MpFuellingActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo.MpFuellingPresenter;
import com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo.common.MpFillUpEmptyParameter;
import com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo.common.MpFillUpErrorMapper;
import com.telnono.motoristphoenix.ui.mobilepayment.utils.MobilePaymentSession;
import com.telnono.motoristphoenix.utils.connectedcar.ConnectedCarUtils;
import com.telnono.motoristphoenix.utils.PaymentAmountTracker;
import com.cynovia.common.T;
import com.cynovia.common.ui.common.ActivitySubscription;
import com.cynovia.common.ui.customviews.PhoenixImageView;
import com.cynovia.common.ui.customviews.PhoenixTextViewLoading;
import com.cynovia.common.util.googleanalitics.AnalyticsHelper;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.common.util.googleanalitics.GALabel;
import com.cynovia.mgcommon.core.callback.SuccessCallback;
import com.cynovia.mgcommon.connectivity.ConnectivityChecker;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

/**
 * Activity shown while fuelling at the given pump. Once the payment
 * completes, the receipt screen is opened.
 */
public class ConnectedCarMpFuellingActivity extends BaseConnectedCarActivity implements View.OnClickListener, FuellingEventListener {

    private PhoenixImageView fuellingImage;
    private MGTextView startFuellingTitle;
    private MGTextView startFuellingSubtitle;
    private PhoenixTextViewLoading cancelButton;
    private PhoenixTextViewLoading yesButton;
    private PhoenixTextViewLoading noButton;
    private TextView errorTitle;
    private TextView errorContent;
    private View errorLayout;

    private MpFuellingPresenter presenter;
    private String transactionId;
    private String pumpId;
    private String siteId;
    /**
     * Taken just before the presenter starts, and passed to the cancelling screen when the user
     * confirms a cancel.
     */
    private long startTime;

    public static void startFuelling(Activity currentActivity, String pumpId, String siteId, String transactionId) {
        Intent intent = new Intent(currentActivity, ConnectedCarMpFuellingActivity.class);
        intent.putExtra("transaction_id", transactionId);
        intent.putExtra("pump_id", pumpId);
        intent.putExtra("site_id", siteId);
        currentActivity.startActivity(intent);
    }

    @Override
    protected void onCreateInternal(Bundle state) {
        vehicleMonitoringEnabled = true;
        super.onCreateInternal(state);
        setContentView(R.layout.activity_connectedcar_start_fuelling_now);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            transactionId = extras.getString("transaction_id");
            pumpId = extras.getString("pump_id");
            siteId = extras.getString("site_id");
        }

        //Google Analytics
        AnalyticsHelper.stopScreenTiming("AuthorisationScreen", null);
        // The authorisation timing is closed and the receipt timing opened as soon as this screen
        // is created.
        AnalyticsHelper.startScreenTiming("ReceiptScreen", "ConnectedCar",
                GALabel.VehicleMake.format(ConnectedCarUtils.getVehicleMake()));

        fuellingImage = (PhoenixImageView) findViewById(R.id.start_fuelling_image);
        startFuellingTitle = (MGTextView) findViewById(R.id.start_fuelling_title);
        startFuellingSubtitle = (MGTextView) findViewById(R.id.start_fuelling_subtitle);
        cancelButton = (PhoenixTextViewLoading) findViewById(R.id.cancel_button);
        yesButton = (PhoenixTextViewLoading) findViewById(R.id.yes_button);
        noButton = (PhoenixTextViewLoading) findViewById(R.id.no_button);
        errorTitle = (TextView) findViewById(R.id.error_title);
        errorContent = (TextView) findViewById(R.id.error_content);
        errorLayout = findViewById(R.id.error_layout);

        startFuellingSubtitle.setText(T.connectedCar.startFuellingSubtitle);
        cancelButton.setText(T.connectedCar.fuellingCancelButton);
        yesButton.setText(T.paymentsStartFuelling.alertButtonYes);
        noButton.setText(T.paymentsStartFuelling.alertButtonNo);
        errorContent.setText(T.paymentsStartFuelling.alertCancelConfirmationMessage);
        errorTitle.setText(T.connectedCar.cancelFuellingPopupTitle);

        // Every %s in the translated title is replaced with the pump id; for example, a template
        // "Pump %s" with id "04" gives "Pump 04".
        String title = T.connectedCar.startFuellingTitle;
        title = title.replace("%s", pumpId);
        startFuellingTitle.setText(title);

        cancelButton.setOnClickListener(this);
        yesButton.setOnClickListener(this);
        noButton.setOnClickListener(this);

        // This activity is passed in as the last argument, so the presenter can report back
        // through the FuellingEventListener methods below.
        presenter = new MpFuellingPresenter(transactionId, pumpId, siteId, this);
        startTime = System.currentTimeMillis();
        presenter.start();
        GAEvent.CCShowStartFuelling.send(ConnectedCarUtils.getVehicleMake());

    }

    @Override
    protected void resumeActivity() {
        super.resumeActivity();
        // The image URL comes from configuration and is set again on each resume.
        fuellingImage.setImageUrl(MotoristConfig.getConfig().getMobilePayments().getStartFuelingImageUrl());
    }


    @Override
    public void destroy() {
        super.destroy();
        // Polling is stopped after the base class teardown whenever the screen is destroyed.
        presenter.stopPolling();
    }

    /**
     * Left empty with no super call, so the base class's disconnect handling does not run on this
     * screen.
     */
    @Override
    public void onDisconnected() {

    }

    @Override
    protected final void openMobilePayment() {
        //back to mpp
        presenter.stopPolling();
        // The phone payment screen receives the same pump, site and transaction ids that this
        // screen was started with.
        MpFuellingActivity.startFromConnectedCar(this, pumpId, siteId, transactionId);
    }

    @Override
    public void onBackPressed() {
        // Disabling back function
        if (!backPressEnabled) {
        }
    }

    @Override
    public void addSubscription(ActivitySubscription s) {
        //nothing to see here
    }


    @Override
    public final void onVehicleMovingChanged(long key, com.bosch.myspin.serversdk.vehicledata.MySpinVehicleData vehicleData) {
        // key 2 reports whether the vehicle is moving
        if (key == 2L && vehicleMonitoringEnabled) {
            // The value entry must be present and true. On movement, a cancel request is sent
            // whose reply is ignored, and the moving-vehicle screen opens at once without waiting
            // for that reply.
            if (vehicleData.containsKey("value") && (Boolean) vehicleData.get("value")) {
                MppWalletManager.getInstance().cancelFuelling(transactionId, new SuccessCallback() {
                    @Override
                    public final void onSuccess(Object body) {
                    }
                });
                ConnectedCarVehicleMovingActivity.start(this);
            }
        }
    }

    @Override
    public final void onTimeout() {
        // Every outcome callback checks isStateRunning first. When the activity is not running,
        // the event is dropped and neither navigation nor finish happens.
        if (isStateRunning()) {
            // Each error path opens the message screen with PAYMENTS_ERROR and a parameter from
            // MpFillUpErrorMapper; only the mapper method differs. A timeout uses the fuelling
            // error, a site cancel the payment failure, a connectivity issue the server error, and
            // a technical error the wallet error built with its code.
            MpFillUpEmptyParameter parameter = MpFillUpErrorMapper.createFuellingError(ConnectedCarMpFuellingActivity.this);
            ConnectedCarMessageActivity.startWithParameter(ConnectedCarMpFuellingActivity.this,
                    ConnectedCarMessageActivity.ConnectedCarErrorType.PAYMENTS_ERROR, parameter);
            // we close current activity
            finish();
        }
    }

    @Override
    public final void onSiteCancelled() {
        if (isStateRunning()) {
            MpFillUpEmptyParameter parameter = MpFillUpErrorMapper.createPaymentFailure(ConnectedCarMpFuellingActivity.this);
            ConnectedCarMessageActivity.startWithParameter(ConnectedCarMpFuellingActivity.this,
                    ConnectedCarMessageActivity.ConnectedCarErrorType.PAYMENTS_ERROR, parameter);
            // we close current activity
            finish();
        }
    }

    @Override
    public final void onConnectivityIssue() {
        if (isStateRunning()) {
            MpFillUpEmptyParameter parameter = MpFillUpErrorMapper.createServerError(ConnectedCarMpFuellingActivity.this);
            ConnectedCarMessageActivity.startWithParameter(ConnectedCarMpFuellingActivity.this,
                    ConnectedCarMessageActivity.ConnectedCarErrorType.PAYMENTS_ERROR, parameter);
            // we close current activity
            finish();
        }
    }

    @Override
    public final void onTechnicalError(int code) {
        if (isStateRunning()) {
            ConnectedCarMessageActivity.startWithParameter(ConnectedCarMpFuellingActivity.this,
                    ConnectedCarMessageActivity.ConnectedCarErrorType.PAYMENTS_ERROR, MpFillUpErrorMapper.createWalletError(ConnectedCarMpFuellingActivity.this, code));
            // we close current activity
            finish();
        }
    }

    @Override
    public final void onFuellingSuccess() {
        if (isStateRunning()) {
            // The total comes from the transaction details held by MobilePaymentSession and is
            // recorded before the receipt screen opens.
            PaymentAmountTracker.track(this, MobilePaymentSession.getInstance().getTransactionDetails().getTotalAmount());
            ConnectedCarReceiptActivity.start(this);
            finish();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for request code 10 closes this screen; any other result is ignored.
        if (resultCode == RESULT_OK && requestCode == 10)
            finish();
    }

    /** A cancel asked for elsewhere shows the same confirmation as the cancel button. */
    @Override
    public final void onCancelRequested() {
        errorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_button:
                // The confirmation layout is shown only when online; when offline, a no-internet
                // popup is shown instead.
                if (ConnectivityChecker.isConnected()) {
                    errorLayout.setVisibility(View.VISIBLE);
                } else {
                    showPopup(ConnectedCarGenericPopupFragment.ConnectedCarPopupType.NO_INTERNET);
                }
                break;
            case R.id.no_button:
                errorLayout.setVisibility(View.GONE);
                break;
            case R.id.yes_button:
                GAEvent.CCFuellingScreenConfirmCancelTransaction.send(ConnectedCarUtils.getVehicleMake());
                // Yes stops polling, then opens the cancelling screen with the ids and start time.
                // This screen is not finished here; only its confirmation layout is hidden.
                presenter.stopPolling();
                ConnectedCarMpCancellingActivity.start(this, pumpId, siteId, transactionId, startTime);
                errorLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }
}
