/*
 * RegistrationPresenter.submit dismisses the keyboard, wraps the wallet email check in the loading
 * calls, and ends with finishWithResult, handleServiceError or showErrorDialog.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.registration.page.presenter;

import com.cynovia.common.ui.common.GenericDialogParam;

/**
 * What MpRegistrationEditActivity shows for its presenter.
 */
public interface RegistrationView {

    void showSubmitLoading();

    void hideSubmitLoading();

    void showErrorDialog(String errorText);

    void showDialog(GenericDialogParam param);

    void showDialogAndReauthenticate(GenericDialogParam param);

    void finishWithResult();

    void dismissKeyboard();

    /**
     * Receives the wallet's numeric error code when an edited email is refused.
     */
    void handleServiceError(int error);
}
