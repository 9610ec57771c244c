package com.telnono.motoristphoenix.ui.connectedcar;

import com.telnono.motoristphoenix.model.mpp.MppRetryInfo;
import com.cynovia.common.ui.common.GenericDialogParam;

/**
 * The connected-car PIN screen as its presenter sees it.
 */
public interface ConnectedCarPinVerifyView {

    /** The PIN was accepted; verificationCode is the wallet's answer for a payment-method check. */
    void onPinVerified(String verificationCode);

    /** Lets the keypad type again (numeric only in the car). */
    void refreshKeyboard(boolean isAlphanumeric);

    /** Shows or hides the "verifying" overlay. */
    void setConfirmationVisible(boolean visible);

    /** Too many wrong PINs: the account is locked. */
    void onAccountBlocked(MppRetryInfo retryInfo, int walletError);

    /** A wrong PIN or another error to show under the PIN boxes. */
    void showAlert(String errorMessage);

    void clearPin();

    void showDialog(GenericDialogParam param);
}
