package com.telnono.motoristphoenix.ui.mobilepayment.authentication;

import com.cynovia.common.T;
import com.cynovia.mgcommon.core.callback.ResponseCallback;
import com.telnono.motoristphoenix.business.mpp.MppErrorResponse;
import com.telnono.motoristphoenix.business.mpp.wallet.MppWalletManager;
import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.model.mpp.MppRetryInfo;
import com.telnono.motoristphoenix.ui.mobilepayment.utils.MobilePaymentSession;

import error.ServiceError;

/**
 * Verifies the payments PIN for MpVerifyPinActivity: the PIN goes to the wallet; a wrong PIN shows
 * the retries left on the page, and when none are left the account is locked (the locked screen
 * opens). Subclasses (create, change PIN) take the pages over with start and verifyPin(page, pin).
 */
public class VerifyPinPresenter {

    /** Wallet error: the PIN is wrong; extraInfo holds the retries left. */
    public static final int WALLET_ERROR_WRONG_PIN = 1004;
    /** Wallet error: too many wrong PINs, the account is locked. */
    public static final int WALLET_ERROR_PIN_LOCKED = 1005;
    /** The locked screens' code for "no wallet error": they show their own texts. */
    private static final int NO_WALLET_ERROR = -1000000001;
    /** Wrong PINs allowed before the account locks. */
    public static final int MAXIMUM_RETRY_COUNT = 3;

    protected final PinVerifyView view;
    private final boolean verifyFromEnablement;
    private boolean fingerprintEnabled = true;

    public VerifyPinPresenter(PinVerifyView view, boolean verifyFromEnablement) {
        this.view = view;
        this.verifyFromEnablement = verifyFromEnablement;
    }

    public VerifyPinPresenter(PinVerifyView view) {
        this(view, false);
    }

    public void init() {
        if (T.paymentsPinVerification != null) {
            view.showLogOutLabel(T.paymentsPinVerification.buttonSignOut == null ? "" : T.paymentsPinVerification.buttonSignOut);
        }
    }

    /** Starts the screen's flow; plain verification only needs init. */
    public void start() {
        init();
    }

    public void setFingerprintEnabled(boolean enabled) {
        this.fingerprintEnabled = enabled;
        view.onFingerprintToggled(enabled);
    }

    /** A PIN page was filled in. */
    public void verifyPin(int page, String pin) {
        verifyPin(page, pin, false);
    }

    public void verifyPin(int page, final String pin, boolean fingerprintBlocked) {
        view.setLoadingVisible(true);
        MppWalletManager.getInstance().verifyPin(pin, new ResponseCallback<String>() {
            @Override
            public void onSuccess(String verification) {
                onPinVerified(pin);
            }

            @Override
            public void onError(ServiceError error) {
                view.setLoadingVisible(false);
                onPinRejected(error);
            }
        });
    }

    /** The PIN read with the fingerprint goes the same way as a typed one. */
    public void verifyFingerprintPin(String pin) {
        verifyPin(0, pin, false);
    }

    protected void onPinVerified(String pin) {
        MobilePaymentSession.getInstance().setActive(true);
        view.onPinCodeAccepted(pin);
    }

    protected void onPinRejected(ServiceError error) {
        view.refreshCurrentPage();
        MppErrorResponse response = error == null ? null : (MppErrorResponse) error.getErrorResponse();
        if (response == null || response.getStatus() != MppErrorResponse.MppResponseStatus.WALLET_ERROR) {
            view.showPageAlert(T.generalAlerts == null ? "" : T.generalAlerts.textAlertUnknownError);
            return;
        }
        switch (response.getErrorCode()) {
            case WALLET_ERROR_WRONG_PIN:
                int retriesLeft = retriesLeft(response.getExtraInfo());
                if (retriesLeft <= 0) {
                    lock(response.getErrorCode());
                } else {
                    view.showPageAlert(T.paymentsPinVerification == null ? "" : T.paymentsPinVerification.textErrorIncorrectPin);
                }
                break;
            case WALLET_ERROR_PIN_LOCKED:
                lock(response.getErrorCode());
                break;
            default:
                view.showPageAlert(T.generalAlerts == null ? "" : T.generalAlerts.textAlertUnknownError);
                break;
        }
    }

    /**
     * The tries are used up: the locked screen opens with its own texts (the "no wallet error" code
     * of MpLockedAccountByPinActivity), the number of tries allowed and whether payments are
     * reached through the sign-in (its locked screen resets the PIN after the sign-in's page).
     */
    private void lock(int errorCode) {
        MppRetryInfo retryInfo = new MppRetryInfo();
        retryInfo.setAvailableRetryCount(0);
        retryInfo.setMaximumRetryCount(MAXIMUM_RETRY_COUNT);
        view.openAccountLocked(retryInfo, NO_WALLET_ERROR, SsoBusiness.getInstance().getService(SsoBusiness.ServiceType.Payments).isActivatedInSso());
    }

    private static int retriesLeft(Object extraInfo) {
        try {
            return extraInfo == null ? MAXIMUM_RETRY_COUNT : Integer.parseInt(extraInfo.toString().trim());
        } catch (NumberFormatException e) {
            return MAXIMUM_RETRY_COUNT;
        }
    }

    /** The fingerprint prompt of a subclass's flow is over. */
    public void onFingerprintFlowDone() {
    }

    /** Closes the screen without a PIN. */
    public void close() {
        view.closeKeyboardAndBack();
    }

    /** Signs out of payments and goes home (the login screen when asked for). */
    public void logOut(final boolean openLogin) {
        view.setLoadingVisible(true);
        MppWalletManager.getInstance().logout(new ResponseCallback() {
            @Override
            public void onSuccess(Object result) {
                signedOut(openLogin);
            }

            @Override
            public void onError(ServiceError error) {
                signedOut(openLogin);
            }
        });
    }

    private void signedOut(boolean openLogin) {
        MppWalletManager.getInstance().clearSession();
        view.setLoadingVisible(false);
        if (openLogin && SsoBusiness.getInstance().getAccount() == null) {
            view.openLoginScreen();
        } else {
            view.goHome();
        }
    }

    /** Starts over from an empty first page. */
    public void restartVerification(boolean clearFingerprint) {
        view.refreshCurrentPage();
        view.showPageAlert("");
        if (clearFingerprint) {
            setFingerprintEnabled(false);
        }
    }

    /** After the fingerprint step the PIN entry is done: back to the caller. */
    public void continueLogin(String updatePersonalInfoParam) {
        view.setLoadingVisible(false);
        view.onPinCodeAccepted(null);
    }

    protected boolean isVerifyFromEnablement() {
        return verifyFromEnablement;
    }
}
