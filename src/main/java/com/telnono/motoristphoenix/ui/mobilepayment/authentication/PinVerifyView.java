/*
 * Declares the screen operations the PIN presenters drive. VerifyPinPresenter reports loading,
 * page alerts, accepted PINs, the locked-account screen and where to go after sign-out through
 * these calls.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.authentication;

import com.cynovia.common.ui.common.GenericDialogParam;
import com.telnono.motoristphoenix.model.mpp.MppRetryInfo;

/**
 * What MpVerifyPinActivity shows for its presenter.
 */
public interface PinVerifyView {


    void showLogOutLabel(String text);

    void verifyPin(int page, String pageValue);

    void openSsoLogin();

    void startFingerprintAuth();

    void showDialog(GenericDialogParam genericDialogParam);

    void refreshCurrentPage();

    void showPageAlert(String alert);

    /**
     * VerifyPinPresenter.lock passes 0 retries left out of MAXIMUM_RETRY_COUNT (3), its "no wallet
     * error" code, and isOldAccount taken from whether payments is activated in SSO.
     */
    void openAccountLocked(MppRetryInfo retryInfo, int errorCode, boolean isOldAccount);

    void onPinCodeAccepted(String pin);

    void onFingerprintToggled(boolean enabled);

    void setLoadingVisible(boolean isVisible);

    void setLoadingText(String loadingText);

    void showPinSettingsDialog();

    void openLoginScreen();

    void showLoyaltyDialog();

    void goHome();

    void hideRegistrationContent();

    void openForgotPinSecurity();

    void openSsoAccountLocked();

    void closeKeyboardAndBack();

    void storeFingerprintPin(String pin, String updatePersonalInfoParam);
}
