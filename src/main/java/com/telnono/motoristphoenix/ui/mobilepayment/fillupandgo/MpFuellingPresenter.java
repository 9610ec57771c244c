/*
 * Polls the fuelling status of one transaction through MppWalletManager on an Android Handler,
 * then turns the final status into a FuellingEventListener call and an analytics event. start()
 * resets the counter and derives the request limit from configuration; startPolling() then posts
 * the runnable. Each reply either schedules the next poll after the configured sleep time or
 * finishes the transaction. stopPolling() clears the handler, and any reply to a request made
 * under another handler is ignored. onTransactionFinished stores the details in
 * MobilePaymentSession before notifying the listener.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo;

import android.os.Handler;

import com.telnono.motoristphoenix.MotoristConfig;
import com.telnono.motoristphoenix.business.mpp.MppErrorResponse;
import com.telnono.motoristphoenix.business.mpp.wallet.MppWalletManager;
import com.telnono.motoristphoenix.model.mpp.CheckFuelingStatusWrapper;
import com.telnono.motoristphoenix.model.mpp.MppTransactionDetails;
import com.telnono.motoristphoenix.ui.mobilepayment.utils.MobilePaymentSession;
import com.telnono.motoristphoenix.utils.FuellingTimeoutHandler;
import com.cynovia.common.business.rateme.RateMeActionEnum;
import app.rateme.RateMeManager;
import analytics2.AnalyticsTracker;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.mgcommon.core.callback.ResponseCallback;
import error.ServiceError;

import java.util.HashMap;
import java.util.Map;

/**
 * Presenter pattern: separate the view, the model and the presentation layer.
 */
public class MpFuellingPresenter {

    /* FIELDS ------------------------------------------------------------- */

    private final FuellingEventListener translator;

    // Identifiers of the fuelling transaction.
    private final String transactionId;
    private final String pumpId;
    private final String siteId;

    /**
     * Set in start() to the fuelling timeout divided by the polling sleep time. For example,
     * 300000 / 5000 gives 60. Because the checks use <=, up to 61 requests are sent: the 61st
     * reply that still says PROCESSING becomes TIMEDOUT.
     */
    private long maxRequestCount;

    /**
     * Incremented at the start of each poll and reset only by start(), so successes and failures
     * count toward the same limit.
     */
    private int requestCount;

    /**
     * Serves as a generation token: each startPolling() creates a new instance and stopPolling()
     * sets it to null.
     */
    private Handler handler;


