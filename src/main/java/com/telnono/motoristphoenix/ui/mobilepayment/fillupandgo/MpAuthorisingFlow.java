/*
 * Asks the wallet to prepare a fuelling with the selected station's coordinates, the pump, the
 * site, the total price and the session's payment method id. start marks the flow as running and
 * the payment as started. For the PAYPAL method without a correlation id, start first asks the
 * view to collect device data, and onDeviceDataCollected then continues. prepareFuelling has at
 * most one request in flight and sends none once a transaction id exists. Answers that arrive
 * while not running are dropped. Success hands the id to the view. Failure leads to the
 * no-connection screen, to finishInvalidFleetId, or to the error screen of the wallet code.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo;

import android.app.Activity;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wallet.FullWallet;
import com.google.android.gms.wallet.MaskedWallet;
import com.telnono.motoristphoenix.business.mpp.MppBusiness;
import com.telnono.motoristphoenix.business.mpp.MppErrorResponse;
import com.telnono.motoristphoenix.business.mpp.wallet.MppWalletManager;
import com.telnono.motoristphoenix.model.mpp.MppWalletError;
import com.telnono.motoristphoenix.model.mpp.PrepareFuellingWrapper;
import com.telnono.motoristphoenix.ui.mobilepayment.common.PaymentMethod;
import com.telnono.motoristphoenix.ui.mobilepayment.common.PaymentValue;
import com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo.common.MpFillUpErrorMapper;
import com.telnono.motoristphoenix.ui.mobilepayment.utils.MobilePaymentSession;
import com.cynovia.common.model.ralvetor.Station;
import com.cynovia.mgcommon.core.callback.ResponseCallback;

import error.ServiceError;

/**
 * Authorises a fill-up for MpAuthorisingActivity: PayPal first collects the device data, then the
 * wallet is asked to prepare the fuelling at the station and pump for the chosen value with the
 * chosen payment method. The wallet's transaction id ends the waiting; a refusal shows the error
 * screen of its code (an invalid fleet id goes back to its entry).
 */
public class MpAuthorisingFlow {

    /** The wallet's code of an invalid B2B fleet id. */
    private static final int ERR_INVALID_FLEET_ID = 9362;

    private final Activity activity;
    private final MpAuthorisingView view;
    private final GoogleApiClient googleApiClient;
    private final String verificationCode;
    private final String stationCountry;
    private final String siteId;
    private final String pumpId;
    private final PaymentValue totalPrice;
    private final MaskedWallet maskedWallet;

    /**
     * Set by start and retry, and cleared by release and stop(false). Answers and wallet errors
     * that arrive while this is false are not shown.
     */
    private boolean running;
    /**
     * This is true from sending until the answer comes. Calls from onDeviceDataCollected,
     * onFullWalletLoaded or retry in that time send nothing.
     */
    private boolean requestPending;
    /**
     * Once this is set, start goes straight to prepareFuelling without asking the view to collect
     * device data.
     */
    private String deviceCorrelationId;
    /**
     * Once the wallet has given an id, prepareFuelling does nothing, so a retry cannot open a
     * second transaction.
     */
    private String transactionId;

    public MpAuthorisingFlow(Activity activity, MpAuthorisingView view, GoogleApiClient googleApiClient, String verificationCode,
                             String stationCountry, String siteId, String pumpId, PaymentValue totalPrice, MaskedWallet maskedWallet) {
        this.activity = activity;
        this.view = view;
        this.googleApiClient = googleApiClient;
        this.verificationCode = verificationCode;
        this.stationCountry = stationCountry;
        this.siteId = siteId;
        this.pumpId = pumpId;
        this.totalPrice = totalPrice;
        this.maskedWallet = maskedWallet;
    }

    public void start() {
        running = true;
        MppBusiness.setPaymentStarted(true);
        // selectedMethodId gives -1 when the session has no method, so only the PAYPAL id leads to
        // device data collection here.
        if (selectedMethodId() == PaymentMethod.PAYPAL.getId() && deviceCorrelationId == null) {
            view.startPaymentRequest();
        } else {
            prepareFuelling();
        }
    }

