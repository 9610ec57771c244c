package com.applause.android.dialog;

/**
 * Where the login form sends the typed credentials.
 */
public interface LoginDialogInterface {

    void login(CharSequence email, CharSequence password);

    /**
     * Used until a dialog sets itself: ignores the credentials.
     */
    LoginDialogInterface EMPTY = new LoginDialogInterface() {
        @Override
        public void login(CharSequence email, CharSequence password) {
        }
    };
}
