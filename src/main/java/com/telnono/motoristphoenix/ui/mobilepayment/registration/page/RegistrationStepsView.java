/*
 * The presenter shows and hides loading around wallet calls, hands over the pager adapter once the
 * pages are built, and updates progress and subtitle on each page change. It enables, shows or
 * hides the submit button, moves the keyboard, and either ends the screen with a dialog or passes
 * a wallet error code.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.registration.page;

import android.os.ResultReceiver;
import android.view.View;
import com.cynovia.common.ui.common.GenericDialogParam;
import com.telnono.motoristphoenix.model.mpp.MppQuestionAnswer;
import com.telnono.motoristphoenix.ui.mobilepayment.registration.adapter.RegistrationStepsAdapter;

/**
 * What MpRegistrationStepsActivity shows for its presenter.
 */
public interface RegistrationStepsView {

    void setWindowFlags();

    void showSubmitLoading();

    void hideSubmitLoading();

    void setupPager(RegistrationStepsAdapter adapter);

    void showNoInternetHeader();

    void hideNoInternetHeader();

    void disableSubmitButton();

    void updateProgress(int currentStep);

    /**
     * Called only after the current page has been saved into the user model.
     */
    void goToNextStep();

    void setSubmitEnabled(boolean enabled);

    void hideSubmitButton();

    void showSubmitButton();

    void showSignedOutDialog(GenericDialogParam genericDialogParam);

    /**
     * Expected to close the screen after the dialog, because the presenter does nothing more after
     * this call.
     */
    void showDialogAndFinish(GenericDialogParam genericDialogParam);

    void hideSoftInput(View view, ResultReceiver resultReceiver);

    void showKeyboard(View view);

    void setSubtitle(String subtitle);

    /**
     * currentView is the question row the user tapped.
     */
    void openSecurityQuestion(MppQuestionAnswer answer, View currentView);

    /**
     * Receives the wallet's numeric error code from the email check.
     */
    void handleError(int errorCode);

    void hideKeyboardForFocus();
}
