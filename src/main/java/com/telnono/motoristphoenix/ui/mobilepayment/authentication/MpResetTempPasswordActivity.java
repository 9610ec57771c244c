/*
 * Replaces the password held in MpUserModel with a new one the user types, then decides where to
 * send the user. Each text edit re-validates the input and recolours the continue button. Pressing
 * continue validates again, then calls MppWalletManager.changePassword with the stored password as
 * the current one and the typed text as the new one. On success MpRetrieveInfoManager fetches user
 * transactions and info and reports back through onRetrievedInfo or onError. Both of those load
 * the saved payment types, and that result picks the next screen: PayPal reconnect, new PIN
 * creation, or the main payment screen.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.authentication;

import com.telnono.motoristphoenix.ui.mobilepayment.registration.MpUserModel;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.view.View;

import com.telnono.motoristphoenix.business.mpp.MppErrorResponse;
import com.telnono.motoristphoenix.business.mpp.wallet.MppWalletManager;
import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.model.mpp.GetSavedPaymentTypesWrapper;
import com.telnono.motoristphoenix.ui.mobilepayment.MpBaseLogedOutActionBarActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.MpMainActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.common.PaymentMethod;
import com.telnono.motoristphoenix.ui.mobilepayment.common.PasswordValidator;
import com.telnono.motoristphoenix.ui.mobilepayment.common.PinStateEnum;
import com.telnono.motoristphoenix.ui.mobilepayment.customviews.MpPasswordInputView;
import com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo.common.MpFillUpErrorMapper;
import com.telnono.motoristphoenix.ui.mobilepayment.utils.MpRetrieveInfoManager;
import config.AppConfig;
import com.cynovia.common.T;
import com.cynovia.common.model.global.config.FeatureEnum;
import com.cynovia.common.ui.common.LoginView;
import com.cynovia.common.ui.common.TextChangeListener;
import com.cynovia.common.ui.customviews.PhoenixDoubleStateTextViewLoading;
import com.cynovia.common.util.DialogHelper;
import com.cynovia.common.util.ConnectivityViews;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.mgcommon.core.callback.ResponseCallback;
import error.ServiceError;
import com.cynovia.sitibv.motorist.R;

public class MpResetTempPasswordActivity extends MpBaseLogedOutActionBarActivity implements View.OnClickListener,
        MpRetrieveInfoManager.Listener, LoginView {

    public static void start(Context context) {
        Intent i = new Intent(context, MpResetTempPasswordActivity.class);
        context.startActivity(i);
    }

    /**
     * Shows a loading animation while requests run; its background colour follows password
     * validity through updateButtonColor.
     */
    PhoenixDoubleStateTextViewLoading continueButton;

    private MpPasswordInputView passwordInputView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mp_new_password;
    }

    @Override
    protected void onCreateInternal(Bundle b) {
        super.onCreateInternal(b);
        continueButton = (PhoenixDoubleStateTextViewLoading) findViewById(R.id.mpp_continue_button);
        passwordInputView = (MpPasswordInputView) findViewById(R.id.password_view);
        continueButton.setOnClickListener(this);
        log("WalletUser login: " + (MppWalletManager.getInstance().isLoggedIn() ? "true" : "false"));

        setScreenTitles(T.paymentsSetPassword.topTitle, T.paymentsSetPassword.topSubtitle);
        passwordInputView.setHint(T.paymentsSetPassword.hintPassword);
        passwordInputView.showEyeToggle();
        passwordInputView.setPasswordMaskingController(passwordInputView);

        continueButton.setText(T.paymentsSetPassword.buttonContinue);
        passwordInputView.resetValidity();
        // The button starts enabled but grey; onClick still validates, so an invalid password
        // shows an error instead of sending a request.
        continueButton.setEnabled(true);
        updateButtonColor(false);

        // The listener is given this activity, which implements LoginView's onTextChanged below.
        passwordInputView.getEditText().addTextChangedListener(new TextChangeListener(MpResetTempPasswordActivity.this));
    }

    @Override
    protected void resumeActivity() {
        super.resumeActivity();
        showNoInternetHeaderIfNoNetwork(findViewById(android.R.id.content));
    }

    @Override
    public void onDisconnected() {
        super.onDisconnected();
        ConnectivityViews.showNoInternetHeader(findViewById(android.R.id.content));
    }

    @Override
    public void onConnected() {
        super.onConnected();
        ConnectivityViews.hideNoInternetHeader(findViewById(android.R.id.content));
    }

    @Override
    protected void pause() {
        super.pause();
        // Closes the keyboard tied to the password field whenever the screen pauses.
        hideKeyboard(passwordInputView);
    }

    @Override
    public final void onTextChanged(CharSequence text) {

        // The colour follows isValid() as read before validatePassword(text) is called. The
        // enabled state and validity marker are only updated when validatePassword returns true.
        updateButtonColor(passwordInputView.isValid());

        if (passwordInputView.validatePassword(text)) {
            continueButton.setEnabled(passwordInputView.isValid());
            passwordInputView.updateValidity(passwordInputView.isValid());
        }
    }

    /**
     * Manage the Continue buttons color
     */
    private void updateButtonColor(boolean enabled) {
        // Yellow when enabled is true and light grey otherwise; only the colour changes, not
        // whether the button can be clicked.
        continueButton.setBackgroundColor(enabled ? ContextCompat.getColor(this, R.color.yellow) : ContextCompat.getColor(this, R.color.light_grey));
    }

    @Override
    public void onRetrievedInfo(MpRetrieveInfoManager.RetrievedInfo retrievedInfo) {
        log("makeUserTransactionsRequest completed");
        // Success and error from the info retrieval both continue to loadSavedPaymentTypes, so a
        // failed fetch of transactions or user info does not stop the flow.
        loadSavedPaymentTypes();
    }

    @Override
    public void onError(int errorType, Object errorExtra) {
        // errorType is only logged; errorExtra is not used.
        log("makeUserTransactionsRequest onError " + errorType);
        loadSavedPaymentTypes();
    }

    private void loadSavedPaymentTypes() {
        MppWalletManager.getInstance().getSavedPaymentTypes(new ResponseCallback() {
            @Override
            public void onSuccess(Object result) {
                GetSavedPaymentTypesWrapper paymentTypesWrapper = (GetSavedPaymentTypesWrapper) result;

                continueButton.stopLoadingAnimation();

                // Scans the saved methods and stops at the first PAYPAL entry; an empty list
                // leaves isPaypal false and takes the PIN or main-screen path.
                boolean isPaypal = false;
                for (PaymentMethod method : PaymentMethod.parseArray(paymentTypesWrapper.getSavedMethods())) {
                    if (method == PaymentMethod.PAYPAL) {
                        isPaypal = true;
                        break;
                    }
                }

                if (isPaypal) {
                    // The new password replaces the one kept in MpUserModel, which onClick passes
                    // as the current password to changePassword.
                    MpUserModel
                            .getInstance()
                            .setPassword(getPasswordText());

                    MpReconnectPaypalActivity.start(MpResetTempPasswordActivity.this);
                    MpResetTempPasswordActivity.this.finish();
                } else {
                    // With no PayPal method, a LOCKED PIN state also stores the new password and
                    // leads to creating a new PIN. Otherwise the SSO return is prepared, and the
                    // main payment screen opens only when the SSOApp feature is off.
                    if (PinStateEnum.LOCKED.getState().equals(MppWalletManager.getInstance().getPinState())) {
                        MpUserModel
                                .getInstance()
                                .setPassword(getPasswordText());

                        MpAuthenticationCreateNewPinActivity.launch(MpResetTempPasswordActivity.this);
                    } else {
                        MpAuthenticationActivity.prepareForSsoReturn();
                        SsoBusiness.getInstance();
                        if (!AppConfig.isFeatureEnabled(FeatureEnum.SSOApp)) {
                            MpMainActivity.start(MpResetTempPasswordActivity.this);
                        }
                    }
                    // Every non-PayPal branch ends by finishing this screen, after any next screen
                    // has been started.
                    MpResetTempPasswordActivity.this.finish();
                }
            }

            @Override
            public void onFailure(ServiceError serviceError) {
                // The error response is cast to MppErrorResponse; a null response falls through to
                // the generic error dialog.
                MppErrorResponse error = (MppErrorResponse) serviceError.getErrorResponse();
                // Both branches stop the loading animation before showing the dialog.
                if ((error != null) && (error.getStatus() == MppErrorResponse.MppResponseStatus.WALLET_ERROR)) {
                    continueButton.stopLoadingAnimation();
                    int errorCode = error.getErrorCode();
                    // The wallet error code selects the dialog message through
                    // MpFillUpErrorMapper.
                    DialogHelper.showDialog(MpResetTempPasswordActivity.this, MpFillUpErrorMapper.getWalletError(errorCode), null);
                } else {
                    continueButton.stopLoadingAnimation();
                    //show a message dialog
                    DialogHelper.showDialog(MpResetTempPasswordActivity.this, MpFillUpErrorMapper.getGenericError(), null);
                }
            }
        });
    }

    /**
     * Read from the edit text on each call, so it reflects the input at that moment rather than a
     * cached value.
     */
    final String getPasswordText() {
        return passwordInputView.getEditText().getText().toString();
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen only when the inherited backPressEnabled flag is set; otherwise
        // the press is ignored.
        if (backPressEnabled) {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mpp_continue_button:
                // Validation runs before the connectivity check, so an invalid password shows its
                // error message even when offline.
                if (PasswordValidator.isValidPassword(getPasswordText())) {
                    if (checkConnectivity()) {
                        if (PasswordValidator.isValidPassword(getPasswordText())) {
                            log("makeChangePasswordRequest");
                            GAEvent.SetNewPasswordLoginAndRegisterClickContinue.send();

                            // The animation starts before the request; on the success path it is
                            // stopped in loadSavedPaymentTypes once saved payment types arrive.
                            continueButton.startLoadingAnimation();
                            // The first argument is the password currently held in MpUserModel and
                            // the second is the newly typed one.
                            MppWalletManager.getInstance().changePassword(
                            MpUserModel
                                .getInstance()
                                .getPassword(),
                            getPasswordText(),
                            new ResponseCallback() {
                                    @Override
                                    public void onSuccess(Object success) {
                                        log("makeChangePasswordRequest completed");
                                        // Requests both user transactions and user info; this
                                        // activity, as MpRetrieveInfoManager.Listener, then
                                        // receives onRetrievedInfo or onError.
                                        MpRetrieveInfoManager.retrieveInfo(MpResetTempPasswordActivity.this, MpRetrieveInfoManager.RetrievedInfoEnum.USER_TRANSACTIONS, MpRetrieveInfoManager.RetrievedInfoEnum.USER_INFO);
                                        GAEvent.NewPasswordConfirmed.send();
                                    }

                                    @Override
                                    public void onFailure(ServiceError serviceError) {
                                        MppErrorResponse error = (MppErrorResponse) serviceError.getErrorResponse();
                                        // Wallet errors map their error code to a specific dialog;
                                        // anything else, including a null response, gets the
                                        // generic dialog.
                                        if ((error != null) && (error.getStatus() == MppErrorResponse.MppResponseStatus.WALLET_ERROR)) {
                                            int errorCode = error.getErrorCode();
                                            DialogHelper.showDialog(MpResetTempPasswordActivity.this, MpFillUpErrorMapper.getWalletError(errorCode), null);
                                        } else {
                                            continueButton.stopLoadingAnimation();
                                            //show a message dialog
                                            DialogHelper.showDialog(MpResetTempPasswordActivity.this, MpFillUpErrorMapper.getGenericError(), null);
                                        }
                                    }
                                });
                        }
                    }
                    // The error text is hidden whenever the password passes validation, even if
                    // the connectivity check then fails.
                    passwordInputView.hideErrorText();
                } else {
                    // An invalid password gets the French-specific message when isFrenchPassword
                    // matches its text, otherwise the general invalid-password message.
                    if (PasswordValidator.isFrenchPassword(passwordInputView.getText())) {
                        passwordInputView.showErrorText(T.paymentsRegister.errorInvalidFrPassword);
                    } else {
                        passwordInputView.showErrorText(T.paymentsRegister.errorInvalidPassword);
                    }
                    // The validity indicator is hidden while an error message is shown.
                    passwordInputView.hideValidity(true);
                }
                break;
        }
    }

}
