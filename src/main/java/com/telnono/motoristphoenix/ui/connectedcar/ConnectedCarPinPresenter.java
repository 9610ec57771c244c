package com.telnono.motoristphoenix.ui.connectedcar;

import com.telnono.motoristphoenix.business.mpp.MppErrorResponse;
import com.telnono.motoristphoenix.business.mpp.wallet.MppWalletManager;
import com.telnono.motoristphoenix.model.mpp.MppRetryInfo;
import com.cynovia.mgcommon.core.callback.ResponseCallback;

import error.ServiceError;

/**
 * Checks the PIN typed on the car's PIN screen with the wallet. A right PIN hands the wallet's
 * verification code to the screen; a wrong one shows the wallet's message and lets the user type
 * again, and when no retries are left the account is reported as locked.
 */
public class ConnectedCarPinPresenter {

    private final ConnectedCarPinVerifyView view;
    private final boolean isVerifyingPaymentMethod;

    public ConnectedCarPinPresenter(ConnectedCarPinVerifyView view, boolean isVerifyingPaymentMethod) {
        this.view = view;
        this.isVerifyingPaymentMethod = isVerifyingPaymentMethod;
    }

    public boolean isVerifyingPaymentMethod() {
        return isVerifyingPaymentMethod;
    }

    public void verifyPin(String pin) {
        view.setConfirmationVisible(true);
        MppWalletManager.getInstance().verifyPin(pin, new ResponseCallback<String>() {
            @Override
            public void onSuccess(String verificationCode) {
                view.onPinVerified(verificationCode);
            }

            @Override
            public void onError(ServiceError error) {
                view.setConfirmationVisible(false);
                MppErrorResponse response = error != null && error.getErrorResponse() instanceof MppErrorResponse
                        ? (MppErrorResponse) error.getErrorResponse() : null;
                MppRetryInfo retryInfo = response != null && response.getExtraInfo() instanceof MppRetryInfo
                        ? (MppRetryInfo) response.getExtraInfo() : null;
                if (retryInfo != null && retryInfo.getAvailableRetryCount() <= 0) {
                    view.onAccountBlocked(retryInfo, response.getErrorCode());
                    return;
                }
                String message = retryInfo != null && retryInfo.getMessage() != null ? retryInfo.getMessage()
                        : error != null ? error.getMessage() : null;
                view.showAlert(message != null ? message : "");
                view.refreshKeyboard(false);
            }
        });
    }
}
