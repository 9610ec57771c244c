/*
 * Enables or disables a login button depending on whether a single e-mail field has text.
 */
package com.applause.android.dialog;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

/**
 * Beta login asks for the e-mail only: the login button is enabled while it is filled in.
 */
public class BetaLoginDialogTextWatcher implements TextWatcher {

    final EditText emailEditText;
    final Button loginButton;

    public BetaLoginDialogTextWatcher(EditText emailEditText, Button loginButton) {
        this.emailEditText = emailEditText;
        this.loginButton = loginButton;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Reads the e-mail field itself, not s, so the result is the same whichever field the
        // watcher is attached to. Null or zero-length text disables the button, while whitespace
        // alone enables it.
        loginButton.setEnabled(!TextUtils.isEmpty(emailEditText.getText()));
    }
}