    public void onDeviceDataCollected(String correlationId) {
        deviceCorrelationId = correlationId;
        prepareFuelling();
    }

    public void onFullWalletLoaded(FullWallet fullWallet) {
        // This is one more entry to the same request, and the pending and transaction id guards
        // cover it as well.
        prepareFuelling();
    }

    public void onWalletError(int errorCode) {
        // Wallet errors reported after stop(false) or release are not shown.
        if (running) {
            view.showError(MpFillUpErrorMapper.getWalletError(activity, errorCode));
        }
    }

    public void retry() {
        // Setting running again lets the answer of this attempt be shown. The attempt sends
        // nothing while a request is pending or once an id exists.
        running = true;
        prepareFuelling();
    }

    /** Stopped while the wallet is asked, the answer is dropped. */
    public void stop(boolean screenStopped) {
        // stop(true) leaves running as it is, so an answer still reaches the view. Only
        // stop(false) makes the flow drop it.
        if (!screenStopped) {
            running = false;
        }
    }

    public void prepareForFuelling() {
        // The total price value is stored as the payment value id, or null when there is no price.
        MobilePaymentSession.getInstance().setPaymentValueId(totalPrice == null ? null : totalPrice.getValue());
    }

    public void release() {
        running = false;
    }

    private int selectedMethodId() {
        PaymentMethod method = MobilePaymentSession.getInstance().getPaymentMethod();
        // -1 stands for no chosen method.
        return method == null ? -1 : method.getId();
    }

    private void prepareFuelling() {
        if (requestPending || transactionId != null) {
            return;
        }
        requestPending = true;
        Station station = MppBusiness.getSelectedStation();
        // Each value is sent as a string, or null when the station or the value is missing. For
        // example, a latitude of 51.5 is sent as "51.5".
        String latitude = station == null || station.getLatitude() == null ? null : String.valueOf(station.getLatitude());
        String longitude = station == null || station.getLongitude() == null ? null : String.valueOf(station.getLongitude());
        // The price value is turned into a string, so a value of 30 is sent as "30".
        String amount = totalPrice == null || totalPrice.getValue() == null ? null : String.valueOf(totalPrice.getValue());
        // The method id is read from the session again at send time, not taken from start.
        MppWalletManager.getInstance().prepareFuelling(latitude, longitude, pumpId, amount, false, siteId, siteId,
                selectedMethodId(), new ResponseCallback<PrepareFuellingWrapper>() {
                    @Override
                    public void onSuccess(PrepareFuellingWrapper data) {
                        // The pending flag is cleared before the running check, so a later retry
                        // can send again even when this answer is dropped.
                        requestPending = false;
                        if (!running) {
                            return;
                        }
                        // An answer without a transaction id shows the technical-issue screen of
                        // MpFillUpErrorMapper.createParameter.
                        if (data == null || data.getMppTransactionId() == null) {
                            view.showError(MpFillUpErrorMapper.createParameter(activity));
                            return;
                        }
                        transactionId = data.getMppTransactionId();
                        view.setTransactionId(transactionId);
                    }

                    @Override
                    public void onFailure(ServiceError error) {
                        requestPending = false;
                        if (!running) {
                            return;
                        }
                        // Network errors get the connectivity texts instead of the texts for a
                        // wallet code.
                        if (error != null && error.isNetworkError()) {
                            view.showError(MpFillUpErrorMapper.createNoConnectionParameter(activity));
                            return;
                        }
                        // The code is read only from an MppErrorResponse. Any other failure, or a
                        // null error, counts as ERR_UNKNOWN_ERROR.
                        int code = error != null && error.getErrorResponse() instanceof MppErrorResponse
                                ? ((MppErrorResponse) error.getErrorResponse()).getErrorCode() : MppWalletError.ERR_UNKNOWN_ERROR;
                        // An invalid fleet id leaves for the fleet id entry instead of the error
                        // screen.
                        if (code == ERR_INVALID_FLEET_ID) {
                            view.finishInvalidFleetId();
                        } else {
                            view.showError(MpFillUpErrorMapper.getWalletError(activity, code));
                        }
                    }
                });
    }
}
