/*
 * Signs in to the payment account in stages. login sends the credentials to the wallet service,
 * and on success the view's submitLogin decides what follows. completeLogin then asks the wallet
 * whether the password was temporary, and readPinState reads the PIN state and, through the
 * AuthNavigation, loads the user info and moves on. Navigation may be null, in which case only the
 * temporary-password path continues. The ConnectOldAccountView constructor adapts that view to
 * AuthPermissionCallback, makes its submitLogin call completeLogin, and uses a navigation that
 * finishes the activity with RESULT_OK.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.authentication;

import android.app.Activity;

import com.cynovia.common.T;
import com.cynovia.common.ui.common.GenericDialogParam;
import com.cynovia.mgcommon.core.callback.ResponseCallback;
import com.telnono.motoristphoenix.business.EmailValidator;
import com.telnono.motoristphoenix.business.mpp.MppErrorResponse;
import com.telnono.motoristphoenix.business.mpp.wallet.MppWalletManager;
import com.telnono.motoristphoenix.model.mpp.ActivateWalletServiceWrapper;
import com.telnono.motoristphoenix.ui.mobilepayment.common.PinStateEnum;
import com.telnono.motoristphoenix.ui.mobilepayment.registration.MpUserModel;
import com.telnono.motoristphoenix.ui.mobilepayment.utils.MobilePaymentSession;
import com.telnono.motoristphoenix.ui.mobilepayment.utils.MpRetrieveInfoManager;
import com.telnono.motoristphoenix.ui.sso.presenter.ConnectOldAccountPresenter;
import com.telnono.motoristphoenix.ui.sso.util.LoginCredentials;

import connect.ConnectOldAccountView;
import error.ServiceError;

/**
 * Signs in to the payments account with email and password (MpAuthenticationActivity, and the
 * locked-account sign-in): the wallet checks the credentials; a locked account or wrong
 * credentials show the screen's error. Also asks for a temporary password. On the SSO
 * connect-old-account screen it signs in the old payments account, loads its user and ends the
 * screen with RESULT_OK, so the account can be attached.
 */
public class LoginPresenter implements ConnectOldAccountPresenter {

    private final Activity activity;
    private final AuthPermissionCallback view;
    private final AuthNavigation navigation;
    /**
     * Holds the credentials of the most recent login call and stays null until the first one, so
     * retry does nothing before then. The connect-screen submitLogin reads it; in this class
     * submitLogin is only called from login's success callback, after this field is set.
     */
    private LoginCredentials lastCredentials;

    public LoginPresenter(Activity activity, AuthPermissionCallback view, AuthNavigation navigation) {
        this.activity = activity;
        this.view = view;
        this.navigation = navigation;
    }

    /**
     * With no navigation, a sign-in with a non-temporary password stops once readPinState has read
     * the PIN state. Whatever follows comes from the screen's own submitLogin; the interface
     * default calls navigateToCreatePin.
     */
    public LoginPresenter(Activity activity, AuthPermissionCallback view) {
        this(activity, view, null);
    }

    /** For the SSO connect-old-account screen: its view shows what the sign-in screens show. */
    public LoginPresenter(final Activity activity, final ConnectOldAccountView view) {
        this.activity = activity;
        this.navigation = new ConnectOldAccountNavigation(activity, view);
        // Only the methods listed here are forwarded to the connect view; the interface defaults
        // route the rest. For example, onLoadingFinished goes to hideLoading (hideProgress),
        // onLoginError to showError, and showDialog to showErrorDialog (showDialogError). As a
        // result, the forgot-password confirmation appears through the view's error dialog.
        this.view = new AuthPermissionCallback() {
            @Override
            public void showLoading() {
                view.showProgress();
            }

            @Override
            public void hideLoading() {
                view.hideProgress();
            }

            @Override
            public void clearPassword() {
                view.clearPassword();
            }

            @Override
            public void dismissKeyboard() {
                view.closeKeyboard();
            }

            @Override
            public void showError(String errorMessage) {
                view.showError(errorMessage);
            }

            @Override
            public void showErrorDialog(GenericDialogParam param) {
                view.showDialogError(param);
            }

            @Override
            public void showEmailError(boolean forgotPassword) {
                view.showUsernameError(forgotPassword);
            }

            @Override
            public void showPasswordError(boolean incorrectUserNameOrPassword) {
                view.showPasswordError(incorrectUserNameOrPassword);
            }

            @Override
            public void submitLogin() {
                // Unlike the default navigateToCreatePin, a successful login here goes on to
                // completeLogin with the saved credentials, which ends in
                // ConnectOldAccountNavigation.
                completeLogin(activity, lastCredentials.getUsername(), lastCredentials.getPassword());
            }
        };
    }

