/*
 * Email and password form, inflated from XML, that passes login requests to a
 * LoginDialogInterface. onFinishInflate finds the child views and, outside the layout editor, runs
 * init. init wires text watchers that enable the login button, pre-fills the fields from the
 * configuration and from AuthStorage, and sets up the click handlers. saveState and restoreState
 * carry each field's text state and focus in a fresh Bundle.
 */
package com.applause.android.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import com.cynovia.sitibv.motorist.R;

import com.applause.android.auth.AuthStorage;
import com.applause.android.config.Configuration;
import com.applause.android.inject.DaggerInjector;
import com.applause.android.ui.MagicLabel;

public class LoginDialogPasswordAuthView extends LinearLayout implements View.OnClickListener {
    public static final String EMAIL_KEY = "email";
    public static final String PASSWORD_KEY = "password";
    public static final String EMIAL_FOCUS_KEY = "email_focus";
    public static final String PASSWORD_FOCUS_KEY = "password_focus";
    public static final String ERROR_KEY = "error";
    public static final String ERROR_BOX = "error_box";
    public static final String PROGRESS_VISIBLE_KEY = "progress_visible";

    EditText emailEditText;
    MagicLabel emailLabel;

    EditText passwordEditText;
    MagicLabel passwordLabel;

    Button loginBtn;
    View anonymousBtn;

    LoginDialogTextWatcher loginDialogTextWatcher;

    /**
     * Starts as LoginDialogInterface.EMPTY, so clicks have a non-null target until
     * setLoginInterface is called.
     */
    LoginDialogInterface loginInterface = LoginDialogInterface.EMPTY;

    public LoginDialogPasswordAuthView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoginDialogPasswordAuthView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    void init() {

        // The button starts disabled. The shared text watcher, attached to both fields, decides
        // when to enable it.
        loginBtn.setEnabled(false);
        loginDialogTextWatcher = new LoginDialogTextWatcher(emailEditText, passwordEditText, loginBtn);
        emailEditText.addTextChangedListener(loginDialogTextWatcher);
        emailEditText.addTextChangedListener(new LoginDialogLabelWatcher(emailLabel));

        passwordEditText.addTextChangedListener(loginDialogTextWatcher);
        passwordEditText.addTextChangedListener(new LoginDialogLabelWatcher(passwordLabel));

        Configuration config = DaggerInjector.get().getConfiguration();
        if (!TextUtils.isEmpty(config.defaultUser)) {
            // Watchers are attached before any setText, so pre-filled text goes through the same
            // watchers as typed text.
            emailEditText.setText(config.defaultUser);
        }

        loginBtn.setOnClickListener(this);
        anonymousBtn.setOnClickListener(this);
        // With withUTest set, the anonymous button is hidden, though performAnonymousLogin can
        // still call onClick with it.
        if (config.withUTest){
        	 anonymousBtn.setVisibility(View.GONE);
        }

        AuthStorage authStorage = DaggerInjector.get().getAuthStorage();
        if (!TextUtils.isEmpty(authStorage.getUsername())) {
            // AuthStorage is read after the configuration, so a stored username replaces
            // config.defaultUser in the email field.
            emailEditText.setText(authStorage.getUsername());
        }
        if (!TextUtils.isEmpty(authStorage.getPassword())) {
            passwordEditText.setText(authStorage.getPassword());
        }

    }

    @Override
    public void onClick(View v) {

        if (v == loginBtn) {
            loginInterface.login(emailEditText.getText(), passwordEditText.getText());
        }

        if (v == anonymousBtn) {
            // Anonymous login uses a fixed email and a null password.
            loginInterface.login("anonymous@vendor.example", null);
        }

    }

    @Override
    protected void onFinishInflate() {

        super.onFinishInflate();

        emailEditText = (EditText) findViewById(R.id.applause_login_email_edit);
        emailLabel = (MagicLabel) findViewById(R.id.applause_login_email_label);

        passwordEditText = (EditText) findViewById(R.id.applause_login_password_edit);
        passwordLabel = (MagicLabel) findViewById(R.id.applause_login_password_label);

        loginBtn = (Button) findViewById(R.id.applause_login_btn_login);
        anonymousBtn = findViewById(R.id.applause_login_btn_anon_login);

        // isInEditMode() is true in the layout preview. There init is skipped because
        // DaggerInjector and the listeners are not needed.
        if (!isInEditMode()) {
            init();
        }
    }

    public void performAnonymousLogin() {
        // Goes through onClick, so this is the same as a tap on the anonymous button, hidden or
        // not.
        onClick(anonymousBtn);
    }

    public void restoreState(Bundle savedInstanceState) {

        emailEditText.onRestoreInstanceState(savedInstanceState.getParcelable(EMAIL_KEY));
        passwordEditText.onRestoreInstanceState(savedInstanceState.getParcelable(PASSWORD_KEY));
        if (savedInstanceState.getBoolean(EMIAL_FOCUS_KEY)) {
            emailEditText.requestFocus();
        }
        // Focus on password is requested last. If both flags were saved as true, the password
        // field ends up focused.
        if (savedInstanceState.getBoolean(PASSWORD_FOCUS_KEY)) {
            passwordEditText.requestFocus();
        }

    }

    public Bundle saveState() {

        // A new Bundle is built here, so none of the dialog's own state keys are included.
        Bundle savedState = new Bundle();

        savedState.putParcelable(EMAIL_KEY, emailEditText.onSaveInstanceState());
        savedState.putParcelable(PASSWORD_KEY, passwordEditText.onSaveInstanceState());
        savedState.putBoolean(EMIAL_FOCUS_KEY, emailEditText.hasFocus());
        savedState.putBoolean(PASSWORD_FOCUS_KEY, passwordEditText.hasFocus());

        return savedState;

    }

    public void setLoginInterface(LoginDialogInterface loginInterface) {
        this.loginInterface = loginInterface;
    }
}
