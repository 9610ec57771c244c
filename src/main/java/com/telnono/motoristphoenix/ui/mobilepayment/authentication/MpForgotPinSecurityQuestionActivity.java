/*
 * Runs the forgot-PIN screen, where the user picks a security question, types the answer and
 * either gets a new PIN set or has a PIN reset directly. submit() takes one of two paths, chosen
 * by the shared pin field. When pin is empty, it launches the create-new-PIN screen for a result,
 * using request code 123. When pin is set, it calls MppWalletManager.resetPin with the chosen
 * answer. onActivityResult fills pin and error from the returned Intent and either finishes or
 * marks the answer as incorrect. The SSOApp feature flag changes the extra link, the success
 * screen and back handling.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.authentication;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.telnono.motoristphoenix.MotoristConfig;
import com.telnono.motoristphoenix.business.mpp.MppErrorResponse;
import com.telnono.motoristphoenix.business.mpp.wallet.MppWalletManager;
import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.model.mpp.MppQuestionAnswer;
import com.telnono.motoristphoenix.ui.mobilepayment.MpMainActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo.common.MpFillUpErrorMapper;
import com.telnono.motoristphoenix.ui.mobilepayment.tutorial.MpTutorialActivity;
import config.AppConfig;
import com.cynovia.common.T;
import com.cynovia.common.model.global.config.FeatureEnum;
import com.cynovia.common.ui.common.GenericDialogParam;
import com.cynovia.common.ui.customviews.FloatLabel;
import com.cynovia.common.util.CustomFragmentClickListener;
import com.cynovia.common.util.DialogBuilder;
import com.cynovia.common.util.DialogHelper;
import com.cynovia.common.util.TextStyles;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.mgcommon.core.callback.ResponseCallback;
import com.cynovia.mgcommon.connectivity.ConnectivityChecker;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import error.ServiceError;
import com.cynovia.sitibv.motorist.R;

/**
 * Forgot PIN screen. Handles security questions and answers.
 */
public class MpForgotPinSecurityQuestionActivity extends MpForgotPasswordActivity {

    /**
     * Filled from the create-new-PIN result in onActivityResult. Null or empty makes submit()
     * launch that screen; any other value makes submit() call resetPin with it.
     */
    protected String pin;
    /**
     * Error string from the same result; only the value "1030" is acted on, by opening the
     * wallet-error dialog.
     */
    protected String error;

    /**
     * Tells this screen who started it; the only constant is forwarded to the create-new-PIN
     * screen in submit().
     */
    public enum Source {
        VERIFY_PIN_MPP_AUTOMATIC_MIGRATION
    }

    private boolean fromForgotPinLink;
    private Source source;

    /**
     * The shorter overloads all default to no prefilled email, false for the forgot-PIN-link flag
     * and a null source.
     */
    public static void start(Context context) {
        start(context, null, false, null);
    }
    public static void start(Context context, String prefilledEmail) {
        start(context, prefilledEmail, false, null);
    }

    public static void start(Context context, String prefilledEmail, boolean isFromForgotPinLink) {
        start(context, prefilledEmail, isFromForgotPinLink, null);
    }

    /**
     * Start the Forgot Pin Security Answers Screen
     *
     * @param from Source caller.
     */
    public static void start(Context context, String prefilledEmail, boolean isFromForgotPinLink, Source from) {
        // Each key must match the one read back: isFromForgotPinLink and sourceArg are read in
        // onCreateInternal. Source is an enum, so it travels as a Serializable extra and may be
        // null.
        Intent intent = new Intent(context, MpForgotPinSecurityQuestionActivity.class);
        intent.putExtra("prefilled_email_key", prefilledEmail);
        intent.putExtra("isFromForgotPinLink", isFromForgotPinLink);
        intent.putExtra("sourceArg", from);
        context.startActivity(intent);
    }

    private View incorrectAnswerView;
    private MGTextView forgotSecurityQuestionLink;
    private FloatLabel usernameLabel;