    @Override
    public void resetPassword(String username) {
        forgotPassword(username);
    }

    @Override
    public void retry() {
        if (lastCredentials != null) {
            login(lastCredentials);
        }
    }

    @Override
    public boolean handleBackPressed() {
        return false;
    }

    @Override
    public void login(LoginCredentials credentials) {
        // Saved before the request, so retry can repeat it even when this call fails, and the
        // submitLogin above can read it on success.
        lastCredentials = credentials;
        view.dismissKeyboard();
        view.showLoading();
        MppWalletManager.getWalletService().login(credentials.getUsername(), credentials.getPassword(),
                new ResponseCallback<String>() {
                    @Override
                    public void onSuccess(String sessionToken) {
                        MobilePaymentSession.getInstance().setSessionToken(sessionToken);
                        // kept for the screens after it: a locked PIN's reset takes them (resetPinWithCredentials)
                        MpUserModel.getInstance().setEmail(credentials.getUsername());
                        MpUserModel.getInstance().setPassword(credentials.getPassword());
                        // The indicator is hidden before submitLogin. completeLogin and
                        // readPinState show no loading of their own; on the connect screen,
                        // progress appears again only in
                        // ConnectOldAccountNavigation.onLoginSucceeded.
                        view.onLoadingFinished(false);
                        view.submitLogin();
                    }

                    @Override
                    public void onError(ServiceError error) {
                        view.onLoadingFinished(false);
                        view.clearPassword();
                        // A null error gives a null response, which takes the generic branch
                        // below.
                        MppErrorResponse response = error == null ? null : (MppErrorResponse) error.getErrorResponse();
                        // Only a wallet error with code 1005
                        // (VerifyPinPresenter.WALLET_ERROR_PIN_LOCKED) shows the no-attempts text.
                        // Every other failure, wrong credentials included, marks the password
                        // field and shows the generic unknown-error text. A text bundle that is
                        // not loaded gives an empty message.
                        if (response != null && response.getStatus() == MppErrorResponse.MppResponseStatus.WALLET_ERROR
                                && response.getErrorCode() == VerifyPinPresenter.WALLET_ERROR_PIN_LOCKED) {
                            view.onLoginError(T.paymentsLogin == null ? "" : T.paymentsLogin.errorLoginNoAttempts);
                        } else {
                            view.showPasswordError(true);
                            view.onLoginError(T.generalAlerts == null ? "" : T.generalAlerts.textAlertUnknownError);
                        }
                    }
                });
    }

    /**
     * After sign-in: the wallet says whether the password was a temporary one, and the PIN state of
     * the account is read; a temporary password must be replaced first (MpResetTempPasswordActivity,
     * which changes it from the one kept in the user model), else the screen goes on.
     */
    public void completeLogin(final Activity caller, String username, final String password) {
        MppWalletManager.getWalletService().activateWalletService(new ResponseCallback<ActivateWalletServiceWrapper>() {
            @Override
            public void onSuccess(ActivateWalletServiceWrapper activation) {
                // A null activation counts as a normal password. For a temporary one, the password
                // passed in here is what the user model ends up holding, even if it differs from
                // the one login stored.
                boolean tempPassword = activation != null && activation.isTempPassword();
                if (tempPassword) {
                    MpUserModel.getInstance().setPassword(password);
                }
                readPinState(caller, tempPassword);
            }

            @Override
            public void onError(ServiceError error) {
                // Failures report the generic error without any loading call, since login has
                // already hidden the indicator.
                view.onLoginError(T.generalAlerts == null ? "" : T.generalAlerts.textAlertUnknownError);
            }
        });
    }

