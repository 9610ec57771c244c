package com.telnono.motoristphoenix.ui.mobilepayment.registration;

import com.cynovia.common.T;

/**
 * For MpRegistrationFrCredentialsActivity: the terms must be accepted and every field valid before
 * the form goes into the user model; the account itself is opened with the PIN that follows.
 */
public class MpRegistrationFrCredentialsPresenter {

    private final MpRegistrationFrCredentialsView view;

    public MpRegistrationFrCredentialsPresenter(MpRegistrationFrCredentialsView view) {
        this.view = view;
    }

    public void submit(boolean termsAccepted, String phone, String email) {
        boolean formValid = view.validateForm();
        if (!termsAccepted) {
            view.showErrorDialog(T.paymentsFrRegister.termsConditionsError);
            return;
        }
        if (!formValid) {
            return;
        }
        view.showLoading(true);
        view.saveFormToUserModel();
        MpUserModel.getInstance().setExistingFR(false);
        view.onValidationResult(true);
    }
}
