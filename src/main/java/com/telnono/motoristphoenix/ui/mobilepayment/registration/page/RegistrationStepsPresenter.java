/*
 * Builds one page per registration step and drives the pager, the submit button and the keyboard
 * as the user moves between pages. init picks the step list from the request code. When the shared
 * MpUserModel has no security questions yet, it fetches them from the wallet before building the
 * pages, and a failed fetch ends the screen with an error dialog. The presenter is both the
 * pager's page-change listener and every page's listener, so it hears page changes, validity
 * changes and question taps. Only the page at currentPosition drives the submit button, and
 * submitted values go into the MpUserModel singleton.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.registration.page;

import android.app.Activity;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.cynovia.common.T;
import com.cynovia.common.ui.common.GenericDialogParam;
import com.cynovia.mgcommon.core.callback.ResponseCallback;
import com.telnono.motoristphoenix.business.mpp.MppErrorResponse;
import com.telnono.motoristphoenix.business.mpp.wallet.MppWalletManager;
import com.telnono.motoristphoenix.model.mpp.MppQuestionAnswer;
import com.telnono.motoristphoenix.ui.mobilepayment.registration.MpUserModel;
import com.telnono.motoristphoenix.ui.mobilepayment.registration.MpUserModelQuestionAnswer;
import com.telnono.motoristphoenix.ui.mobilepayment.registration.adapter.RegistrationStepsAdapter;
import com.telnono.motoristphoenix.ui.mobilepayment.registration.page.presenter.RegistrationPresenter;

import error.ServiceError;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runs the registration steps of MpRegistrationStepsActivity, one page per step: the submit button
 * saves a valid page into the user model and moves on; the email is first checked with the wallet
 * (an email in use comes back as the wallet's error code for the view to handle). The security
 * question page has no submit button: picking a question opens the answer screen.
 */
public class RegistrationStepsPresenter implements ViewPager.OnPageChangeListener, RegistrationPageListener {

    /** Asked for by startWithRequestCode: the account exists elsewhere, only password and question are missing. */
    private static final int REQUEST_PASSWORD_STEPS = -11;

    /**
     * Must also be an Activity, because the constructor casts it to one.
     */
    private final RegistrationStepsView view;
    private final Activity activity;
    /**
     * Filled once by buildPages, in step order, so an index here is also the pager position.
     */
    private final List<RegistrationPage> pages = new ArrayList<>();
    /**
     * Null until init runs.
     */
    private List<RegistrationStepFactory.RegistrationStep> steps;
    /**
     * The pager position last reported to onPageSelected; updateSubmitState compares incoming
     * pages against this entry.
     */
    private int currentPosition;
    /**
     * Records that the security question page hid the submit button, so leaving that page shows
     * the button exactly once.
     */
    private boolean submitHidden;

    public RegistrationStepsPresenter(RegistrationStepsView view) {
        this.view = view;
        // A view that is not an Activity fails here with ClassCastException; the activity is
        // needed to inflate the pages.
        this.activity = (Activity) view;
    }

    public void init(int requestCode) {
        // Any other request code, including a normal start, gets the full registration steps.
        steps = requestCode == REQUEST_PASSWORD_STEPS ? RegistrationStepFactory.getPasswordSteps() : RegistrationStepFactory.getRegistrationSteps();
        // Questions already loaded into the singleton, for example from an earlier visit, skip the
        // wallet call.
        if (MpUserModel.getInstance().hasSecurityQuestions()) {
            buildPages();
            return;
        }
        view.showSubmitLoading();
        MppWalletManager.getWalletService().getSecurityQuestions(new ResponseCallback<MppQuestionAnswer[]>() {
            @Override
            public void onSuccess(MppQuestionAnswer[] questions) {
                view.hideSubmitLoading();
                // A null array leaves the model unchanged, but the pages are still built.
                if (questions != null) {
                    MpUserModel.getInstance().setSecurityQuestions(Arrays.asList(questions));
                }
                buildPages();
            }

            @Override
            public void onError(ServiceError error) {
                // Without questions the flow cannot continue, so the dialog ends the screen rather
                // than showing partial pages.
                view.hideSubmitLoading();
                GenericDialogParam param = new GenericDialogParam();
                param.setDialogText(T.generalAlerts.textAlertUnknownError);
                param.setDialogPositiveButtonText(T.generalAlerts.buttonOk);
                view.showDialogAndFinish(param);
            }
        });
    }