    private Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            requestCount++;
            // Captures the handler in use when the request was sent. The callbacks compare it with
            // the current handler and return early if stopPolling() or a newer startPolling() has
            // replaced it.
            final Handler requestHandler = handler;
            String message = "checkFuelingStatus in progress... request number " + requestCount;
            final long gaRequestStartTime = System.currentTimeMillis();
            MppWalletManager.getInstance().checkFuelingStatus(transactionId, new ResponseCallback<CheckFuelingStatusWrapper>() {
                @Override
                public final void onSuccess(CheckFuelingStatusWrapper wrapper) {
                    if (requestHandler != handler) {
                        return;
                    }

                    GAEvent.FuellingTimingFuelStatusRequestTimeSuccess.sendTimedEvent(System.currentTimeMillis()-gaRequestStartTime, null);

                    // While the status is PROCESSING and the limit has not been passed, the same
                    // runnable is posted again after the sleep time.
                    if (FuellingStatuses.PROCESSING.name().equals(wrapper.getStatus())
                            && requestCount <= maxRequestCount) {
                        handler.postDelayed(pollRunnable,
                                MotoristConfig.getConfig().getMobilePayments().getPollingSleepTime());
                    } else {
                        // Only a PROCESSING status past the limit is relabelled TIMEDOUT; any
                        // other status is passed through as-is with an sdkError of 0.
                        if (FuellingStatuses.PROCESSING.name().equals(wrapper.getStatus())
                                && requestCount > maxRequestCount) {
                            wrapper.setStatus(FuellingStatuses.TIMEDOUT.name());
                        }

                        onTransactionFinished(wrapper.getTransactionDetails(), wrapper.getStatus(), 0);
                    }

                }

                @Override
                public final void onFailure(final ServiceError failure) {
                    if (requestHandler != handler) {
                        return;
                    }

                    // Assumes that every failure carries an MppErrorResponse; the error code is
                    // read whatever the response status is.
                    MppErrorResponse error = (MppErrorResponse) failure.getErrorResponse();
                    int walletError = error.getErrorCode();
                    if(error.getStatus() == MppErrorResponse.MppResponseStatus.WALLET_ERROR) {
                        GAEvent.FuellingTimingFuelStatusRequestTimeFailure.sendTimedEvent(walletError, System.currentTimeMillis() - gaRequestStartTime);
                        String errorMessage = "doInBackground onError "+walletError+" extraInfo = "+error.getExtraInfo();
                    } else {
                        String errorMessage = "doInBackground error "+error.getStatus().toString();
                    }

                    // Failures are retried on the same schedule and against the same limit; once
                    // past the limit, the last wallet error is reported with the FAILED status.
                    if (requestCount <= maxRequestCount) {
                        handler.postDelayed(pollRunnable, MotoristConfig.getConfig().getMobilePayments().getPollingSleepTime());
                    } else {
                        onTransactionFinished(null, FuellingStatuses.FAILED.name(), walletError);
                    }
                }
            });
        }
    };


    /* BUSINESS ----------------------------------------------------------- */

    /**
     * Constructor
     *
     * @param transactionId the transation id
     * @param pumpId        the pump id
     * @param siteId        the site id
     * @param translator    the translator
     */
    public MpFuellingPresenter(String transactionId, final String pumpId, String siteId, FuellingEventListener translator) {
        // Only stores the ids and the listener; no request is sent until start() is called.
        this.transactionId = transactionId;
        this.pumpId = pumpId;
        this.siteId = siteId;
        this.translator = translator;
    }

    /**
     * Resets the request counter and starts polling the fuelling status.
     */
    public final void start() {
        this.requestCount = 0;
        this.maxRequestCount = MotoristConfig.getConfig().getMobilePayments().getFuellingTimeout()
                / MotoristConfig.getConfig().getMobilePayments().getPollingSleepTime();
        startPolling();
    }

    /**
     * Starts polling the fuelling status.
     */
    public final void startPolling() {

        // The no-argument Handler binds to the calling thread's Looper. Creating a new one makes
        // any reply still in flight under the previous handler stale.
        handler = new Handler();
        handler.post(pollRunnable);
    }

    /**
     * Stores the result in the session first (it is null on the failure path) so that listener
     * methods can read it. A status that matches no branch calls no listener method and leaves
     * eventName at fuelDispensed.
     */
    public final void onTransactionFinished(MppTransactionDetails result, String fuellingStatus, int sdkError) {

        String message = "onTransactionFinished status = " + fuellingStatus;

        MobilePaymentSession.getInstance().setTransactionDetails(result);
        String stage="fueling";
        String eventName="fuelDispensed";

        if(FuellingStatuses.FINISHED.name().equals(fuellingStatus)) {
            translator.onFuellingSuccess();
            RateMeManager.recordAction(RateMeActionEnum.CompletePayment);
        } else if (FuellingStatuses.CANCELLED.name().equals(fuellingStatus)) {
            eventName="fuelingCancelledBySite";
            translator.onSiteCancelled();
        } else if (FuellingStatuses.TIMEDOUT.name().equals(fuellingStatus)) {
            eventName="fuelingTimeout";
            FuellingTimeoutHandler.reset();
            translator.onTimeout();
        } else if (FuellingStatuses.CONNECTIVITY_ISSUE.name().equals(fuellingStatus)) {
            eventName="fuelingConnectivityIssue";
            translator.onConnectivityIssue();
        } else if (FuellingStatuses.FAILED.name().equals(fuellingStatus)) {
            eventName="fuelingTechnicalIssue";
            translator.onTechnicalError(sdkError);
        }
        Map<String,Object> map = new HashMap<>();
        map.put("stage",stage);
        map.put("pumpId",pumpId);
        map.put("stationId",siteId);
        map.put("SDKErrorCode",""+sdkError);
        // Only fuelDispensed maps to fuelingSuccess, and every other eventName is reported as
        // fuelingError. SDKErrorCode is "0" except when repeated failures end the polling.
        String finalEventName=eventName.equals("fuelDispensed")?"fuelingSuccess":"fuelingError";
        AnalyticsTracker.getInstance().trackEvent(map,"MPPEvent",finalEventName);

    }

    /**
     * Safe to call before start(); pending posts are dropped, and the reply to a request already
     * sent is ignored.
     */
    public final void stopPolling() {
        if (handler != null) {
            handler.removeCallbacks(pollRunnable);
            // Setting the handler to null is what makes the requestHandler check fail in callbacks
            // that are still pending.
            handler = null;
        }
    }

    /**
     * Contains the statuses of the polling.
     */
    private enum FuellingStatuses {
        /**
         * Server status strings are compared with these constant names using equals, so a match
         * requires exactly the same spelling and case.
         */
        FINISHED,
        CANCELLED,
        TIMEDOUT,
        CONNECTIVITY_ISSUE,
        FAILED,
        PROCESSING;
    }

}
