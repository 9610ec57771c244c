/*
 * The screen side of the French credentials form. validateForm and saveFormToUserModel do the
 * field work, and the other methods show errors, loading and the validation result.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.registration;

/**
 * What MpRegistrationFrCredentialsActivity shows for its presenter.
 */
public interface MpRegistrationFrCredentialsView {

    void showPhoneError(String phonError);

    void showEmailError(String emailError);

    void onValidationResult(boolean isValidated);

    void onAccountCreationError();

    void saveFormToUserModel();

    void showErrorDialog(String message);

    void showLoading(boolean show);

    boolean validateForm();
}
