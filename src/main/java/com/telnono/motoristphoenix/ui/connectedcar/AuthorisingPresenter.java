package com.telnono.motoristphoenix.ui.connectedcar;

import android.app.Activity;
import android.location.Location;

import com.telnono.motoristphoenix.business.mpp.MppErrorResponse;
import com.telnono.motoristphoenix.business.mpp.wallet.MppWalletManager;
import com.telnono.motoristphoenix.model.mpp.MppWalletError;
import com.telnono.motoristphoenix.model.mpp.PrepareFuellingWrapper;
import com.telnono.motoristphoenix.ui.mobilepayment.common.PaymentMethod;
import com.telnono.motoristphoenix.ui.mobilepayment.common.PaymentValue;
import com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo.MpFillUpResultListener;
import com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo.common.MpFillUpEmptyParameter;
import com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo.common.MpFillUpErrorMapper;
import com.telnono.motoristphoenix.utils.connectedcar.ConnectedCarLocationUtils;
import com.cynovia.mgcommon.core.callback.ResponseCallback;

import error.ServiceError;

/**
 * Authorises the pump for a fill-up started in the car: it first has the screen collect the
 * payment provider's device data, then asks the wallet to prepare the fuelling at the pump for the
 * chosen value with PayPal, as the car's screens pay. The wallet's transaction id means the pump is
 * authorised; a refusal ends on the screen's error.
 */
public class AuthorisingPresenter {

    /** Wallet error of a fleet card whose id was refused. */
    private static final int WALLET_ERROR_INVALID_FLEET_ID = 9362;

    private final Activity activity;
    private MpFillUpResultListener listener;
    private final String verificationCode;
    private final String stationCountry;
    private final String siteId;
    private final String pumpId;
    private final PaymentValue fuelValue;
    private String transactionId;
    private boolean stopped;
    private boolean cancelPending;

    public AuthorisingPresenter(Activity activity, MpFillUpResultListener listener, String verificationCode,
                                String stationCountry, String siteId, String pumpId, PaymentValue fuelValue) {
        this.activity = activity;
        this.listener = listener;
        this.verificationCode = verificationCode;
        this.stationCountry = stationCountry;
        this.siteId = siteId;
        this.pumpId = pumpId;
        this.fuelValue = fuelValue;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public String getStationCountry() {
        return stationCountry;
    }

    public void startAuthorising() {
        stopped = false;
        cancelPending = false;
        if (listener != null) {
            listener.collectDeviceData();
        }
    }

    /** Asks again after an error the user chose to retry. */
    public void retry() {
        startAuthorising();
    }

    /** The device data was collected: the pump is authorised with the wallet. */
    public void onDeviceDataCollected(String correlationId) {
        if (stopped || listener == null) {
            return;
        }
        listener.onAuthorisationPending();
        Location location = ConnectedCarLocationUtils.getLastKnownLocation(activity);
        // the car pays with PayPal, the method its confirmation shows and fixed before the PIN
        PaymentMethod method = PaymentMethod.PAYPAL;
        MppWalletManager.getInstance().prepareFuelling(
                location != null ? String.valueOf(location.getLatitude()) : null,
                location != null ? String.valueOf(location.getLongitude()) : null,
                pumpId,
                fuelValue != null && fuelValue.getValue() != null ? String.valueOf(fuelValue.getValue()) : null,
                false, null, siteId,
                method != null ? method.getId() : 0,
                new ResponseCallback<PrepareFuellingWrapper>() {
                    @Override
                    public void onSuccess(PrepareFuellingWrapper wrapper) {
                        transactionId = wrapper != null ? wrapper.getMppTransactionId() : null;
                        if (stopped || listener == null) {
                            if (cancelPending) {
                                cancelPending = false;
                                stopAuthorising(true);
                            }
                            return;
                        }
                        if (transactionId == null) {
                            listener.showError(new MpFillUpEmptyParameter(activity));
                            return;
                        }
                        listener.onTransactionStarted(transactionId);
                        listener.onAuthorised(transactionId);
                    }

                    @Override
                    public void onError(ServiceError error) {
                        if (stopped || listener == null) {
                            return;
                        }
                        MppErrorResponse response = error != null && error.getErrorResponse() instanceof MppErrorResponse
                                ? (MppErrorResponse) error.getErrorResponse() : null;
                        if (response != null && response.getErrorCode() == WALLET_ERROR_INVALID_FLEET_ID) {
                            listener.onInvalidFleetId();
                        } else if (error != null && error.isNetworkError()) {
                            listener.showErrorDialog(MpFillUpErrorMapper.getGenericError());
                        } else {
                            // the wallet's refusal (declined, unknown pump...) gets its own message
                            listener.showError(MpFillUpErrorMapper.getWalletError(activity,
                                    response != null ? response.getErrorCode() : MppWalletError.ERR_UNKNOWN_ERROR));
                        }
                    }
                });
    }

    /**
     * Stops waiting for the wallet; with cancelTransaction the fuelling it already prepared is
     * cancelled too.
     */
    public void stopAuthorising(boolean cancelTransaction) {
        stopped = true;
        cancelPending |= cancelTransaction && transactionId == null;
        if (cancelTransaction && transactionId != null) {
            MppWalletManager.getInstance().cancelFuelling(transactionId, new ResponseCallback() {
                @Override
                public void onSuccess(Object data) {
                }
            });
            transactionId = null;
        }
    }

    /** The screen is gone: nothing is reported any more. */
    public void release() {
        stopped = true;
        listener = null;
    }
}
