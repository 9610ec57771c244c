package com.telnono.motoristphoenix.ui.mobilepayment.authentication;

/**
 * Where the payments sign-in screen goes next, as LoginPresenter decides.
 */
public interface AuthNavigation {

    void onForgotPinRequested();

    void onLoginSucceeded();

    void closeWithResult();

    void onSsoLoginRequested();

    void onLoyaltyPromptRequested();
}
