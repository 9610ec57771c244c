/*
 * Checks and saves one edited registration value, and maps each step to the title shown for it.
 * attachPage must run before submit, because submit reads the attached page. A valid value is
 * saved and the view finishes with a result. A changed email first goes through the wallet check,
 * and on failure nothing is saved and the screen stays open. Security answers and the current
 * email are read from and written to the shared MpUserModel singleton.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.registration.page.presenter;

import com.cynovia.common.T;
import com.cynovia.mgcommon.core.callback.ResponseCallback;
import com.telnono.motoristphoenix.business.mpp.MppErrorResponse;
import com.telnono.motoristphoenix.business.mpp.wallet.MppWalletManager;
import com.telnono.motoristphoenix.ui.mobilepayment.registration.MpUserModel;
import com.telnono.motoristphoenix.ui.mobilepayment.registration.MpUserModelQuestionAnswer;
import com.telnono.motoristphoenix.ui.mobilepayment.registration.page.RegistrationPage;
import com.telnono.motoristphoenix.ui.mobilepayment.registration.page.RegistrationStepFactory;

import error.ServiceError;

/**
 * Edits one registration step before the account is opened (MpRegistrationEditActivity): a valid
 * value goes into the user model; a changed email is first checked with the wallet, and one that an
 * account already uses is handed to the view as the wallet's error code.
 */
public class RegistrationPresenter {

    private final RegistrationView view;
    private RegistrationPage page;

    public RegistrationPresenter(RegistrationView view) {
        this.view = view;
    }

    /**
     * Also used by the steps presenter for each page's subtitle. A null step or a step without a
     * case returns an empty string.
     */
    public static String getTitleForStep(RegistrationStepFactory.RegistrationStep step) {
        if (step == null) {
            return "";
        }
        switch (step) {
            case EMAIL:
                return T.paymentsRegister.hintEmail;
            case FIRST_NAME:
                return T.paymentsRegister.hintFirstName;
            case LAST_NAME:
                return T.paymentsRegister.hintLastName;
            case FIRST_NAME_LAST_NAME:
                // The only combined step joins both hints with " / ", giving for example "First
                // name / Last name".
                return T.paymentsRegister.hintFirstName + " / " + T.paymentsRegister.hintLastName;
            case PASSWORD:
                return T.paymentsRegister.hintPassword;
            case SECURITY_QUESTION:
                return T.paymentsRegister.hintSecurityQuestion;
            case ZIP_CODE:
                return T.paymentsRegister.hintZipCode;
            case TELEPHONE:
                return T.paymentsRegister.hintTelephone;
            default:
                return "";
        }
    }

    /**
     * Must be called before submit; submit uses the page without a null check.
     */
    public void attachPage(RegistrationPage page) {
        this.page = page;
    }

    /**
     * An invalid page returns before the keyboard is dismissed, so the user can keep typing.
     */
    public void submit() {
        if (!page.isValid(true)) {
            return;
        }
        view.dismissKeyboard();
        if (page.getStep() == RegistrationStepFactory.RegistrationStep.EMAIL && !page.getValue().equalsIgnoreCase(getUsername())) {
            view.showSubmitLoading();
            MppWalletManager.getWalletService().validateEmail(page.getValue(), new ResponseCallback() {
                @Override
                public void onSuccess(Object data) {
                    view.hideSubmitLoading();
                    page.save();
                    view.finishWithResult();
                }

                @Override
                public void onError(ServiceError error) {
                    // Unlike the success path, the page is not saved here, so the model keeps the
                    // previous email.
                    view.hideSubmitLoading();
                    MppErrorResponse response = (MppErrorResponse) error.getErrorResponse();
                    // A wallet-level status passes its numeric code to the view; any other
                    // failure, or a missing response, shows the generic error text.
                    if (response != null && response.getStatus() == MppErrorResponse.MppResponseStatus.WALLET_ERROR) {
                        view.handleServiceError(response.getErrorCode());
                    } else {
                        view.showErrorDialog(T.generalAlerts.textAlertUnknownError);
                    }
                }
            });
            return;
        }
        // Reached for every step other than email, and for an unchanged email.
        page.save();
        view.finishWithResult();
    }

    public void updateAnswer(MpUserModelQuestionAnswer answer) {
        MpUserModel.getInstance().setSecurityAnswer(answer);
    }

    /**
     * The stored email is the username, which is why the email check above compares against it.
     */
    public String getUsername() {
        return MpUserModel.getInstance().getEmail();
    }
}
