/*
 * Runs the email and password login for mobile payment and routes the user on once it succeeds.
 * Every text edit and connectivity change re-evaluates whether the login button is enabled. A
 * click validates the fields and passes normalized credentials to LoginPresenter, which reports
 * back through the LoginView and navigation methods implemented here (loading, errors, dialogs,
 * success, submitLogin). The static resultPending flag is shared across instances:
 * prepareForSsoReturn sets it, and the next resume of this screen then closes with result 12. The
 * requestCode read at creation decides whether a successful login opens the loyalty panel or the
 * payment main screen.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.authentication;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.telnono.motoristphoenix.business.CrmPushBusiness;
import com.telnono.motoristphoenix.business.EmailValidator;
import com.telnono.motoristphoenix.business.mpp.wallet.MppWalletManager;
import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.ui.home.HomeActivity;
import com.telnono.motoristphoenix.ui.loyalty.dialog.LoyaltyDialogBuilder;
import com.telnono.motoristphoenix.ui.loyalty.frnv2.FrnV2SampusLoginActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.MpBaseLogedOutActionBarActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.MpMainActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.common.PasswordValidator;
import com.telnono.motoristphoenix.ui.sso.util.LoginCredentials;
import com.telnono.motoristphoenix.ui.sso.view.SsoConnectOldAccountActivity;
import com.telnono.motoristphoenix.ui.webview.WebViewLauncher;
import config.AppConfig;
import com.cynovia.common.T;
import com.cynovia.common.model.global.config.FeatureEnum;
import com.cynovia.common.model.urbanairship.DeepLinkType;
import com.cynovia.common.model.urbanairship.DeepLinking;
import com.cynovia.common.ui.common.GenericDialogParam;
import com.cynovia.common.ui.common.LoginView;
import com.cynovia.common.ui.common.TextChangeListener;
import com.cynovia.common.ui.customviews.FloatLabel;
import com.cynovia.common.ui.customviews.PhoenixDoubleStateTextViewLoading;
import com.cynovia.common.ui.customviews.PhoenixEditTextUnderlined;
import com.cynovia.common.util.ViewUtils;
import com.cynovia.common.util.CustomFragmentClickListener;
import com.cynovia.common.util.DialogHelper;
import com.cynovia.common.util.ConnectivityViews;
import com.cynovia.common.util.permission.PermissionListener;
import com.cynovia.mgcommon.connectivity.ConnectivityChecker;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import java.util.Locale;

/**
 * Mobile payment authentication screen activity.
 */
