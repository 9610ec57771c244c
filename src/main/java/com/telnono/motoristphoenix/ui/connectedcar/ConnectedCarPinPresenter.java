/*
 * Shows the confirmation state, sends the PIN to the wallet and turns the answer into one view
 * call. On failure it hides the confirmation and picks a generic alert, an incorrect-PIN alert or
 * the blocked state, going by response status and error code. After either alert the keyboard is
 * refreshed; the blocked state returns first.
 */
package com.telnono.motoristphoenix.ui.connectedcar;

import com.telnono.motoristphoenix.business.mpp.MppErrorResponse;
import com.telnono.motoristphoenix.business.mpp.wallet.MppWalletManager;
import com.telnono.motoristphoenix.model.mpp.MppRetryInfo;
import com.telnono.motoristphoenix.ui.mobilepayment.authentication.VerifyPinPresenter;
import com.cynovia.common.T;
import com.cynovia.mgcommon.core.callback.ResponseCallback;

import error.ServiceError;

/**
 * Checks the PIN typed on the car's PIN screen with the wallet. A right PIN hands the wallet's
 * verification code to the screen; a wrong one says so and lets the user type again, and when no
 * retries are left (the wallet's extra info) the account is reported as locked.
 */
public class ConnectedCarPinPresenter {

    private final ConnectedCarPinVerifyView view;
    /**
     * Only kept for the screen to read; the PIN check does not depend on it.
     */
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
                // The confirmation stays visible here; only the error path hides it.
                view.onPinVerified(verificationCode);
            }

            @Override
            public void onError(ServiceError error) {
                view.setConfirmationVisible(false);
                MppErrorResponse response = error != null && error.getErrorResponse() instanceof MppErrorResponse
                        ? (MppErrorResponse) error.getErrorResponse() : null;
                // A null error, or a response of another type, counts as not a wallet error and
                // gets the generic alert. With no alert texts loaded, the alert is empty.
                if (response == null || response.getStatus() != MppErrorResponse.MppResponseStatus.WALLET_ERROR) {
                    view.showAlert(T.generalAlerts == null ? "" : T.generalAlerts.textAlertUnknownError);
                } else if (response.getErrorCode() == VerifyPinPresenter.WALLET_ERROR_PIN_LOCKED
                        || response.getErrorCode() == VerifyPinPresenter.WALLET_ERROR_WRONG_PIN && retriesLeft(response.getExtraInfo()) <= 0) {
                    // the wallet's extra info is the number of tries left
                    MppRetryInfo retryInfo = new MppRetryInfo();
                    // Reached for a locked PIN whatever the tries left, or for a wrong PIN with no
                    // tries left, since && binds before ||. Extra info "0" blocks; "2" falls
                    // through to the incorrect-PIN alert.
                    retryInfo.setAvailableRetryCount(0);
                    retryInfo.setMaximumRetryCount(VerifyPinPresenter.MAXIMUM_RETRY_COUNT);
                    view.onAccountBlocked(retryInfo, response.getErrorCode());
                    // Skips refreshKeyboard, so a blocked account gets no keyboard refresh.
                    return;
                } else if (response.getErrorCode() == VerifyPinPresenter.WALLET_ERROR_WRONG_PIN) {
                    view.showAlert(T.paymentsPinVerification == null ? "" : T.paymentsPinVerification.textErrorIncorrectPin);
                } else {
                    view.showAlert(T.generalAlerts == null ? "" : T.generalAlerts.textAlertUnknownError);
                }
                view.refreshKeyboard(false);
            }

            private int retriesLeft(Object extraInfo) {
                try {
                    // Missing or unparsable extra info counts as the maximum; " 1 " is trimmed to
                    // 1.
                    return extraInfo == null ? VerifyPinPresenter.MAXIMUM_RETRY_COUNT : Integer.parseInt(extraInfo.toString().trim());
                } catch (NumberFormatException e) {
                    return VerifyPinPresenter.MAXIMUM_RETRY_COUNT;
                }
            }
        });
    }
}