    private void readPinState(final Activity caller, final boolean tempPassword) {
        MppWalletManager.getInstance().requestPinState(new ResponseCallback<String>() {
            @Override
            public void onSuccess(final String state) {
                // This branch depends on neither navigation nor the PIN state: the
                // temporary-password screen opens even when navigation is null, and the state is
                // ignored.
                if (tempPassword) {
                    MpResetTempPasswordActivity.start(caller);
                } else if (navigation != null) {
                    // The signed-in user is loaded first: the wallet counts as signed in once the
                    // session holds it (the car screens ask for that). A locked PIN is reset first.
                    MpRetrieveInfoManager.retrieveInfo(new MpRetrieveInfoManager.Listener() {
                        @Override
                        public void onRetrievedInfo(MpRetrieveInfoManager.RetrievedInfo info) {
                            // The state is compared to PinStateEnum.LOCKED's value only after the
                            // user info has loaded. With ConnectOldAccountNavigation, a locked
                            // state does nothing because its onForgotPinRequested is empty. Any
                            // other state calls retrieveInfo for USER_INFO again in
                            // onLoginSucceeded before the screen finishes.
                            if (PinStateEnum.LOCKED.getState().equals(state)) {
                                navigation.onForgotPinRequested();
                            } else {
                                navigation.onLoginSucceeded();
                            }
                        }

                        @Override
                        public void onError(int errorCode, Object extraInfo) {
                            view.onLoginError(T.generalAlerts == null ? "" : T.generalAlerts.textAlertUnknownError);
                        }
                    }, MpRetrieveInfoManager.RetrievedInfoEnum.USER_INFO);
                }
            }

            @Override
            public void onError(ServiceError error) {
                view.onLoginError(T.generalAlerts == null ? "" : T.generalAlerts.textAlertUnknownError);
            }
        });
    }

    /** Mails a temporary password to the account's email, when the email is valid. */
    public void forgotPassword(String username) {
        // An email that EmailValidator rejects stops here: the email field is marked and no
        // request is sent.
        if (!EmailValidator.isValidEmail(username)) {
            view.showEmailError(true);
            return;
        }
        view.showLoading();
        MppWalletManager.getWalletService().forgotPassword(username, new ResponseCallback() {
            @Override
            public void onSuccess(Object result) {
                view.onLoadingFinished(false);
                // Each text is set only when its bundle is loaded, so a missing bundle leaves that
                // part of the dialog at GenericDialogParam's default.
                GenericDialogParam param = new GenericDialogParam();
                if (T.paymentsForgotPassword != null) {
                    param.setDialogTitle(T.paymentsForgotPassword.alertTitlePasswordSent);
                    param.setDialogText(T.paymentsForgotPassword.alertTextPasswordSent);
                }
                if (T.generalAlerts != null) {
                    param.setDialogPositiveButtonText(T.generalAlerts.alertButtonOk);
                }
                view.showDialog(param);
            }

            @Override
            public void onError(ServiceError error) {
                // Any failure, whatever its cause, shows the generic unknown-error text through
                // onLoginError.
                view.onLoadingFinished(false);
                view.onLoginError(T.generalAlerts == null ? "" : T.generalAlerts.textAlertUnknownError);
            }
        });
    }

    /** After the old account signed in on the connect screen: load its user, then end the screen. */
    private static final class ConnectOldAccountNavigation implements AuthNavigation {
        private final Activity activity;
        private final ConnectOldAccountView view;

        ConnectOldAccountNavigation(Activity activity, ConnectOldAccountView view) {
            this.activity = activity;
            this.view = view;
        }

        @Override
        public void onLoginSucceeded() {
            // Progress shows while the user info loads. On a load error the progress is hidden and
            // the screen stays open with the generic error.
            view.showProgress();
            MpRetrieveInfoManager.retrieveInfo(new MpRetrieveInfoManager.Listener() {
                @Override
                public void onRetrievedInfo(MpRetrieveInfoManager.RetrievedInfo info) {
                    view.hideProgress();
                    // RESULT_OK tells the caller the old account is signed in and its user loaded.
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                }

                @Override
                public void onError(int errorCode, Object extraInfo) {
                    view.hideProgress();
                    view.showError(T.generalAlerts == null ? "" : T.generalAlerts.textAlertUnknownError);
                }
            }, MpRetrieveInfoManager.RetrievedInfoEnum.USER_INFO);
        }

        /**
         * Empty, so a locked PIN state leaves the connect screen as it is, with no message.
         */
        @Override
        public void onForgotPinRequested() {
        }

        /**
         * Ends the screen with the same result as a successful sign-in, but without loading the
         * user info first.
         */
        @Override
        public void closeWithResult() {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }

        /**
         * SSO and loyalty requests have no effect on the connect screen.
         */
        @Override
        public void onSsoLoginRequested() {
        }

        @Override
        public void onLoyaltyPromptRequested() {
        }
    }
}
