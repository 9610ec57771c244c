/*
 * Edits a single registration step on its own screen. It reads the step from the intent, builds
 * the matching page with RegistrationPageBuilder, adds it to the container and attaches it to a
 * RegistrationPresenter. The submit button only calls presenter.submit(). The presenter then calls
 * back through the RegistrationView methods to toggle loading, refresh the button, show dialogs,
 * send the user to re-authenticate or finish with a result. For EMAIL and TELEPHONE pages, the
 * button style also follows connectivity. For SECURITY_QUESTION the button is hidden, and the
 * answer comes back from MpSecurityAnswerActivity through onActivityResult.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.registration;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.model.mpp.MppQuestionAnswer;
import com.telnono.motoristphoenix.ui.loyalty.frnv2.FrnV2SampusLoginActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.authentication.MpAuthenticationActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.customviews.MpButton;
import com.telnono.motoristphoenix.ui.mobilepayment.registration.page.RegistrationStepFactory;
import com.telnono.motoristphoenix.ui.mobilepayment.registration.page.RegistrationPage;
import com.telnono.motoristphoenix.ui.mobilepayment.registration.page.presenter.RegistrationPresenter;
import com.telnono.motoristphoenix.ui.mobilepayment.registration.page.presenter.RegistrationView;
import com.telnono.motoristphoenix.ui.mobilepayment.registration.page.RegistrationPageListener;
import com.telnono.motoristphoenix.ui.mobilepayment.registration.page.RegistrationPageBuilder;
import com.telnono.motoristphoenix.ui.webview.WebViewLauncher;
import com.cynovia.common.model.global.config.FeatureEnum;
import config.AppConfig;
import com.cynovia.common.T;
import com.cynovia.common.ui.common.BaseActionBarActivity;
import com.cynovia.common.ui.common.GenericDialogParam;
import com.cynovia.common.ui.common.DialogCallback;
import com.cynovia.common.util.DialogHelper;
import com.cynovia.common.util.ConnectivityViews;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.mgcommon.connectivity.ConnectivityChecker;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

public class MpRegistrationEditActivity extends BaseActionBarActivity implements RegistrationView, RegistrationPageListener {
    //REFERENCE VARIABLES
    private RegistrationPresenter presenter;
    private MpButton submitButton;
    private RelativeLayout pageContainer;
    /**
     * Assigned in onCreateInternal; resumeActivity and the connectivity callbacks read its step,
     * so they depend on that assignment having run.
     */
    private RegistrationPage currentPage;
    private RegistrationStepFactory.RegistrationStep registrationStep;
    private MGTextView titleView;


    /**
     * The step travels as a Serializable extra under "extra_step", and the caller gets the result
     * under request code 100, including the -100 sent on re-authentication.
     */
    public static void start(Activity caller, RegistrationStepFactory.RegistrationStep step) {
        Intent intent = new Intent(caller, MpRegistrationEditActivity.class);
        intent.putExtra("extra_step", step);
        caller.startActivityForResult(intent, 100);
    }

    @Override
    protected void setWindowFlags() {
        // Reads the same "extra_step" extra that onCreateInternal reads again into a local
        // variable.
        registrationStep = ((RegistrationStepFactory.RegistrationStep) getIntent().getSerializableExtra("extra_step"));
        if (registrationStep != RegistrationStepFactory.RegistrationStep.PASSWORD) {
            RegistrationStepFactory.RegistrationStep step = RegistrationStepFactory.RegistrationStep.SECURITY_QUESTION;
        }
    }

    @Override
    protected void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);

        RegistrationStepFactory.RegistrationStep step = ((RegistrationStepFactory.RegistrationStep) getIntent().getSerializableExtra("extra_step"));
        submitButton = (MpButton) findViewById(R.id.mp_registration_button);
        pageContainer = (RelativeLayout) findViewById(R.id.mp_registration_page_container);
        titleView = (MGTextView) findViewById(R.id.screen_title);

        // The listener reads presenter only when clicked, so assigning presenter a few lines later
        // is enough.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.submit();
            }
        });

        // The page view is added to the container before the presenter attaches, so the presenter
        // works with a page that is already on screen.
        currentPage = RegistrationPageBuilder.build(this, step, this);
        pageContainer.addView(currentPage.getView());
        presenter = new RegistrationPresenter(this);
        presenter.attachPage(currentPage);

        titleView.setText(RegistrationPresenter.getTitleForStep(step));
        backButton.setImageResource(R.drawable.close_tapbar);

        // The security-question page has no submit button; answers are given through question
        // clicks instead. Every other step gets an enabled save button.
        if (step == RegistrationStepFactory.RegistrationStep.SECURITY_QUESTION) {
            submitButton.setVisibility(View.GONE);
        } else {
            submitButton.setEnabled(true);
            submitButton.setText(T.paymentsRegisterEdit.saveButton);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mp_registration_edit;
    }

    @Override
    protected void resumeActivity() {
        super.resumeActivity();
        showNoInternetHeaderIfNoNetwork(findViewById(R.id.mp_registration_edit_container));
        // Only EMAIL and TELEPHONE buttons combine validity with connectivity. For example, valid
        // input while offline gives refreshStyle(false). Other steps are not refreshed on resume.
        if ((currentPage.getStep() == RegistrationStepFactory.RegistrationStep.EMAIL) || (currentPage.getStep() == RegistrationStepFactory.RegistrationStep.TELEPHONE)) {
            submitButton.refreshStyle(currentPage.isValid(false) && ConnectivityChecker.isConnected());
        }

    }

    @Override
    public void onDisconnected() {
        super.onDisconnected();
        ConnectivityViews.showNoInternetView(findViewById(R.id.mp_registration_edit_container));
        if ((currentPage.getStep() == RegistrationStepFactory.RegistrationStep.EMAIL) || (currentPage.getStep() == RegistrationStepFactory.RegistrationStep.TELEPHONE)) {
            // Losing the network always dims the EMAIL and TELEPHONE button, whatever the input.
            submitButton.refreshStyle(false);
        }
    }

    @Override
    public void onConnected() {
        super.onConnected();
        ConnectivityViews.hideNoInternetView(findViewById(R.id.mp_registration_edit_container));
        if ((currentPage.getStep() == RegistrationStepFactory.RegistrationStep.EMAIL) || (currentPage.getStep() == RegistrationStepFactory.RegistrationStep.TELEPHONE)) {
            // Connectivity is known to be up here, so the page's validity alone decides the style.
            submitButton.refreshStyle(currentPage.isValid(false));
        }
    }

    @Override
    public final void showSubmitLoading() {
        submitButton.showLoading();
    }

    @Override
    public final void onPageAttached(RegistrationPage page) {
    }

    @Override
    public final void updateSubmitState(RegistrationPage page, boolean isValid) {
        if ((page.getStep() == RegistrationStepFactory.RegistrationStep.EMAIL) || (page.getStep() == RegistrationStepFactory.RegistrationStep.TELEPHONE)) {
            // updateSubmitState adds the connectivity check for EMAIL and TELEPHONE, as resume() and
            // the network callbacks do.
            submitButton.refreshStyle(isValid && ConnectivityChecker.isConnected());
        } else {
            // Other steps ignore connectivity; for example, valid PASSWORD input refreshes the
            // button to active even while offline.
            submitButton.refreshStyle(isValid);
        }
    }

    @Override
    public final void showErrorDialog(String errorText) {
        GenericDialogParam param = new GenericDialogParam();
        param.setDialogText(errorText);
        param.setDialogPositiveButtonText(T.generalAlerts.buttonOk);
        // The dialog cannot be cancelled, so only its OK button dismisses it, and dismissing
        // closes the screen without setting a result.
        param.setCancelable(false);
        DialogHelper.show(this, param, new DialogCallback() {
            @Override
            public final void onDismissed() {
                finish();
            }
        });
    }

    @Override
    public final void onSecurityQuestionClicked(MppQuestionAnswer question, View questionView) {
        GAEvent.PSRegSQuestionClickQuestion.send(question.getQuestion());
        // The question text is sent to analytics first, then the answer screen opens with a
        // transition from the tapped question view.
        MpSecurityAnswerActivity.startWithTransition(this, question, questionView);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A 101 result with RESULT_OK carries the answer under "extra_answer"; the presenter
        // stores it and the screen finishes with RESULT_OK. A cancelled 101 result leaves the
        // screen open, and any other request code goes to the superclass.
        if (requestCode == 101) {
            if (resultCode == RESULT_OK) {
                presenter.updateAnswer((MpUserModelQuestionAnswer) data.getSerializableExtra("extra_answer"));
                finishWithResult();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void hideSubmitLoading() {
        submitButton.hideLoading();
    }

    @Override
    public final void showDialog(GenericDialogParam param) {
        DialogHelper.show(this, param, null);
    }

    @Override
    public final void showDialogAndReauthenticate(GenericDialogParam param) {
        DialogCallback listener = new DialogCallback() {
            @Override
            public final void onDismissed() {
                // The username is read from the presenter before MpUserModel.clearInstance() runs;
                // the launcher then receives result -100.
                MpAuthenticationActivity.launchWithUsername(MpRegistrationEditActivity.this, presenter.getUsername());
                MpUserModel.clearInstance();
                setResult(-100);
                finish();
            }
        };
        DialogHelper.show(this, param, listener);
    }

    @Override
    public final void finishWithResult() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public final void dismissKeyboard() {
        hideKeyboard(getCurrentFocus());
    }

    @Override
    public final void handleServiceError(int error) {
        // -23400014 follows the same re-authentication path as showDialogAndReauthenticate,
        // without a dialog. -23400013 opens the SSO web login when the SSOApp feature is on, and
        // the FrnV2 login otherwise. Any other code does nothing, and the screen stays open.
        switch (error) {
            case -23400014:
                MpAuthenticationActivity.launchWithUsername(MpRegistrationEditActivity.this, presenter.getUsername());
                MpUserModel.clearInstance();
                setResult(-100);
                finish();
                break;
            case -23400013:
                SsoBusiness.getInstance();
                if (AppConfig.isFeatureEnabled(FeatureEnum.SSOApp)) {
                    WebViewLauncher.openSsoLogin(this);
                } else {
                    FrnV2SampusLoginActivity.start(this, presenter.getUsername());
                }
                break;
        }
    }
}
