/*
 * Shows the screen for a fill-up-and-go transaction while fuel is being dispensed. It reads the
 * pump, site and transaction ids from the launching intent and hands them to an
 * MpFuellingPresenter that polls the fuelling status. The presenter reports the outcome through
 * the FuellingEventListener methods, and each outcome opens either the transaction details screen
 * or an error screen. The slide-to-cancel button asks for confirmation, then stops polling and
 * opens the cancelling screen. The ids are saved through ConnectedCarPaymentsConnectionHelper on
 * pause and cleared on resume, and polling stops when the activity is destroyed.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.view.WindowManager;

import com.telnono.motoristphoenix.MotoristConfig;
import com.telnono.motoristphoenix.business.mpp.MppBusiness;
import com.telnono.motoristphoenix.ui.mobilepayment.MpBaseLogedInActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.dialog.B2bFuelProductsDialog;
import com.telnono.motoristphoenix.ui.mobilepayment.common.PaymentMethod;
import com.telnono.motoristphoenix.ui.mobilepayment.customviews.SlideToCancelButton;
import com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo.common.MpFillUpEmptyActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo.common.MpFillUpEmptyParameter;
import com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo.common.MpFillUpErrorMapper;
import com.telnono.motoristphoenix.ui.mobilepayment.utils.MobilePaymentSession;
import com.telnono.motoristphoenix.utils.PaymentAmountTracker;
import com.telnono.motoristphoenix.utils.connectedcar.ConnectedCarPaymentsConnectionHelper;
import com.cynovia.common.T;
import com.cynovia.common.business.rateme.RateMeActionEnum;
import app.rateme.RateMeManager;
import com.cynovia.common.ui.common.DialogCallback;
import com.cynovia.common.ui.common.GenericDialogParam;
import com.cynovia.common.ui.customviews.PhoenixImageView;
import com.cynovia.common.util.DialogHelper;
import util.StringUtils;
import com.cynovia.common.util.adobeanalytics.AdobeAnalyticsEvent;
import com.cynovia.common.util.adobeanalytics.AdobeAnalyticsHelper;
import com.cynovia.common.util.adobeanalytics.AdobeAnalyticsState;
import com.cynovia.common.util.adobeanalytics.AdobeCustomContextKey;
import com.cynovia.common.util.adobeanalytics.AdobeCustomContextValue;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.mgcommon.connectivity.ConnectivityChecker;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import java.util.HashMap;
import java.util.Map;

public class MpFuellingActivity extends MpBaseLogedInActivity implements SlideToCancelButton.SlideToCancelListener, FuellingEventListener {

    /**
     * These keys name the intent extras and also the keys of the map saved in pause(), so the
     * saved preferences use the same names as the extras.
     */
    private static final String PUMP_ID = "pump_id";
    private static final String SITE_ID = "site_id";
    private static final String TRANSACTION_ID = "transaction_id";
    private static final String COMMING_FROM_CONNECTED_CAR = "comming_from_connected_car";
    /**
     * Used when this activity is started for a result, and checked together with RESULT_CODE_DONE
     * in onActivityResult to decide whether polling restarts.
     */
    private static final int REQUEST_CODE = 201;
    private static final int RESULT_CODE_DONE = 78;

    private MGTextView screenTitle,
            screenSubTitle,
            fuellingTitle,
            fuellingSubtitle;
    private String pumpId, transactionId, siteId;
    /**
     * Stays false when the intent carries no extras; on success it is passed on to
     * MpFillUpTransactionDetailsActivity.
     */
    private boolean commingFromConnectedCar;

    /**
     * Reset after every outcome of the cancel flow so that the user can slide again.
     */
    SlideToCancelButton slideToCancelButton;
    private PhoenixImageView fuellingImage;
    /**
     * Created in onCreateInternal; destroy(), onActivityResult and the cancel dialog all
     * dereference it without a null check.
     */
    MpFuellingPresenter presenter;
    /**
     * Time at which polling first started; it is handed to MpCancellingActivity when the user
     * confirms a cancel.
     */
    private long startTime;

    /**
     * Start activity
     *
     * @param activity       the activity
     * @param pumpId         the pump id
     * @param siteId         the site id
     * @param transactionId  the transaction id
     */
    public static void start(Activity activity, String pumpId, String siteId, String transactionId) {
        // Sets the connected-car flag to false; startActivityForResult delivers this screen's
        // result to the caller under REQUEST_CODE.
        final Intent intent = new Intent(activity, MpFuellingActivity.class);
        intent.putExtra(TRANSACTION_ID, transactionId);
        intent.putExtra(PUMP_ID, pumpId);
        intent.putExtra(SITE_ID, siteId);
        intent.putExtra(COMMING_FROM_CONNECTED_CAR, false);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * Start activity
     *
     * @param activity       the activity
     * @param pumpId         the pump id
     * @param siteId         the site id
     * @param transactionId  the transaction id
     */
    public static void startFromConnectedCar(Activity activity, String pumpId, String siteId, String transactionId) {
        final Intent intent = new Intent(activity, MpFuellingActivity.class);
        intent.putExtra(TRANSACTION_ID, transactionId);
        intent.putExtra(PUMP_ID, pumpId);
        intent.putExtra(SITE_ID, siteId);
        // Differs from start() only in this flag, which decides the value later passed to the
        // transaction details screen.
        intent.putExtra(COMMING_FROM_CONNECTED_CAR, true);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);
        // Keeps the display awake while this window is visible, so the screen stays on throughout
        // fuelling.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_mobile_payment_start_fuelling_now);

        final Bundle extras = getIntent().getExtras();
        // Without extras the three ids stay null and the presenter is built with null values.
        if (extras != null) {
            this.transactionId = extras.getString(TRANSACTION_ID);
            this.pumpId = extras.getString(PUMP_ID);
            this.siteId = extras.getString(SITE_ID);
            this.commingFromConnectedCar = extras.getBoolean(COMMING_FROM_CONNECTED_CAR);
        }

        GAEvent.StartFuelingScreen.send();

        trackState(AdobeAnalyticsState.PaymentsStartFueling);

        String message = "MpFuellingActivity onWebViewCreated = " + System.currentTimeMillis();

        fuellingImage = (PhoenixImageView) findViewById(R.id.start_fuelling_image);
        fuellingTitle = (MGTextView) findViewById(R.id.start_fuelling_title);
        fuellingSubtitle = (MGTextView) findViewById(R.id.start_fuelling_subtitle);
        slideToCancelButton = (SlideToCancelButton) findViewById(R.id.slide_to_cancel_button);
        screenTitle = (MGTextView) findViewById(R.id.screen_title);
        screenSubTitle = (MGTextView) findViewById(R.id.screen_sub_title);

        screenTitle.setText(T.paymentsStartFuelling.topTitle);
        // Inserts the pump id into the subtitle's format string.
        screenSubTitle.setText(StringUtils.format(T.paymentsStartFuelling.topSubtitle, pumpId));
        fuellingTitle.setText(T.paymentsStartFuelling.contentTitle);
        fuellingSubtitle.setText(T.paymentsStartFuelling.contentSubtitle);

        slideToCancelButton.setIcon(ContextCompat.getDrawable(this, R.drawable.more_arrowright_icon));
        slideToCancelButton.setText(T.paymentsStartFuelling.buttonSlideToCancel);
        slideToCancelButton.setSlideToCancelListener(this);

        log("start startPolling");
        // The presenter must exist before start(), which computes the request limit and posts the
        // first status poll; startTime is recorded at the same moment.
        presenter = new MpFuellingPresenter(transactionId, pumpId, siteId, this);
        startTime = System.currentTimeMillis();
        presenter.start();

        // The products dialog is for B2B payments only. A null products array sends nothing;
        // otherwise the count is sent to analytics. For example, 3 products send 3 and show the
        // dialog, while 0 products send 0 and show no dialog.
        if(MobilePaymentSession.getInstance().getPaymentMethod().getId() == PaymentMethod.B2B.getId()) {
            if (MobilePaymentSession.getInstance().getFuelProducts() != null) {
                GAEvent.B2BFuelProductNamesSc.send(MobilePaymentSession.getInstance().getFuelProducts().length);

                if (MobilePaymentSession.getInstance().getFuelProducts().length != 0) {
                    B2bFuelProductsDialog dialog = new B2bFuelProductsDialog();
                    dialog.show(getSupportFragmentManager(), "dialog");
                }
            }
        }
    }

    @Override
    protected void resumeActivity() {
        super.resumeActivity();
        // The image URL is read from the configuration on every resume, not once at creation.
        fuellingImage.setImageUrl(MotoristConfig.getConfig().getMobilePayments().getStartFuelingImageUrl());
        log("image url = " + MotoristConfig.getConfig().getMobilePayments().getStartFuelingImageUrl());
        // Clears what pause() saved, so the saved fuelling state exists only while this screen is
        // paused.
        ConnectedCarPaymentsConnectionHelper.clearPreferences(this);
    }

    @Override
    protected void pause() {
        super.pause();
        // Records that the user left during fuelling, then stores the pump, site and transaction
        // ids under the same keys as the intent extras.
        ConnectedCarPaymentsConnectionHelper.saveLastPaymentsState(this, ConnectedCarPaymentsConnectionHelper.DisconnectionState.FUELING);
        Map<String, String> map = new HashMap<>();
        map.put(PUMP_ID, pumpId);
        map.put(SITE_ID, siteId);
        map.put(TRANSACTION_ID, transactionId);
        ConnectedCarPaymentsConnectionHelper.savePreferences(map, this);

        String message = "Saving state " + map.toString();
    }

    @Override
    public void destroy() {
        super.destroy();
        log("stopPolling");
        // Stopping the presenter makes any status reply that arrives after destruction be ignored,
        // so no further screen is opened.
        presenter.stopPolling();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request and result pair restarts polling. startPolling() keeps the existing
        // request count, so the earlier requests still count toward the timeout.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_CODE_DONE){
            presenter.startPolling();
        }
    }

    @Override
    public final void onFuellingSuccess() {
        // Each outcome callback acts only while isStateRunning() is true; otherwise the outcome is
        // dropped and no screen is opened.
        if (isStateRunning()) {
            log("onSuccess - start the MpFillUpTransactionDetailsActivity");
            if(MobilePaymentSession.getInstance().getPaymentMethod().getId() == PaymentMethod.B2B.getId()) {
                GAEvent.B2BDeliveryNoteDetailsScreen.send();
            }
            MpFillUpTransactionDetailsActivity.start(this, commingFromConnectedCar);
            // The amount comes from the transaction details that the presenter stored in
            // MobilePaymentSession just before calling this method.
            PaymentAmountTracker.trackAmount(this, MobilePaymentSession.getInstance().getTransactionDetails().getTotalAmount());
            RateMeManager.recordAction(RateMeActionEnum.CompletePayment);
            AdobeAnalyticsEvent.FinishFuaGTransaction.send();
        }
    }

    @Override
    public final void onSiteCancelled() {
        if (isStateRunning()) {
            trackState(AdobeAnalyticsState.PaymentsErrorCancelledBySite);
            // The four failure callbacks follow the same pattern: track the Adobe state, map the
            // failure to an MpFillUpEmptyParameter, and open MpFillUpEmptyActivity with it.
            MpFillUpEmptyParameter parameter = MpFillUpErrorMapper.siteCancelledParameter(this);
            MpFillUpEmptyActivity.start(this, parameter);
        }
    }

    @Override
    public final void onTimeout() {
        if (isStateRunning()) {
            trackState(AdobeAnalyticsState.PaymentsErrorTimeout);
            MpFillUpEmptyParameter parameter = MpFillUpErrorMapper.timeoutParameter(this);
            MpFillUpEmptyActivity.start(this, parameter);
        }
    }

    @Override
    public final void onConnectivityIssue() {
        if (isStateRunning()) {
            trackState(AdobeAnalyticsState.PaymentsErrorConnectivityIssue);
            MpFillUpEmptyParameter parameter = MpFillUpErrorMapper.connectivityParameter(this);
            MpFillUpEmptyActivity.start(this, parameter);
        }
    }

    @Override
    public final void onTechnicalError(int walletError) {
        if (isStateRunning()) {
            trackState(AdobeAnalyticsState.PaymentsErrorTechnicalIssue);
            // The presenter passes the last wallet error code when it gives up after failures, and
            // 0 when the server itself reported FAILED.
            MpFillUpEmptyParameter parameter = MpFillUpErrorMapper.technicalErrorParameter(this, walletError);
            MpFillUpEmptyActivity.start(this, parameter);
        }
    }

    @Override
    public final void onCancelRequested() {
        // The confirmation dialog is shown only when checkNetworkAvailability returns true. The
        // callback given to it stops polling only if ConnectivityChecker reports a connection, and
        // resets the slider in both cases.
        if (checkNetworkAvailability(new DialogCallback() {
            @Override
            public final void onPositive() {
                if (ConnectivityChecker.isConnected()) {
                    presenter.stopPolling();
                }
                slideToCancelButton.reset();
            }
        })) {
            GenericDialogParam params = new GenericDialogParam(
                    null,
                    T.paymentsStartFuelling.alertCancelConfirmationMessage,
                    T.paymentsStartFuelling.alertButtonYes,
                    T.paymentsStartFuelling.alertButtonNo,
                    false);
            DialogHelper.show(this, params, new DialogCallback() {

                @Override
                public final void onPositive() {
                    GAEvent.StartFuelingFillUpGoCancelFuel.send();
                    // Polling stops before the cancelling screen opens, so a status reply that
                    // arrives in the meantime is ignored instead of opening a second screen.
                    presenter.stopPolling();
                    MpCancellingActivity.start(MpFuellingActivity.this, MpFuellingActivity.this.pumpId, MpFuellingActivity.this.siteId, MpFuellingActivity.this.transactionId, startTime);
                    slideToCancelButton.reset();

                }

                @Override
                public final void onNegative() {
                    GAEvent.StartFuelingFillUpGoDismissCancelFuel.send();
                    // A dismissed cancel leaves polling running and only returns the slider to its
                    // start position.
                    slideToCancelButton.reset();
                }
            });
        }
    }

    /**
     * Static and independent of activity state. It tags every state with the Payments value and
     * the first station's name, so MppBusiness.getStations() must hold at least one entry whenever
     * a state is tracked.
     */
    private static void trackState(AdobeAnalyticsState state) {
        AdobeAnalyticsHelper.ContextDataMap dataMap = AdobeAnalyticsHelper.createContextDataMap();
        dataMap.addContextDataItem(AdobeCustomContextKey.cvp,
                AdobeCustomContextValue.Payments);
        dataMap.addContextDataItem(AdobeCustomContextKey.StationName,
                MppBusiness.getStations().get(0).getName());
        state.send(dataMap);
    }

    // Back navigation is not passed on to the superclass while fuelling.
    @Override
    public void onBackPressed() {
        if (!backPressEnabled) {}
    }
}