public class MpAuthenticationActivity extends MpBaseLogedOutActionBarActivity
        implements View.OnClickListener, AuthPermissionCallback, AuthNavigation, LoginView, PermissionListener {

    /**
     * Bound in onCreateInternal, so every method that touches these views assumes creation has
     * already run.
     */
    private FloatLabel usernameLabel, passwordLabel;
    private MGTextView forgotPasswordButton;
    private MGTextView errorLabel;
    private PhoenixDoubleStateTextViewLoading loginButton;
    private PhoenixEditTextUnderlined usernameField, passwordField;
    // Set after a PIN reset so that this screen closes itself on resume.
    private static boolean resultPending;
    private static String requestCodeExtraKey = "extra_request_code";
    /**
     * Stays -1 unless the screen was started through launchForRequestCode; onLoginSucceeded
     * compares it with 1122.
     */
    private int requestCode;
    private LoginPresenter loginPresenter;
    private int counter = 0;

    public static void launch(Activity fromActivity) {
        launchWithUsername(fromActivity, null);
    }

    /**
     * With REORDER_TO_FRONT, an existing instance is brought forward instead of a new one being
     * created, and onNewIntent then refreshes the username; the result comes back under request
     * code 201.
     */
    public static void launchWithUsername(Activity fromActivity, String username) {
        Intent intent = new Intent(fromActivity, MpAuthenticationActivity.class);
        intent.putExtra("extra_username", username);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        fromActivity.startActivityForResult(intent, 201);
    }

    /**
     * Puts 1122 both in the extra and in the request code, so onCreateInternal reads 1122 back and
     * a later successful login opens the loyalty panel deep link.
     */
    public static void launchForRequestCode(Activity fromActivity, int requestCode) {
        Intent intent = new Intent(fromActivity, MpAuthenticationActivity.class);
        intent.putExtra(requestCodeExtraKey, 1122);
        fromActivity.startActivityForResult(intent, 1122);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mp_login;
    }

    @Override
    protected void onCreateInternal(Bundle savedInstanceState) {

        super.onCreateInternal(savedInstanceState);
        setScreenTitles(T.paymentsLogin.topTitle, T.paymentsLogin.topSubtitle);
        // The presenter receives this activity for all three constructor arguments, so its
        // callbacks arrive at the overrides below.
        loginPresenter = new LoginPresenter(this, this, this);

        usernameLabel = findViewById(R.id.mpp_username);
        passwordLabel = findViewById(R.id.mpp_password);
        forgotPasswordButton = findViewById(R.id.mpp_forget_pass_button);
        errorLabel = findViewById(R.id.mpp_error_label);
        loginButton = findViewById(R.id.mpp_login_button);
        // The casts need the layout's FloatLabels to wrap PhoenixEditTextUnderlined fields; any
        // other edit text type throws ClassCastException here.
        usernameField = (PhoenixEditTextUnderlined) usernameLabel.getEditText();
        passwordField = (PhoenixEditTextUnderlined) passwordLabel.getEditText();
        usernameLabel.setLabel(T.paymentsLogin.hintEmail);
        passwordLabel.setLabel(T.paymentsLogin.hintPassword);
        forgotPasswordButton.setText(T.paymentsLogin.linkForgotPassword);
        loginButton.setText(T.paymentsLogin.buttonLogin);

        // Get username.
        String preFilledUsername = getIntent().getStringExtra("extra_username");
        usernameField.setText(preFilledUsername);
        // Only launchForRequestCode sets this extra; the other launchers leave the -1 default.
        requestCode = getIntent().getIntExtra(requestCodeExtraKey, -1);

        // Both listeners report to onTextChanged, so editing either field re-checks the button
        // state.
        usernameField.addTextChangedListener(new TextChangeListener(this));
        passwordField.addTextChangedListener(new TextChangeListener(this));

        ViewUtils.enlargeTouchArea(forgotPasswordButton, 3.0F);
        forgotPasswordButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);
    }

    @Override
    protected void resumeActivity() {
        super.resumeActivity();
        // The flag is static, so it outlives the instance that set it; clearing it before finish
        // stops the next instance from closing itself straight away.
        if (resultPending) {
            resultPending = false;
            setResult(12);
            finish();
        } else {
            showNoInternetHeaderIfNoNetwork(findViewById(android.R.id.content));
        }
    }

    /**
     * Called after a successful credential PIN reset, so that this screen and the SSO connect
     * screen both close when the flow returns.
     */
    public static void prepareForSsoReturn() {
        resultPending = true;
        SsoConnectOldAccountActivity.requestFinish();
    }

    public static void clearSsoReturn() {
        resultPending = false;
    }

    @Override
    public void onDisconnected() {
        super.onDisconnected();
        ConnectivityViews.showNoInternetHeader(findViewById(android.R.id.content));
        // The button state depends on connectivity as well as on the fields, so it is recomputed
        // on each change.
        updateLoginButtonState();
    }

    @Override
    public void onConnected() {
        super.onConnected();
        ConnectivityViews.hideNoInternetHeader(findViewById(android.R.id.content));
        updateLoginButtonState();
    }

    @Override
    protected void pause() {
        super.pause();
        // Hide keyboard.
        hideKeyboard(usernameField);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String preFilledUsername = intent.getStringExtra("extra_username");
        // TextView shows null as empty text, so an intent without the username extra empties the
        // field.
        usernameField.setText(preFilledUsername);
    }

    @Override
    public final void onTextChanged(CharSequence s) {
        // Any edit clears the invalid marking that showError or attemptLogin put on the fields.
        usernameField.setFieldValid(true);
        passwordField.setFieldValid(true);
        updateLoginButtonState();
    }

    private void updateLoginButtonState() {
        // The username counts after trimming, so a field holding only spaces keeps the button
        // disabled; a 7-character password disables it, and an 8-character one enables it if the
        // device is online.
        boolean isEnabled = !getUsername().isEmpty() && getPassword().length() >= 8;
        if (ConnectivityChecker.isConnected()) {
            loginButton.setEnabled(isEnabled);
        } else {
            loginButton.setEnabled(false);
        }

        // Resize the window for the keyboard while login is possible, pan otherwise.
        getWindow().setSoftInputMode(isEnabled ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE : WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    public final void showError(String error) {
        // An empty message clears the error state and hides the label, while any non-empty text
        // marks both fields invalid; attemptLogin calls this with "" before validating.
        usernameField.setFieldValid(error.isEmpty());
        passwordField.setFieldValid(error.isEmpty());
        errorLabel.setText(error);
        errorLabel.setVisibility(error.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Trimmed and lower-cased whatever the device locale, so the same normalized value is used for
     * validation, login, forgot password and SSO registration.
     */
    private String getUsername() {
        return usernameField.getText().toString().trim().toLowerCase(Locale.ROOT);
    }

    private String getPassword() {
        return passwordField.getText().toString();
    }

    @Override
    public final void attemptLogin(String permission, int requestCode) {
        showError("");
        // Checks run in the order connectivity, email, password and stop at the first failure, so
        // a bad email leaves the password field's marking untouched.
        if (checkConnectivity()) {
            boolean registrationMbValid = EmailValidator.isValidEmail(getUsername());
            usernameField.setFieldValid(registrationMbValid);
            if (registrationMbValid) {
                boolean isPasswordValid = PasswordValidator.isValid(getPassword());
                passwordField.setFieldValid(isPasswordValid);
                if (isPasswordValid) {
                    log("makeAuthenticationRequest");
                    LoginCredentials credentials = new LoginCredentials(getUsername(), getPassword());
                    // Back is blocked while the request is in flight; onLoginSucceeded,
                    // onLoginError and showDialog turn it back on.
                    this.backPressEnabled = false;
                    loginPresenter.login(credentials);
                }
            }
        }
    }

    @Override
    public final void onFieldValidityChanged(boolean areFieldsValid) {

    }

    @Override
    public final void onResetStateChanged(boolean isResetTokenExpired) {

    }

    @Override
    public final void onPermissionDenied(String permission, int requestCode) {
    }

    @Override
    public final String getPermissionRationale(String permission, int requestCode) {
        return T.permissionsDetails.paymentsPhone;
    }

    @Override
    public final String getPermissionDeniedMessage(String permission, int requestCode) {
        return T.permissionsDetails.paymentsPhoneNeverAskAgain;
    }

    @Override
    public final void onLoadingFinished(boolean isLoading) {
        // Stops the button animation for either value of isLoading.
        loginButton.stopLoadingAnimation();
    }

    @Override
    public final void onForgotPinRequested() {
        MpForgotPinSecurityQuestionActivity.start(this);
    }

    @Override
    public final void onLoginSucceeded() {
        this.backPressEnabled = true;
        CrmPushBusiness.getInstance();
        CrmPushBusiness.register(CrmPushBusiness.RegistrationCallType.LOYALTY);
        // Only a screen launched through launchForRequestCode holds 1122 here; every other launch
        // goes to MpMainActivity.
        if (requestCode==1122){
            DeepLinking dl = new DeepLinking(DeepLinkType.LoyaltyPanel, null);
            HomeActivity.startWithDeepLink(this, dl);
        }else{
            MpMainActivity.start(this);
        }
    }

    @Override
    public final void closeWithResult() {
        // Uses the same result code 12 as the resultPending path in resumeActivity.
        setResult(12);
        super.finish();
    }

    @Override
    public final void onSsoLoginRequested() {
        SsoBusiness.getInstance();
        // With the SSO feature on, login opens the SSO web view; otherwise the registration screen
        // opens prefilled with the normalized username.
        if (AppConfig.isFeatureEnabled(FeatureEnum.SSOApp)) {
            WebViewLauncher.openSsoLogin(MpAuthenticationActivity.this);
        } else {
            FrnV2SampusLoginActivity.startWithRegistrationLink(MpAuthenticationActivity.this, getUsername(), false);
        }
    }

    @Override
    public final void onLoyaltyPromptRequested() {
        // The first button opens the home screen; the second only dismisses the dialog.
        new LoyaltyDialogBuilder(this).setListener(new CustomFragmentClickListener() {

            @Override
            public void onFirstButton() {
                HomeActivity.start(MpAuthenticationActivity.this);
            }

            @Override
            public void onSecondButton() {
                // NOP
            }
        }).show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mpp_login_button:
                MppWalletManager.getInstance();
                // Passes READ_PHONE_STATE and request code 1 to attemptLogin.
                attemptLogin(Manifest.permission.READ_PHONE_STATE, 1);
                break;
            case R.id.mpp_forget_pass_button:
                // Forgot password needs a connection and sends the normalized username to the
                // presenter, even when it is empty.
                if (checkConnectivity()) {
                    loginPresenter.forgotPassword(getUsername());
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK under request code 1, the code that
        // MpAuthenticationVerifyPinActivity.launch uses, closes this screen with RESULT_OK; other
        // results are ignored.
        if (resultCode == Activity.RESULT_OK) {

            switch (requestCode) {

                case 1:
                    setResult(Activity.RESULT_OK);
                    MpAuthenticationActivity.this.finish();
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    public final void showLoading() {
        loginButton.startLoadingAnimation();
    }

    @Override
    public final void hideLoading() {
        loginButton.stopLoadingAnimation();
    }

    @Override
    public final void clearPassword() {
        passwordField.setText("");
    }

    @Override
    public final void onLoginError(String error) {
        showError(error);
        this.backPressEnabled = true;
    }

    @Override
    public final void showDialog(GenericDialogParam parameter) {
        DialogHelper.showGenericDialog(this, parameter, null);
        this.backPressEnabled = true;
    }

    @Override
    public final void submitLogin() {
        loginPresenter.completeLogin(this, getUsername(), getPassword());
        // Every launcher in this class uses startActivityForResult, so a screen opened through
        // them stays open here; only a plain start has no calling activity and finishes.
        if (getCallingActivity() == null) {
            this.finish();
        }
    }

    @Override
    public final void dismissKeyboard() {
        hideKeyboard(getCurrentFocus());
    }

}
