/*
 * Shows a login form for a loyalty account, sends the typed email and password through
 * FrnV2Business.login, and routes the user by whether MobilePaymentSession holds a mobile-payment
 * wallet user. With a wallet user, the ids and tokens from the login result are copied onto it.
 * They are pushed with MppWalletManager.updateUser, and user info is fetched again before
 * MpMainActivity or the home screen with a loyalty panel deep link opens; a failure along that
 * chain logs the wallet out or shows a dialog. Without a wallet user, the result fills the shared
 * MpUserModel and ActivityFRAccountConnected starts. The loginEnabled flag, driven by text edits
 * and connectivity callbacks, decides whether a tap sends a request.
 */
package com.telnono.motoristphoenix.ui.loyalty.frnv2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.telnono.motoristphoenix.MotoristConfig;
import com.telnono.motoristphoenix.business.loyalty.FrnV2Business;
import com.telnono.motoristphoenix.business.mpp.MppErrorResponse;
import com.telnono.motoristphoenix.business.mpp.wallet.MppWalletManager;
import com.telnono.motoristphoenix.model.frnv2.FrnV2FrnUser;
import com.telnono.motoristphoenix.model.mpp.MppWalletUser;
import com.telnono.motoristphoenix.service.frnv2.login.FrnV2LoginFrnParam;
import com.telnono.motoristphoenix.ui.home.HomeActivity;
import com.telnono.motoristphoenix.ui.loyalty.dialog.LoyaltyDialogBuilder;
import com.telnono.motoristphoenix.ui.mobilepayment.MpMainActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo.common.MpFillUpErrorMapper;
import com.telnono.motoristphoenix.ui.mobilepayment.MpActivityResultHandler;
import com.telnono.motoristphoenix.ui.mobilepayment.registration.ActivityFRAccountConnected;
import com.telnono.motoristphoenix.ui.mobilepayment.registration.MpUserModel;
import com.telnono.motoristphoenix.ui.mobilepayment.utils.MobilePaymentSession;
import com.telnono.motoristphoenix.ui.mobilepayment.utils.MpRetrieveInfoManager;
import config.AppConfig;
import com.cynovia.common.T;
import com.cynovia.common.model.urbanairship.DeepLinkType;
import com.cynovia.common.model.urbanairship.DeepLinking;
import com.cynovia.common.ui.common.BaseActionBarActivity;
import com.cynovia.common.ui.common.LoginView;
import com.cynovia.common.ui.common.TextChangeListener;
import com.cynovia.common.ui.customviews.sso.FormInputView;
import com.cynovia.common.util.IntentUtils;
import com.cynovia.mgcommon.connectivity.ConnectivityChecker;
import com.cynovia.common.util.ConnectivityViews;
import com.cynovia.common.util.DialogHelper;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.mgcommon.core.callback.ResponseCallback;
import error.ServiceError;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

/**
 * Login screen for FRN V2 loyalty accounts.
 */

public class FrnV2SampusLoginActivity extends BaseActionBarActivity implements View.OnClickListener, LoginView {

    /**
     * Intent extra keys written by startWithRegistrationLink and read back in onCreateInternal;
     * both sides must use these same constants or the values arrive as null and the default.
     */
    private static final String EXTRA_USERNAME = "user_name";
    private static final String EXTRA_SHOW_REGISTER = "extra_show_register";
    FormInputView emailInputView;
    FormInputView passwordInputView;
    View loaderIcon;
    private String username;
    /**
     * Read from the intent, defaulting to true when the extra is absent. When false it hides the
     * different-email link, and it picks the "Registration" or "Login" label sent with each
     * login-button click event.
     */
    private boolean showRegisterLink;
    /**
     * Tracks the state last set by updateLoginButton: true paints the button yellow and lets a tap
     * send a login request, false paints it light grey so a tap only sends the click event. It
     * starts false and is set false while a request runs.
     */
    private boolean loginEnabled;
    private MGTextView titleText;
    private MGTextView forgotPasswordText;
    private MGTextView submitButtonTitle;
    private MGTextView submitButtonSubtitle;
    private MGTextView registerDifferentEmailText;

    private View loginButton;

    /**
     * Always shows the different-email link, the same as the default used when the extra is
     * missing.
     */
    public static void start(Activity activity, String username) {
        startWithRegistrationLink(activity, username, true);
    }

