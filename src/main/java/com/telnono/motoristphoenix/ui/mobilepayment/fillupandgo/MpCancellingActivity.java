/*
 * Runs the cancel-fuelling screen. On create it sends the cancel request for the transaction
 * through MppWalletManager and arms a timeout on a Handler. The response callbacks and the timeout
 * runnable share the cancelPending flag, so whichever outcome comes first acts and later ones are
 * ignored. Success finishes the waiting view, whose listener confirms the cancellation. Wallet
 * errors 50004 and 9305 lead to the fuel-dispensed screen, other wallet errors to a cancel error
 * screen, and the timeout to a timeout screen. Subclasses can replace the layout and the protected
 * steps.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.view.WindowManager;

import com.telnono.motoristphoenix.business.mpp.MppBusiness;
import com.telnono.motoristphoenix.business.mpp.MppErrorResponse;
import com.telnono.motoristphoenix.business.mpp.wallet.MppWalletManager;
import com.telnono.motoristphoenix.ui.mobilepayment.MpBaseLogedInActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.customviews.WaitingView;
import com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo.common.MpFillUpEmptyActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo.common.MpFillUpEmptyParameter;
import com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo.common.MpFillUpErrorMapper;
import config.AppConfig;
import com.cynovia.common.T;
import com.cynovia.common.util.ConnectivityViews;
import com.cynovia.common.util.adobeanalytics.AdobeAnalyticsHelper;
import com.cynovia.common.util.adobeanalytics.AdobeAnalyticsState;
import com.cynovia.common.util.adobeanalytics.AdobeCustomContextKey;
import com.cynovia.common.util.adobeanalytics.AdobeCustomContextValue;
import com.cynovia.common.util.googleanalitics.GAEvent;
import analytics2.AnalyticsTracker;
import com.cynovia.mgcommon.core.callback.ResponseCallback;
import error.ServiceError;
import com.cynovia.sitibv.motorist.R;

import java.util.HashMap;
import java.util.Map;

public class MpCancellingActivity extends MpBaseLogedInActivity {

    protected String transactionId;
    protected String pumpId;
    protected String stationId;
    private WaitingView waitingView;
    private Handler handler;
    private Runnable timeoutRunnable;
    /**
     * Epoch millis when fuelling started, passed under the "cancellation_timer_id" extra; it sets
     * how much of the pump timeout is left.
     */
    private long startFuellingTime;
    /**
     * True from sending the request until a response is handled, the timeout fires or
     * cancelTimeout runs; the callbacks and the runnable each check it before acting.
     */
    boolean cancelPending = false;

    /**
     * Uses request code 201, the same as the authorising screen.
     */
    public static void start(Activity activity, String pumpId, String stationId, String transactionId, long startFuellingTime) {
        Intent starter = new Intent(activity, MpCancellingActivity.class);
        starter.putExtra("transaction_id", transactionId);
        starter.putExtra("pump_id", pumpId);
        starter.putExtra("cancellation_timer_id", startFuellingTime);
        starter.putExtra("site_id", stationId);
        activity.startActivityForResult(starter, 201);
    }

    @Override
    protected void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);
        // Keeps the display on while waiting for the cancel answer.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // getLayoutId() can be overridden, but the layout must contain the R.id.authorising
        // WaitingView that setupWaitingView looks up.
        setContentView(getLayoutId());

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            transactionId = bundle.getString("transaction_id");
            pumpId = bundle.getString("pump_id");
            stationId = bundle.getString("site_id");
            // getLong returns 0 when the extra is missing; the elapsed time is then the whole
            // epoch, the time left is hugely negative, and the wait falls back to the cancellation
            // timeout.
            startFuellingTime = bundle.getLong("cancellation_timer_id");
        }

        GAEvent.RequestingCancellationScreen.send();
        setupWaitingView();
        showWaiting();
        // Baseline for the timed success and failure analytics events.
        final long startTime = System.currentTimeMillis();
        // Set before the request is sent, so a callback that arrives right away is not dropped.
        cancelPending = true;
        MppWalletManager.getInstance().cancelFuelling(transactionId, new ResponseCallback() {
            @Override
            public void onSuccess(Object data) {
                log("makeCancelFuellingRequest completed");
                // ignore the response once the request has timed out
                if (cancelPending) {
                    // The CancelFueling event is sent with an empty map on success; only the error
                    // path adds an ErrorCode.
                    Map<String, Object> map = new HashMap<>();
                    AnalyticsTracker.getInstance().trackEvent(map, "MPPEvent", "CancelFueling");
                    GAEvent.CancellingCancelFuelingRequestTimeSuccess.sendTimedEvent(System.currentTimeMillis() - startTime);

                    Map<String, Object> mapTracking = new HashMap<>();
                    mapTracking.put("stage","fueling");
                    mapTracking.put("status", "cancelledSuccess");
                    mapTracking.put("pumpId", pumpId);
                    mapTracking.put("stationId", stationId);
                    AnalyticsTracker.getInstance().trackEvent(mapTracking, "MPPEvent", "fuelingCancelled");

                    // Finishes the waiting view with a null id. When the done animation ends, its
                    // listener calls onCancelConfirmed, which stops the timer and shows the
                    // cancelled screen.
                    clearTransactionId();
                }
            }

            @Override
            public void onError(ServiceError failure) {
                MppErrorResponse mppErrorResponse = (MppErrorResponse) failure.getErrorResponse();
                // With no error body the flag and timer are left alone, so the timeout decides the
                // outcome.
                if (mppErrorResponse == null) {
                    return;
                }

                if (mppErrorResponse.getStatus() == MppErrorResponse.MppResponseStatus.WALLET_ERROR) {
                    // Wallet error
                    int errorCode = mppErrorResponse.getErrorCode();
                    log("makeCancelFuellingRequest onError = " + errorCode);

                    // ignore the response once the request has timed out
                    if (cancelPending) {
                        Map<String, Object> map = new HashMap<>();
                        // A code of 0 is left out of the event map.
                        if (errorCode != 0) { map.put("ErrorCode", String.valueOf(errorCode)); }
                        AnalyticsTracker.getInstance().trackEvent(map, "MPPEvent", "CancelFueling");
                        GAEvent.CancellingCancelFuelingRequestTimeFailure.sendTimedEvent(errorCode, System.currentTimeMillis() - startTime);
                        // These two codes are treated as "fuel already dispensed": onCancelError
                        // shows that screen and records the cancellation as rejected.
                        if (errorCode == 50004 || errorCode == 9305) {
                            Map<String, Object> mapTracking = new HashMap<>();
                            mapTracking.put("stage","fueling");
                            mapTracking.put("status", "cancelledError");
                            mapTracking.put("pumpId", pumpId);
                            mapTracking.put("SDKErrorCode",""+ errorCode);
                            mapTracking.put("stationId", stationId);
                            AnalyticsTracker.getInstance().trackEvent(mapTracking, "MPPEvent", "fuelingCancelled");

                            onCancelError(errorCode);
                        } else {
                            // The timer is stopped first so the timeout cannot replace the cancel
                            // error screen opened next.
                            cancelTimeout();
                            final MpFillUpEmptyParameter parameter = MpFillUpErrorMapper.createCancelErrorParameter(MpCancellingActivity.this, errorCode);
                            MpFillUpEmptyActivity.start(MpCancellingActivity.this, parameter);
                        }
                    }
                } else {
                    // Service error
                    log("makeCancelFuellingRequest error " + mppErrorResponse.getStatus());
                }
            }
        });

        long timeLeftUntilPumpTimeout = AppConfig.getConfig().getMobilePayments().getPumpTimeout() - (System.currentTimeMillis() - startFuellingTime);
        // The wait is the larger of the pump time left and the cancellation timeout. With a 300000
        // ms pump timeout, fuelling started 120000 ms ago and a 60000 ms cancellation timeout, the
        // time left is 180000 and that is the wait. Had fuelling started 280000 ms ago, the time
        // left would be 20000, below 60000, so the wait would be 60000.
        long timeToWait = timeLeftUntilPumpTimeout <= AppConfig.getConfig().getMobilePayments().getCancellationTimeout() ? AppConfig.getConfig().getMobilePayments().getCancellationTimeout() : timeLeftUntilPumpTimeout;
        log("activateTimer timeLeftUntilPumpTimeout " + timeLeftUntilPumpTimeout);
        log("activateTimer timeToWait " + timeToWait);
        // The lazily created runnable is the same instance that cancelTimeout removes, so the
        // removal matches.
        getHandler().postDelayed(getTimeoutRunnable(), timeToWait);
    }

    protected int getLayoutId() {
        return R.layout.activity_mobile_payment_authorising;
    }

    @Override
    protected void resumeActivity() {
        super.resumeActivity();
        // Shows the offline header on resume; onDisconnected and onConnected toggle it after that.
        showNoInternetHeaderIfNoNetwork(findViewById(android.R.id.content));
    }

    @Override
    public void onDisconnected() {
        ConnectivityViews.showNoInternetHeader(findViewById(android.R.id.content));
    }

    @Override
    public void onConnected() {
        ConnectivityViews.hideNoInternetHeader(findViewById(android.R.id.content));
    }

    protected void setupWaitingView() {
        waitingView = (WaitingView) findViewById(R.id.authorising);
        waitingView.setTitleWhenWaiting(T.paymentsTransactionLoading.statusRequesting);
        waitingView.setSubtitleWhenWaiting(T.paymentsTransactionLoading.descriptionCancellation);
        waitingView.setTitleWhenDone(T.paymentsTransactionLoading.statusCancelled);
        waitingView.setBelowTextWhenWaiting(T.paymentsTransactionLoading.hintPleaseWait);
        // After cancelling, the done state keeps the "please wait" hint and has no subtitle.
        waitingView.setBelowTextWhenDone(T.paymentsTransactionLoading.hintPleaseWait);
        waitingView.setSubtitleWhenDone("");
        waitingView.setWaitingColor(ContextCompat.getColor(this, R.color.red));
        waitingView.setDoneColor(ContextCompat.getColor(this, R.color.live_green));

        waitingView.setListener(new WaitingView.FinishListener() {
            @Override
            public void onWaitingFinished(String transactionId) {
                onCancelConfirmed();
            }
        });

        waitingView.startAnimation();
        waitingView.setVisibility(View.VISIBLE);
    }

    protected void showWaiting() {
        waitingView.startAnimation();
    }


    protected void clearTransactionId() {
        // The id is null because this screen's listener ignores it and only calls
        // onCancelConfirmed.
        waitingView.finish(null);
    }

    /**
     * Clears the flag first so that late responses or a queued timeout are ignored, then removes
     * the pending runnable; calling it again has no further effect.
     */
    protected final void cancelTimeout() {
        cancelPending = false;
        getHandler().removeCallbacks(getTimeoutRunnable());
    }

    /**
     * Stops the timer before tracking and opening the cancelled screen, so the timeout cannot fire
     * on top of it.
     */
    protected void onCancelConfirmed() {
        cancelTimeout();
        trackAnalytics(AdobeAnalyticsState.PaymentsCancelConfirmed);
        final MpFillUpEmptyParameter parameter = MpFillUpErrorMapper.createCancelledParameter(this);
        MpFillUpEmptyActivity.start(this, parameter);
    }

    /**
     * Sends the fuel-dispensed screen event plus two Adobe states, error-fuel-dispensed and
     * cancel-rejected, after opening the error screen.
     */
    protected void onCancelError(final int walletErrorCode) {
        cancelTimeout();
        final MpFillUpEmptyParameter parameter = MpFillUpErrorMapper.createFuelDispensedParameter(MpCancellingActivity.this, walletErrorCode);
        MpFillUpEmptyActivity.start(this, parameter);
        GAEvent.FuelDispensedScreen.send();
        trackAnalytics(AdobeAnalyticsState.PaymentsErrorFuelDispensed);
        trackAnalytics(AdobeAnalyticsState.PaymentsCancelRejected);
    }

    private static void trackAnalytics(AdobeAnalyticsState adobeAnalyticsState) {
        AdobeAnalyticsHelper.ContextDataMap map = AdobeAnalyticsHelper.createContextDataMap();
        map.addContextDataItem(AdobeCustomContextKey.cvp, AdobeCustomContextValue.Payments);
        // Takes the name of the first station from MppBusiness, so that station list must hold at
        // least one entry when tracking runs.
        map.addContextDataItem(AdobeCustomContextKey.StationName, MppBusiness.getStations().get(0).getName());
        adobeAnalyticsState.send(map);

    }

    /**
     * Reached only from the runnable, which has already cleared cancelPending, so nothing is left
     * to remove here.
     */
    protected void onTimeout() {
        final MpFillUpEmptyParameter parameter = MpFillUpErrorMapper.createTimeoutParameter(this);
        MpFillUpEmptyActivity.start(this, parameter);
    }

    @Override
    public void destroy() {
        super.destroy();
        // Clears the flag and removes the pending timeout, so no timeout screen opens after this
        // screen is destroyed and late responses are ignored.
        cancelTimeout();
    }

    @Override
    public void onBackPressed() {
        // Block back button
        if (!backPressEnabled) {
        }
    }

    /**
     * Created once and reused, because removeCallbacks only removes this exact instance.
     */
    private Runnable getTimeoutRunnable() {
        if (timeoutRunnable == null) {
            timeoutRunnable = new Runnable() {
                @Override
                public void run() {
                    // only process timeout if response not yet received
                    if (cancelPending) {
                        // Cleared before onTimeout so a response that arrives afterwards is
                        // ignored.
                        cancelPending = false;
                        onTimeout();
                    }
                }
            };
        }
        return timeoutRunnable;
    }

    private Handler getHandler() {
        if (handler == null) {
            // A Handler built without a Looper binds to the calling thread's looper; it is first
            // requested in onCreateInternal, so the runnable runs on that thread.
            handler = new Handler();
        }
        return handler;
    }
}