    /**
     * Each page is given this presenter as its listener, so pages can report validity and question
     * taps back here.
     */
    private void buildPages() {
        List<View> views = new ArrayList<>();
        for (RegistrationStepFactory.RegistrationStep step : steps) {
            RegistrationPage page = RegistrationPageBuilder.build(activity, step, this);
            pages.add(page);
            views.add(page.getView());
        }
        view.setupPager(new RegistrationStepsAdapter(views));
        // Selected by hand so the first page gets its progress, subtitle, button state and focus
        // before any swipe happens.
        onPageSelected(0);
    }

    /**
     * Called with the pager's position; only a valid page is saved and advanced past.
     */
    public void onSubmit(int position) {
        // Covers a tap before the pages exist, for example while the questions are still loading.
        if (position >= pages.size()) {
            return;
        }
        final RegistrationPage page = pages.get(position);
        // An invalid page keeps the user on the same step.
        if (!page.isValid(true)) {
            return;
        }
        // Only the email step waits on the wallet before moving on; every other step is saved and
        // advanced at once.
        if (page.getStep() == RegistrationStepFactory.RegistrationStep.EMAIL) {
            view.showSubmitLoading();
            MppWalletManager.getWalletService().validateEmail(page.getValue(), new ResponseCallback() {
                @Override
                public void onSuccess(Object data) {
                    view.hideSubmitLoading();
                    page.save();
                    view.goToNextStep();
                }

                @Override
                public void onError(ServiceError error) {
                    view.hideSubmitLoading();
                    // The typed email is written to the model on failure too, before the view
                    // decides what to do with the error.
                    page.save();
                    MppErrorResponse response = (MppErrorResponse) error.getErrorResponse();
                    // A wallet-level status passes its numeric code to the view, for example for
                    // an email that is already in use. Any other failure, or a response missing
                    // from the error, ends the screen.
                    if (response != null && response.getStatus() == MppErrorResponse.MppResponseStatus.WALLET_ERROR) {
                        view.handleError(response.getErrorCode());
                    } else {
                        GenericDialogParam param = new GenericDialogParam();
                        param.setDialogText(T.generalAlerts.textAlertUnknownError);
                        param.setDialogPositiveButtonText(T.generalAlerts.buttonOk);
                        view.showDialogAndFinish(param);
                    }
                }
            });
            return;
        }
        page.save();
        view.goToNextStep();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Stored first so updateSubmitState compares against the page now on screen.
        currentPosition = position;
        RegistrationPage page = pages.get(position);
        view.updateProgress(position);
        view.setSubtitle(RegistrationPresenter.getTitleForStep(page.getStep()));
        // The question page moves on by tapping a question, so the submit button and keyboard are
        // hidden.
        if (page.getStep() == RegistrationStepFactory.RegistrationStep.SECURITY_QUESTION) {
            view.hideKeyboardForFocus();
            view.hideSubmitButton();
            submitHidden = true;
        } else {
            // Only undoes the question page's hiding, which avoids repeated showSubmitButton calls
            // on ordinary pages.
            if (submitHidden) {
                view.showSubmitButton();
                submitHidden = false;
            }
            // Sets the button from the page's current input, because the page's last reported
            // validity may have been ignored while it was off screen.
            view.setSubmitEnabled(page.isValid(false));
            // A page without an input view gets no focus and no keyboard.
            View input = page.getInputView();
            if (input != null) {
                input.requestFocus();
                view.showKeyboard(input);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public void onNetworkUnavailable() {
        view.showNoInternetHeader();
    }

    public void onNetworkAvailable() {
        view.hideNoInternetHeader();
    }

    public void onBack() {
        view.hideKeyboardForFocus();
    }

    public void setSecurityAnswer(MpUserModelQuestionAnswer answer) {
        MpUserModel.getInstance().setSecurityAnswer(answer);
    }

    public String getEmail() {
        return MpUserModel.getInstance().getEmail();
    }

    @Override
    public void onPageAttached(RegistrationPage page) {
    }

    @Override
    public void updateSubmitState(RegistrationPage page, boolean isValid) {
        // All pages are built at once and may report validity while off screen, so only the
        // current page can change the button. The isEmpty check guards calls made before any page
        // exists.
        if (!pages.isEmpty() && pages.get(currentPosition) == page) {
            view.setSubmitEnabled(isValid);
        }
    }

    @Override
    public void onSecurityQuestionClicked(MppQuestionAnswer question, View questionView) {
        // Passes the tapped view along so the activity can open the answer screen from it.
        view.openSecurityQuestion(question, questionView);
    }
}
