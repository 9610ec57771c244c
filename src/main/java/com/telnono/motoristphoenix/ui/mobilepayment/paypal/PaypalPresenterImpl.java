/*
 * Sends the nonce to the wallet service as a PayPal payment method and routes the asynchronous
 * reply to the callback according to the current action. The action defaults to register, so
 * reconnecting or updating needs setAction before submitNonce. Both replies are dropped once the
 * activity is finishing.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.paypal;

import android.app.Activity;

import com.telnono.motoristphoenix.business.mpp.MppErrorResponse;
import com.telnono.motoristphoenix.business.mpp.wallet.MppWalletManager;
import com.telnono.motoristphoenix.ui.mobilepayment.common.PaymentMethod;
import com.cynovia.mgcommon.core.callback.ResponseCallback;

import error.ServiceError;

/**
 * Attaches the PayPal account whose nonce Braintree created to the payments account. Registering
 * reports the wallet's answer to the screen; reconnecting and updating go back to the caller on
 * success and show the error dialog of the wallet's code otherwise.
 */
public class PaypalPresenterImpl implements PaypalPresenter {

    private final Activity activity;
    private final MpPaypalActionCallback callback;
    /**
     * The action is read when the reply arrives, not when the nonce is sent, so a later setAction
     * changes which callback fires.
     */
    private String action = MpPaypalActionActivity.PayPalAction.REGISTER.value;

    public PaypalPresenterImpl(Activity activity, MpPaypalActionCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void setAction(String action) {
        this.action = action;
    }

    @Override
    public void submitNonce(String nonce) {
        MppWalletManager.getWalletService().requestPaymentMethod(nonce, PaymentMethod.PAYPAL.getId(), new ResponseCallback() {
            @Override
            public void onSuccess(Object o) {
                // The reply can arrive after the screen started closing, and then no screen
                // callback runs.
                if (activity.isFinishing()) {
                    return;
                }
                if (MpPaypalActionActivity.PayPalAction.REGISTER.value.equals(action)) {
                    callback.onRegistrationDone();
                } else {
                    callback.returnToCaller();
                }
            }

            @Override
            public void onError(ServiceError error) {
                if (activity.isFinishing()) {
                    return;
                }
                // An error without a wallet response becomes an EXCEPTION response with code 9999,
                // so the branches below always have a status and a code.
                MppErrorResponse response = error.getErrorResponse() instanceof MppErrorResponse
                        ? (MppErrorResponse) error.getErrorResponse()
                        : new MppErrorResponse(MppErrorResponse.MppResponseStatus.EXCEPTION, 9999);
                if (MpPaypalActionActivity.PayPalAction.REGISTER.value.equals(action)) {
                    callback.onRegistrationResponse(response);
                } else if (response.getStatus() == MppErrorResponse.MppResponseStatus.WALLET_ERROR) {
                    callback.showErrorDialog(response.getErrorCode());
                } else {
                    callback.showDynamoErrorDialog(response.getErrorCode());
                }
            }
        });
    }
}
