package com.telnono.motoristphoenix.ui.mobilepayment.authentication;

import com.cynovia.common.ui.common.GenericDialogParam;
import com.cynovia.common.util.permission.PermissionListener;

/**
 * What a payments sign-in screen shows for LoginPresenter, and how it asks for the permission the
 * sign-in needs: once granted, the login is attempted. Screens override the variants they show
 * (an error label or a dialog, the next step after sign-in).
 */
public interface AuthPermissionCallback extends PermissionListener {

    void showLoading();

    void hideLoading();

    void clearPassword();

    void dismissKeyboard();

    /** Checks the fields and, when they are valid, signs in. */
    default void attemptLogin(String permission, int requestCode) {
    }

    @Override
    default void onPermissionGranted(String permission, int requestCode) {
        attemptLogin(permission, requestCode);
    }

    default String getPermissionRationale(String permission, int requestCode) {
        return null;
    }

    default String getPermissionDeniedMessage(String permission, int requestCode) {
        return null;
    }

    default void onFieldValidityChanged(boolean areFieldsValid) {
    }

    default void onResetStateChanged(boolean isResetTokenExpired) {
    }

    default void onLoadingFinished(boolean isLoading) {
        hideLoading();
    }

    /** The sign-in failed with this message. */
    default void onLoginError(String error) {
        showError(error);
    }

    default void showError(String errorMessage) {
    }

    default void showDialog(GenericDialogParam parameter) {
        showErrorDialog(parameter);
    }

    default void showErrorDialog(GenericDialogParam param) {
    }

    /** Signed in: the screen goes on with its flow. */
    default void submitLogin() {
        navigateToCreatePin();
    }

    default void navigateToCreatePin() {
    }

    default void showEmailError(boolean forgotPassword) {
    }

    default void showPasswordError(boolean incorrectUserNameOrPassword) {
    }
}
