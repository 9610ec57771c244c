package com.telnono.motoristphoenix.ui.mobilepayment.authentication;

import android.app.Activity;

import com.cynovia.common.T;
import com.cynovia.common.ui.common.GenericDialogParam;
import com.cynovia.mgcommon.core.callback.ResponseCallback;
import com.telnono.motoristphoenix.business.EmailValidator;
import com.telnono.motoristphoenix.business.mpp.MppErrorResponse;
import com.telnono.motoristphoenix.business.mpp.wallet.MppWalletManager;
import com.telnono.motoristphoenix.ui.mobilepayment.utils.MobilePaymentSession;
import com.telnono.motoristphoenix.ui.sso.util.LoginCredentials;

import error.ServiceError;

/**
 * Signs in to the payments account with email and password (MpAuthenticationActivity, and the
 * locked-account sign-in): the wallet checks the credentials; a locked account or wrong
 * credentials show the screen's error. Also asks for a temporary password.
 */
public class LoginPresenter {

    private final Activity activity;
    private final AuthPermissionCallback view;
    private final AuthNavigation navigation;

    public LoginPresenter(Activity activity, AuthPermissionCallback view, AuthNavigation navigation) {
        this.activity = activity;
        this.view = view;
        this.navigation = navigation;
    }

    public LoginPresenter(Activity activity, AuthPermissionCallback view) {
        this(activity, view, null);
    }

    public void login(LoginCredentials credentials) {
        view.dismissKeyboard();
        view.showLoading();
        MppWalletManager.getWalletService().login(credentials.getUsername(), credentials.getPassword(),
                new ResponseCallback<String>() {
                    @Override
                    public void onSuccess(String sessionToken) {
                        MobilePaymentSession.getInstance().setSessionToken(sessionToken);
                        view.onLoadingFinished(false);
                        view.submitLogin();
                    }

                    @Override
                    public void onError(ServiceError error) {
                        view.onLoadingFinished(false);
                        view.clearPassword();
                        MppErrorResponse response = error == null ? null : (MppErrorResponse) error.getErrorResponse();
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

    /** After sign-in: the PIN state of the account is read, then the screen goes on. */
    public void completeLogin(Activity caller, String username, String password) {
        MppWalletManager.getInstance().requestPinState(new ResponseCallback<String>() {
            @Override
            public void onSuccess(String state) {
                if (navigation != null) {
                    navigation.onLoginSucceeded();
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
        if (!EmailValidator.isValidEmail(username)) {
            view.showEmailError(true);
            return;
        }
        view.showLoading();
        MppWalletManager.getWalletService().forgotPassword(username, new ResponseCallback() {
            @Override
            public void onSuccess(Object result) {
                view.onLoadingFinished(false);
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
                view.onLoadingFinished(false);
                view.onLoginError(T.generalAlerts == null ? "" : T.generalAlerts.textAlertUnknownError);
            }
        });
    }
}