    public static void startWithRegistrationLink(Activity activity, String username, boolean showRegisterLink) {
        Intent intent = new Intent(activity, FrnV2SampusLoginActivity.class);
        intent.putExtra(EXTRA_USERNAME, username);
        intent.putExtra(EXTRA_SHOW_REGISTER, showRegisterLink);
        // Starts for result with request code 201, so the calling activity gets that code back in
        // its onActivityResult.
        activity.startActivityForResult(intent, 201);
    }

    @Override
    protected void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);
        Intent intent = getIntent();
        username = intent.getStringExtra(EXTRA_USERNAME);
        // The default of true matches start(), so an intent built elsewhere without this extra
        // still shows the link.
        showRegisterLink = intent.getBooleanExtra(EXTRA_SHOW_REGISTER, true);

        titleText = findViewById(R.id.title_text);
        emailInputView = findViewById(R.id.mp_fr_email_value);
        passwordInputView = findViewById(R.id.mp_fr_password_value);
        submitButtonTitle = findViewById(R.id.mp_fr_login_submit_button_title);
        submitButtonSubtitle = findViewById(R.id.mp_fr_login_submit_button_text);
        registerDifferentEmailText = findViewById(R.id.mp_fr_register_different_email_text);
        loginButton = findViewById(R.id.fr_login_button);
        forgotPasswordText = findViewById(R.id.mp_fr_forgot_password_button_text);
        loaderIcon = findViewById(R.id.loader_icon);

        registerDifferentEmailText.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        forgotPasswordText.setOnClickListener(this);
        // Both fields report to this activity, so every edit in either one calls onTextChanged and
        // checks the button state again.
        emailInputView.getEditText().addTextChangedListener(new TextChangeListener(this));
        passwordInputView.getEditText().addTextChangedListener(new TextChangeListener(this));

        // Prefills the email field with the username the caller passed, leaving the password to be
        // typed.
        emailInputView.setText(username);

        // Only this screen's link is hidden; the click handler for it stays attached but cannot be
        // reached while the view is gone.
        if (!showRegisterLink) {
            registerDifferentEmailText.setVisibility(View.GONE);
        }

        //SET TEXTS


        //top title
        setScreenTitles(T.paymentsFrLogin.topTitle, T.paymentsFrLogin.topSubtitle);

        //input texts
        titleText.setText(T.paymentsFrLogin.bannerText);
        emailInputView.setHint(T.paymentsFrLogin.usernameHint);
        passwordInputView.setHint(T.paymentsFrLogin.passwordHint);
        forgotPasswordText.setText(T.paymentsFrLogin.forgotPasswordText);
        submitButtonTitle.setText(T.paymentsFrLogin.submitButtonTitle);
        submitButtonSubtitle.setText(T.paymentsFrLogin.submitButtonSubtitle);
        registerDifferentEmailText.setText(T.paymentsFrLogin.signInWithAnotherAccount);
        // The button starts inactive even when the email is prefilled; it turns active only after
        // a text change or onConnected sees both fields non-empty.
        updateLoginButton(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mp_fr_login_sampus;
    }

    /**
     * Only stores the flag and sets a colour; the view keeps its click listener, so onClick itself
     * must check loginEnabled before sending anything.
     */
    private void updateLoginButton(boolean active) {
        loginEnabled = active;
        if (active) {
            loginButton.setBackgroundColor(androidx.core.content.ContextCompat.getColor(this, R.color.yellow));

        } else {
            loginButton.setBackgroundColor(androidx.core.content.ContextCompat.getColor(this, R.color.light_grey));

        }
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mp_fr_forgot_password_button_text:
                // Opens the forgot-password address from the app configuration; this case does not
                // depend on loginEnabled.
                IntentUtils.openUrl(this, AppConfig.getConfig().getSampus().getFrForgotPasswordUrl());
                break;
            case R.id.fr_login_button:
                // The click event is sent on every tap, even when the button is inactive and no
                // request follows.
                String splitRegister = showRegisterLink ? "Registration" : "Login";
                GAEvent.PSFRConnectedClickCMyAccount.send(splitRegister);
                if (loginEnabled) {
                    // The loader is shown when the request starts. It is hidden on success and on
                    // any error.
                    loaderIcon.setVisibility(View.VISIBLE);
                    // Marking the button inactive before the call makes a second tap send no
                    // duplicate request while this one is pending; the error paths make it active
                    // again through onTextChanged(null).
                    updateLoginButton(false);
                    FrnV2LoginFrnParam param = new FrnV2LoginFrnParam();
                    param.setUsername(emailInputView.getText());
                    param.setPassword(passwordInputView.getText());
                    // The result is handled on the activity, so every branch below hides the
                    // loader or leaves the screen.
                    FrnV2Business.login(param, new ResponseCallback() {
                        @Override
                        public void onSuccess(Object response) {
                            FrnV2FrnUser result = (FrnV2FrnUser) response;
                            loaderIcon.setVisibility(View.GONE);
                            // A non-null result with no error list counts as a successful login; a
                            // null result or any errors take the else branch and mark the password
                            // field.
                            if (result != null && result.getErrors() == null) { //ok
                                MpUserModel instance ;
                                // The presence of a wallet user decides between the wallet update
                                // chain and the screen for a newly connected account.
                                if (MobilePaymentSession.getInstance().getWalletUser() != null) { //user is logged in to mobile payment
                                    //update MPP user WalletUser
                                    MppWalletUser walletUser = MobilePaymentSession.getInstance().getWalletUser();
                                    // The session's wallet user is changed in place, so by the
                                    // time updateUser runs it already holds the loyalty id,
                                    // account number, token expiry and both tokens from this
                                    // login.
                                    walletUser.setLoyaltyId(result.getMemberId());
                                    walletUser.setAccountNumber(result.getAccountNumber());
                                    walletUser.setLoyaltyTokenExpirationDate(result.getFrnV2MemberToken().getTtl());
                                    walletUser.setLoyaltyRefreshToken(result.getFrnV2MemberToken().getMemberRefreshToken());
                                    walletUser.setLoyaltyAccessToken(result.getFrnV2MemberToken().getMemberAccessToken());
                                    // Only after the wallet update succeeds is the user info
                                    // fetched again; a failed update leads to logout.
                                    MppWalletManager.getInstance().updateUser(new ResponseCallback() {
                                        @Override
                                        public void onSuccess(Object response) {
                                            // Only USER_INFO is requested; its listener decides
                                            // where to go next.
                                            MpRetrieveInfoManager.retrieveInfo(new MpRetrieveInfoManager.Listener() {
                                                @Override
                                                public void onRetrievedInfo(MpRetrieveInfoManager.RetrievedInfo retrievedInfo) {
                                                    MppWalletUser walletUser = retrievedInfo.getWalletUser();
                                                    // When the fetched wallet user is null, nothing else
                                                    // happens and the screen stays as it is, with the
                                                    // loader already hidden.
                                                    if (walletUser != null) {
                                                        // Clears the shared MpUserModel and the stored
                                                        // loyalty user before leaving, so neither carries
                                                        // data from this login into the next screen.
                                                        MpUserModel.clearInstance();
                                                        MotoristConfig.setFrnUser(null);
                                                        // The pending flag chooses the next screen; it is
                                                        // reset before the deep link starts, so the loyalty
                                                        // panel opens once for one pending request.
                                                        if (!MobilePaymentSession.isLoyaltyPanelPending()) {
                                                            MpMainActivity.start(FrnV2SampusLoginActivity.this, null, false, true);
                                                        } else {
                                                            MobilePaymentSession.setLoyaltyPanelPending(false);
                                                            HomeActivity.startWithDeepLink(FrnV2SampusLoginActivity.this, new DeepLinking(DeepLinkType.LoyaltyPanel, null));

                                                        }

                                                    }
                                                }

                                                @Override
                                                public void onError(int error, Object o) {
                                                    String message = "makeGetUserInfoRequest onError " + error;
                                                    // A failed info fetch logs the wallet out; on
                                                    // success the session is cleared and the home screen
                                                    // starts, so the user does not stay half logged in.
                                                    MppWalletManager.getInstance().logout(new ResponseCallback() {
                                                        @Override
                                                        public void onSuccess(Object result) {
                                                            log("onClickLogOutButton completed");
                                                            GAEvent.SettingsSettingsSignOut.send();
                                                            MppWalletManager.getInstance().clearSession();
                                                            HomeActivity.start(FrnV2SampusLoginActivity.this);
                                                        }

                                                        @Override
                                                        public void onError(ServiceError serviceError) {
                                                            // The cast expects the error body to be an
                                                            // MppErrorResponse or null; a null body skips both
                                                            // status checks and falls to the generic message.
                                                            MppErrorResponse errorResponse = (MppErrorResponse) serviceError.getErrorResponse();

                                                            // A null error body on logout failure, as on a network
                                                            // failure, shows the generic message.
                                                            if (errorResponse != null) {
                                                                // Only WALLET_ERROR carries an error code that
                                                                // MpFillUpErrorMapper turns into a specific message;
                                                                // any other status shows the generic one.
                                                                if (errorResponse.getStatus() == MppErrorResponse.MppResponseStatus.WALLET_ERROR) {
                                                                    // Show Dialog with message based on errorCode
                                                                    int errorCode = errorResponse.getErrorCode();
                                                                    log("onClickLogOutButton onError " + errorCode);
                                                                    DialogHelper.showDialog(FrnV2SampusLoginActivity.this, MpFillUpErrorMapper.getErrorMessage(errorCode), null);
                                                                } else {
                                                                    // Server/Connection Error
                                                                    log("onClickLogOutButton error " + errorResponse.getStatus());
                                                                    DialogHelper.showDialog(FrnV2SampusLoginActivity.this, MpFillUpErrorMapper.getGenericErrorMessage(), null);
                                                                }
                                                            } else {
                                                                DialogHelper.showDialog(FrnV2SampusLoginActivity.this, MpFillUpErrorMapper.getGenericErrorMessage(), null);
                                                            }
                                                        }
                                                    });
                                                }
                                            }, MpRetrieveInfoManager.RetrievedInfoEnum.USER_INFO);
                                        }

                                        @Override
                                        public void onError(ServiceError error) {
                                            // onTextChanged ignores its argument, so null is
                                            // enough; it makes the button active again when the
                                            // device is connected and both fields are filled,
                                            // allowing a retry.
                                            onTextChanged(null);
                                            MppErrorResponse errorResponse = (MppErrorResponse) error.getErrorResponse();

                                            // A null error body, as on a network failure, is taken as a
                                            // server/connection error: logout is tried.
                                            if (errorResponse != null && errorResponse.getStatus() == MppErrorResponse.MppResponseStatus.WALLET_ERROR) {
                                                // For a wallet error, the code is read before
                                                // logout; the logout result is handled the same way
                                                // as in the other logout paths.
                                                int errorCode = errorResponse.getErrorCode();
                                                String message = "makeUpdateUserRequest failed with error code: " + errorCode;
                                                MppWalletManager.getInstance().logout(new ResponseCallback() {
                                                    @Override
                                                    public void onSuccess(Object result) {
                                                        log("onClickLogOutButton completed");
                                                        GAEvent.SettingsSettingsSignOut.send();
                                                        MppWalletManager.getInstance().clearSession();
                                                        HomeActivity.start(FrnV2SampusLoginActivity.this);
                                                    }

                                                    @Override
                                                    public void onError(ServiceError serviceError) {
                                                        // The logout error handling here matches the handler
                                                        // for the failed info fetch: a specific message for
                                                        // WALLET_ERROR, the generic one for any other status
                                                        // or a null body.
                                                        MppErrorResponse errorResponse = (MppErrorResponse) serviceError.getErrorResponse();

                                                        if (errorResponse != null) {
                                                            if (errorResponse.getStatus() == MppErrorResponse.MppResponseStatus.WALLET_ERROR) {
                                                                // Show Dialog with message based on errorCode
                                                                int errorCode = errorResponse.getErrorCode();
                                                                log("onClickLogOutButton onError " + errorCode);
                                                                DialogHelper.showDialog(FrnV2SampusLoginActivity.this, MpFillUpErrorMapper.getErrorMessage(errorCode), null);
                                                            } else {
                                                                // Server/Connection Error
                                                                log("onClickLogOutButton error " + errorResponse.getStatus());
                                                                DialogHelper.showDialog(FrnV2SampusLoginActivity.this, MpFillUpErrorMapper.getGenericErrorMessage(), null);
                                                            }
                                                        } else {
                                                            DialogHelper.showDialog(FrnV2SampusLoginActivity.this, MpFillUpErrorMapper.getGenericErrorMessage(), null);
                                                        }
                                                    }
                                                });
                                            } else {
                                                // Server/Connection Error
                                                String message = "makeUpdateUserRequest failed with error code: " + (errorResponse != null ? errorResponse.getStatus() : null);
                                                // Any other status, or no body at all, also leads to
                                                // logout, so every failed update ends either at the
                                                // home screen or in an error dialog.
                                                MppWalletManager.getInstance().logout(new ResponseCallback() {
                                                    @Override
                                                    public void onSuccess(Object result) {
                                                        log("onClickLogOutButton completed");
                                                        GAEvent.SettingsSettingsSignOut.send();
                                                        MppWalletManager.getInstance().clearSession();
                                                        HomeActivity.start(FrnV2SampusLoginActivity.this);
                                                    }

                                                    @Override
                                                    public void onError(ServiceError serviceError) {
                                                        MppErrorResponse errorResponse = (MppErrorResponse) serviceError.getErrorResponse();

                                                        if (errorResponse != null) {
                                                            if (errorResponse.getStatus() == MppErrorResponse.MppResponseStatus.WALLET_ERROR) {
                                                                // Show Dialog with message based on errorCode
                                                                int errorCode = errorResponse.getErrorCode();
                                                                log("onClickLogOutButton onError " + errorCode);
                                                                DialogHelper.showDialog(FrnV2SampusLoginActivity.this, MpFillUpErrorMapper.getErrorMessage(errorCode), null);
                                                            } else {
                                                                // Server/Connection Error
                                                                log("onClickLogOutButton error " + errorResponse.getStatus());
                                                                DialogHelper.showDialog(FrnV2SampusLoginActivity.this, MpFillUpErrorMapper.getGenericErrorMessage(), null);
                                                            }
                                                        } else {
                                                            DialogHelper.showDialog(FrnV2SampusLoginActivity.this, MpFillUpErrorMapper.getGenericErrorMessage(), null);
                                                        }
                                                    }
                                                });
                                            }

                                        }
                                    });
                                } else { //NO MPP
                                    // Without a wallet user, the connected-account screen starts
                                    // and the shared MpUserModel singleton is filled from the
                                    // login result.
                                    ActivityFRAccountConnected.start(FrnV2SampusLoginActivity.this);
                                    instance = MpUserModel.getInstance();
                                    instance.setFirstName(result.getFirstName());
                                    instance.setName(result.getLastName());
                                    // The account number from the login result is stored as the
                                    // loyalty card id.
                                    instance.setLoyaltyCardId(result.getAccountNumber());
                                    // The email comes from the field as typed, not from the login
                                    // result.
                                    instance.setEmail(emailInputView.getText());
                                    instance.setExistingFR(true);
                                }

                            } else {
                                // Failure path for a result that is null or carries errors: an
                                // event is sent, the button may become active again, and the error
                                // text is shown under the password field.
                                GAEvent.PSFRConnectedConnectFRError.send();
                                onTextChanged(null);
                                passwordInputView.showErrorText(T.paymentsFrLogin.errorInformationEntered);
                                passwordInputView.showError(false);

                            }


                        }

                        @Override
                        public void onError(ServiceError error) {
                            super.onError(error);

                            // With or without an HTTP status code, the loyalty dialog is shown,
                            // the loyalty session is cleared and the loader is hidden.
                            new LoyaltyDialogBuilder(FrnV2SampusLoginActivity.this).show();
                            // Clears the stored loyalty user so a failed request leaves no earlier
                            // login behind; this differs from the MotoristConfig.setFrnUser call
                            // used on success.
                            MotoristConfig.frnUser = null;
                            loaderIcon.setVisibility(View.GONE);
                            // Lets the user retry by making the button active again when both
                            // fields are still filled and the device is connected.
                            onTextChanged(null);
                        }
                    });

                }
                break;
            case R.id.mp_fr_register_different_email_text:
                GAEvent.PSFRConnectedClickDifferentMail.send();
                // Goes through this activity's onBackPressed, so with a wallet user present the
                // tap opens the home screen instead of just closing this one.
                onBackPressed();
                break;
        }

    }


    @Override
    public void onTextChanged(CharSequence charSequence) {
        if (ConnectivityChecker.isConnected()) {
            updateLoginButton(!emailInputView.isEmpty() && !passwordInputView.isEmpty());
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result handling is passed to MpActivityResultHandler along with the request code, after
        // the base class has seen it.
        MpActivityResultHandler.handleResult(this, requestCode, resultCode);
    }

    @Override
    public void onBackClicked() {
        // The action bar's back control uses the same routing as the system back key.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Without a wallet user, back behaves as usual and returns to the caller; with one, the
        // home screen starts instead.
        if (MobilePaymentSession.getInstance().getWalletUser() == null) {
            super.onBackPressed();
        } else {
            HomeActivity.start(FrnV2SampusLoginActivity.this);
        }
    }

    @Override
    public void onDisconnected() {
        super.onDisconnected();
        // The no-connection view is attached to the root content view, and onConnected hides it
        // the same way.
        ConnectivityViews.showNoConnection(findViewById(android.R.id.content));
        // Marks the button inactive so a tap while offline sends no request; text edits cannot
        // undo this until the connection returns.
        updateLoginButton(false);
    }


    @Override
    public void onConnected() {
        super.onConnected();
        ConnectivityViews.hideNoConnection(findViewById(android.R.id.content));
        // This enables the button only when both fields are non-empty.
        updateLoginButton(!emailInputView.isEmpty() && !passwordInputView.isEmpty());
    }

}
