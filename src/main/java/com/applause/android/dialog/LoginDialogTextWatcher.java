/*
 * Keeps a login button's enabled state in step with two text fields.
 */
package com.applause.android.dialog;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

/**
 * Enables the login button only while both e-mail and password are filled in.
 */
public class LoginDialogTextWatcher implements TextWatcher {

    final EditText emailEditText;
    final EditText passwordEditText;
    final Button loginButton;

    public LoginDialogTextWatcher(EditText emailEditText, EditText passwordEditText, Button loginButton) {
        this.emailEditText = emailEditText;
        this.passwordEditText = passwordEditText;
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
        // Both fields are read on every change, so one instance can watch both; for example, a
        // filled e-mail with an empty password disables the button. TextUtils.isEmpty checks only
        // for null and zero length, so spaces count as filled.
        loginButton.setEnabled(!TextUtils.isEmpty(emailEditText.getText()) && !TextUtils.isEmpty(passwordEditText.getText()));
    }
}