    @Override
    protected void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);

        incorrectAnswerView = findViewById(R.id.incorrect_answer);
        contentText.setText(T.paymentsAccountLocked.resetPinMessage);
        forgotSecurityQuestionLink = (MGTextView) findViewById(R.id.mpp_forgot_security_question);

        SsoBusiness.getInstance();
        // With SSO on, the extra link opens the SSO account-locked login with the current email,
        // and the username field is shown. Otherwise the link is removed from the layout with
        // GONE.
        if (AppConfig.isFeatureEnabled(FeatureEnum.SSOApp)) {
            forgotSecurityQuestionLink.setText(T.paymentsForgotPassword.forgotSecurityQuestionLink);
            forgotSecurityQuestionLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GAEvent.ForgottenPINScreenClickForgotSecurityQuestion.send();
                    SsoMpAccountLockedLoginScreenActivity.start(MpForgotPinSecurityQuestionActivity.this, getEmail());
                }
            });
            usernameLabel = (FloatLabel) findViewById(R.id.mpp_username);
            usernameLabel.setVisibility(View.VISIBLE);
            usernameLabel.setLabel(T.paymentsLogin.hintEmail);
        } else {
            forgotSecurityQuestionLink.setVisibility(View.GONE);
        }

        // getBooleanExtra gives false when the extra is absent; source stays null when the caller
        // passed none.
        fromForgotPinLink = getIntent().getBooleanExtra("isFromForgotPinLink", false);
        source = (Source) getIntent().getSerializableExtra("sourceArg");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mp_recover_pin_security_question;
    }

    /**
     * Runs on every text change, so Continue is enabled only while online and while both the
     * question and the answer are non-empty.
     */
    @Override public final void onTextChanged(CharSequence s) {
        String question = questionField.getEditText().getText().toString();
        String answer = answerField.getEditText().getText().toString();
        continueButton.setEnabled(ConnectivityChecker.isConnected() && !question.isEmpty() && !answer.isEmpty());
    }

    @Override
    public final void submit() {
        // Offline taps do nothing here; onTextChanged normally keeps the button disabled in that
        // state.
        if (!ConnectivityChecker.isConnected()) return;
        if (pin == null || pin.isEmpty()) {
            hideKeyboard(getCurrentFocus());
            // The question field's tag holds the adapter position of the chosen question. Unboxing
            // a null tag would throw a NullPointerException, so a question must have been picked
            // first.
            int questionTagId = (Integer) questionField.getTag();
            int questionId = questionAdapter.getItem(questionTagId).getQuestionId();
            // Both branches pass the same 123 request code that onActivityResult checks. The
            // migration branch also forwards its source to the new-PIN screen.
            if (source == Source.VERIFY_PIN_MPP_AUTOMATIC_MIGRATION) {
                MpAuthenticationCreateNewPinActivity.launchForQuestionWithSource(this, questionId, answerField.getEditText().getText().toString(), 123, MpAuthenticationCreateNewPinActivity.Source.VERIFY_PIN_MPP_AUTOMATIC_MIGRATION);
            } else {
                MpAuthenticationCreateNewPinActivity.launchForQuestion(this, questionId, answerField.getEditText().getText().toString(), 123);
            }
        } else {
            // The PIN is already known, so only one question and answer pair is sent to resetPin.
            continueButton.startLoadingAnimation();
            // Connectivity is checked again because it may have dropped since the early return
            // above.
            if (ConnectivityChecker.isConnected()) {
                int questionTagId = (Integer) questionField.getTag();
                int questionId = questionAdapter.getItem(questionTagId).getQuestionId();
                MppQuestionAnswer[] mppAnswers = new MppQuestionAnswer[]{
                        new MppQuestionAnswer(questionId, answerField.getEditText().getText().toString())
                };

                log("resetPin");
                MppWalletManager.getInstance().resetPin(mppAnswers, pin, new ResponseCallback() {
                    @Override
                    public final void onSuccess(Object response) {
                        log("resetPin completed");
                        GAEvent.CreateNewPinLoginAndRegisterConfirmedNewPIN.send();
                        continueButton.stopLoadingAnimation();
                        SsoBusiness.getInstance();
                        // With SSO on, the success screen is told whether an SSO account is
                        // present. Otherwise a dialog is shown whose only button calls
                        // requestSecurityQuestions(), which finishes this screen.
                        if (AppConfig.isFeatureEnabled(FeatureEnum.SSOApp)) {
                            boolean linkedToAccountCentre = SsoBusiness.getInstance().getAccount() != null;
                            SsoMpChangePinSuccessScreenActivity.start(MpForgotPinSecurityQuestionActivity.this, linkedToAccountCentre);
                        } else {
                            new DialogBuilder(MpForgotPinSecurityQuestionActivity.this)
                                    .setTitle(T.paymentsAccountLocked.pinChangeSuccessTitle)
                                    .setMessage(T.paymentsAccountLocked.pinChangeSuccessMessage)
                                    .setPositiveButton(T.paymentsAccountLocked.pinChangeSuccessButton)
                                    .setClickListener(new CustomFragmentClickListener(){
                                        @Override
                                        public void onFirstButton(){
                                            requestSecurityQuestions();
                                        }
                                        @Override
                                        public void onSecondButton(){
                                        }
                                    }).show();
                        }
                    };

                    @Override
                    public final void onError(final ServiceError failure) {
                        // Assumes every failure response is an MppErrorResponse; a null response
                        // stops the loading animation and is handled like a non-wallet error.
                        MppErrorResponse data = (MppErrorResponse) failure.getErrorResponse();

                        if (data != null) {
                            if (data.getStatus() == MppErrorResponse.MppResponseStatus.WALLET_ERROR) {
                                int walletError = data.getErrorCode();
                                log("resetPin onError "+walletError);
                                continueButton.stopLoadingAnimation();
                                // Wallet code 1030 goes to showWalletError, which offers log out
                                // or call support. Any other wallet code is mapped through
                                // MpFillUpErrorMapper into a plain OK dialog.
                                if (String.valueOf(walletError).equals("1030")) {
                                    showWalletError(walletError);
                                } else {
                                    log("walletError " + walletError);
                                    MpFillUpErrorMapper.DynamoError dynamoError = MpFillUpErrorMapper.getDynamoError(walletError);
                                    GenericDialogParam param = new GenericDialogParam();
                                    param.setDialogText(dynamoError.message);
                                    param.setDialogTitle(dynamoError.title);
                                    param.setDialogPositiveButtonText(T.paymentsMainMenu.buttonOkUnknownError);
                                    DialogHelper.showDialog(MpForgotPinSecurityQuestionActivity.this, param, null);
                                }
                                // The no-connection dialog is shown in addition to the error
                                // dialog when the device is offline.
                                if (!ConnectivityChecker.isConnected()) {
                                    DialogHelper.showNoConnectionDialog(MpForgotPinSecurityQuestionActivity.this);
                                }
                            } else {
                                // A non-wallet status only logs and stops the animation. The user
                                // sees a dialog only when offline.
                                log("resetPin error "+data.getErrorCode());
                                continueButton.stopLoadingAnimation();
                                if (!ConnectivityChecker.isConnected()) {
                                    DialogHelper.showNoConnectionDialog(MpForgotPinSecurityQuestionActivity.this);
                                }
                            }
                        } else {
                            log("resetPin error without response");
                            continueButton.stopLoadingAnimation();
                            if (!ConnectivityChecker.isConnected()) {
                                DialogHelper.showNoConnectionDialog(MpForgotPinSecurityQuestionActivity.this);
                            }
                        }
                    }
                });
            } else {
                DialogHelper.showNoConnectionDialog(this);
            }
        }
    }

    /**
     * Any non-null result overwrites pin and error, and each defaults to "" when its extra is
     * absent. For request 123, RESULT_OK finishes through requestSecurityQuestions(). Any other
     * result code marks both fields red, shows the incorrect-answer view, and shows the wallet
     * dialog when error is "1030".
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            pin = data.getExtras().getString("pin", "");
            error = data.getExtras().getString("error", "");
            if (requestCode == 123) {
                if (resultCode == RESULT_OK) {
                    requestSecurityQuestions();
                } else {
                    GAEvent.SecurityQuestionFailed.send();
                    incorrectAnswerView.setVisibility(View.VISIBLE);
                    TextStyles.setTextColor(questionField.getEditText(), R.color.red);
                    TextStyles.setTextColor(answerField.getEditText(), R.color.red);
                    if (error.equals("1030")) {
                        showWalletError(Integer.parseInt("1030"));
                    }
                }
            }
        } else {
            SsoBusiness.getInstance();
            // A null result goes back in most cases. For example, with SSO off it always goes
            // back. With SSO on it stays only on RESULT_CANCELED, and any other code goes back.
            if (!AppConfig.isFeatureEnabled(FeatureEnum.SSOApp) || resultCode != RESULT_CANCELED)
                onBackPressed();
        }
    }

    /**
     * Opens MpMainActivity only when the Payments service follows the legacy flow. This screen
     * finishes in every case.
     */
    final void requestSecurityQuestions() {
        if (SsoBusiness.getInstance().getService(SsoBusiness.ServiceType.Payments).shouldFollowLegacyFlow()) {
            MpMainActivity.start(this);
        }
        finish();
    }

    /**
     * The -10000001 code selects the fixed account-locked title and message; any other code is
     * looked up in MpFillUpErrorMapper. The dialog can be dismissed without choosing, which leaves
     * the user logged in.
     */
    private void showWalletError(int walletError) {
        MpFillUpErrorMapper.DynamoError dynamoError;

        if(walletError != -10000001){
            dynamoError = MpFillUpErrorMapper.getDynamoError(walletError);
        }else {
            dynamoError = null;
        }
        new DialogBuilder(this)
                .setTitle(dynamoError != null ? dynamoError.title : T.paymentsAccountLocked.accountLockedTitle)
                .setMessage(dynamoError != null ? dynamoError.message : T.paymentsAccountLocked.accountLockedMessage)
                .setButtons(T.paymentsAccountLocked.cancelButton, T.paymentsAccountLocked.contactUs)
                .setDismissible(true)
                .setClickListener(new CustomFragmentClickListener() {
                    @Override
                    public void onFirstButton() {
                        logoutUser();
                    }

                    // The second button logs out and also opens the dialer, prefilled with the
                    // contact phone from the mobile-payments config.
                    @Override
                    public void onSecondButton() {
                        logoutUser();
                        Intent callIntent = new Intent(Intent.ACTION_DIAL);
                        callIntent.setData(Uri.parse("tel:" + MotoristConfig.getConfig().getMobilePayments().getContactPhone()));
                        startActivity(callIntent);
                    }
                }).show();
    }

    /**
     * System back is routed through onClickBackButton instead of the default finish.
     */
    @Override public void onBackPressed() {
        onClickBackButton();
    }

    @Override
    public void onBackClicked() {
        // With SSO off, the user is logged out and the tutorial is started before finishing. With
        // SSO on, the screen only finishes.
        SsoBusiness.getInstance();
        if (!AppConfig.isFeatureEnabled(FeatureEnum.SSOApp)) {
            logoutUser();
            MpTutorialActivity.start(this);
        }
        finish();
    }

    /**
     * Shows the loading animation until the logout call returns. On success the wallet session is
     * cleared, and on error the outcome is only logged; the screen finishes either way.
     */
    private void logoutUser() {
        continueButton.startLoadingAnimation();
        MppWalletManager.getInstance().logout(new ResponseCallback() {
            @Override
            public final void onSuccess(Object response) {
                log("logoutUser completed");
                MppWalletManager.getInstance().clearSession();

                continueButton.stopLoadingAnimation();
                finish();
            };

            @Override
            public final void onError(final ServiceError failure) {
                MppErrorResponse data = (MppErrorResponse) failure.getErrorResponse();

                // The animation stops and the screen finishes whether or not an error response
                // was parsed.
                if (data != null) {
                    if (data.getStatus() == MppErrorResponse.MppResponseStatus.WALLET_ERROR) {
                        int walletError = data.getErrorCode();
                        log("logoutUser onError "+walletError);
                    } else {
                        log("logoutUser error "+data.getErrorCode());
                    }
                }
                continueButton.stopLoadingAnimation();
                finish();
            }
        });
    }

    /**
     * Going offline hides the incorrect-answer message with INVISIBLE, so its layout space is
     * kept.
     */
    @Override
    public void onDisconnected() {
        super.onDisconnected();
        if (incorrectAnswerView.getVisibility() == View.VISIBLE)
            incorrectAnswerView.setVisibility(View.INVISIBLE);
    }

    /**
     * Only an INVISIBLE message is restored, so one that was never shown (GONE) stays hidden when
     * the connection returns.
     */
    @Override
    public void onConnected() {
        super.onConnected();
        if (incorrectAnswerView.getVisibility() == View.INVISIBLE)
            incorrectAnswerView.setVisibility(View.VISIBLE);
    }

}
