/*
 * Lets a user whose mobile payment account is locked sign in again with email and password, then
 * moves on to creating a new PIN. The activity passes itself twice to LoginPresenter and
 * implements LoginView, so loading, errors, password clearing and PIN-creation navigation arrive
 * as calls on it. The continue button's enabled state is recomputed on every edit and on each
 * connectivity change. A click checks connectivity and the form again before it builds
 * LoginCredentials. A RESULT_OK from the PIN creation screen opens the change-PIN success screen
 * and closes this one.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.authentication;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telnono.motoristphoenix.ui.sso.util.LoginCredentials;
import com.cynovia.common.T;
import com.cynovia.common.ui.common.BaseActionBarActivity;
import com.cynovia.common.ui.common.GenericDialogParam;
import com.cynovia.common.ui.common.LoginView;
import com.cynovia.common.ui.common.TextChangeListener;
import com.cynovia.common.ui.customviews.PhoenixDoubleStateTextViewLoading;
import com.cynovia.common.ui.customviews.sso.FormInputView;
import com.cynovia.common.util.ConnectivityViews;
import util.StringUtils;
import com.cynovia.mgcommon.connectivity.ConnectivityChecker;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import java.util.Locale;

public class SsoMpAccountLockedLoginScreenActivity extends BaseActionBarActivity implements View.OnClickListener, AuthPermissionCallback, LoginView
{
    private FormInputView emailInput;
    private FormInputView passwordInput;
    private MGTextView errorText;
    private PhoenixDoubleStateTextViewLoading continueButton;
    /**
     * Read from the emailArg extra in onCreateInternal; it is null when the caller passes none, as
     * the locked screen does in its last fallback.
     */
    private String email;
    private ViewGroup loaderView;
    private LoginPresenter presenter;

    /**
     * Start activity
     *
     * @param context context
     * @param email   user e-mail (optional)
     */
    public static void start(Context context, String email)
    {
        Intent myIntent = new Intent(context, SsoMpAccountLockedLoginScreenActivity.class);
        myIntent.putExtra("emailArg", email);
        context.startActivity(myIntent);
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_sso_mp_account_locked_login_screen;
    }

    @Override
    protected void onCreateInternal(Bundle savedInstanceState)
    {
        super.onCreateInternal(savedInstanceState);
        presenter = new LoginPresenter(this, this);
        email = getIntent().getStringExtra("emailArg");

        setScreenTitles(T.paymentsForgotPassword.loginDetailsTitle, T.paymentsForgotPassword.loginDetailsSubtitle);

        TextView descriptionText = findViewById(R.id.account_locked_login_screen_text);
        descriptionText.setText(T.paymentsForgotPassword.loginDetailsText);

        emailInput = findViewById(R.id.account_locked_login_screen_email);
        // A supplied email is filled in and its text box disabled, so only the password can be
        // typed; a null or empty email leaves the field editable.
        if (!StringUtils.isEmpty(email))
        {
            emailInput.setText(email);
            emailInput.getEditText().setEnabled(false);
        }
        emailInput.setHint(T.paymentsForgotPassword.loginDetailsEmail);
        // Each edit to either field calls onTextChanged, which recomputes whether continue may be
        // enabled.
        emailInput.getEditText().addTextChangedListener(new TextChangeListener(this));

        passwordInput = findViewById(R.id.account_locked_login_screen_password);
        passwordInput.setHint(T.paymentsForgotPassword.loginDetailsPassword);
        passwordInput.getEditText().addTextChangedListener(new TextChangeListener(this));

        errorText = findViewById(R.id.account_locked_login_screen_error);

        continueButton = findViewById(R.id.account_locked_login_screen_button);
        continueButton.setText(T.paymentsForgotPassword.buttonContinue);
        // Starts disabled; onTextChanged and the network callbacks enable it once both fields are
        // filled and the device is online.
        continueButton.setEnabled(false);
        continueButton.setOnClickListener(this);

        MGTextView forgotPasswordButton = findViewById(R.id.account_locked_login_screen_forgot_password);
        forgotPasswordButton.setText(T.ssoPaymentsConnect.resetPasswordText);
        forgotPasswordButton.setOnClickListener(this);

        loaderView = findViewById(R.id.account_locked_login_screen_loader);
    }

    @Override
    public void onClick(View view)
    {
        // R.id.mp_button takes the same path as the continue button, so either id starts a login.
        switch (view.getId())
        {
            case R.id.account_locked_login_screen_forgot_password:
                // The forgot-password request gets the email trimmed but not lower-cased, and the
                // email may be empty.
                presenter.forgotPassword(emailInput.getText().trim());
                break;
            case R.id.mp_button:
            case R.id.account_locked_login_screen_button:
                // checkConnectivity() runs first and short-circuits, so an offline click never
                // reaches the form check; an empty field makes the click do nothing.
                if (checkConnectivity() && isFormValid())
                {
                    // The email is trimmed and lower-cased whatever the device locale before login,
                    // while the password is sent exactly as typed, spaces included.
                    String email = emailInput.getText().trim().toLowerCase(Locale.ROOT);
                    String password = passwordInput.getText();
                    LoginCredentials credentials = new LoginCredentials(email, password);
                    presenter.login(credentials);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (resultCode == RESULT_OK)
        {
            // Code 100 is the one navigateToCreatePin uses. Either accepted code opens the success
            // screen with showCompletedSetupScreen false, and finish() removes this login screen
            // from the back stack.
            if (requestCode == 100 || requestCode == 101)
            {
                SsoMpChangePinSuccessScreenActivity.start(this, false);
                finish();
            }
        }
    }

    @Override
    public final void onTextChanged(CharSequence sc)
    {
        String email = emailInput.getEditText().getText().toString().trim().toLowerCase(Locale.getDefault());
        String password = passwordInput.getEditText().getText().toString();

        // Enabled only while online and with both fields non-empty; for example, a filled email
        // with an empty password leaves the button disabled.
        continueButton.setEnabled(ConnectivityChecker.isConnected() && isFormValid());
    }

    @Override
    public final void showLoading()
    {
        loaderView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void hideLoading()
    {
        loaderView.setVisibility(View.GONE);
    }

    @Override
    public final void clearPassword()
    {
        passwordInput.setText("");
    }

    @Override
    public final void showError(String errorMessage)
    {
        errorText.setText(errorMessage);
        // An empty message hides the label rather than showing a blank one. Both this method and
        // navigateToCreatePin set the base-class backPressEnabled flag to true.
        errorText.setVisibility(errorMessage.isEmpty() ? View.GONE : View.VISIBLE);
        backPressEnabled = true;
    }

    @Override
    public final void showErrorDialog(GenericDialogParam param)
    {
        // Dialog content is shown in the inline error label rather than as a dialog, so empty
        // dialog text hides the label.
        showError(param.getDialogText());
    }

    @Override
    public final void navigateToCreatePin()
    {
        backPressEnabled = true;
        // Request code 100 is what onActivityResult matches to continue to the success screen.
        MpAuthenticationCreateNewPinActivity.launchForQuestionWithSource(this, -1, null, 100, MpAuthenticationCreateNewPinActivity.Source.ACCOUNT_LOCKED_LOGIN_SCREEN);
    }

    @Override
    public final void showEmailError(boolean forgotPassword)
    {
        emailInput.showSsoError();
    }

    @Override
    public final void showPasswordError(boolean incorrectUserNameOrPassword)
    {
        passwordInput.showSsoError();
    }

    @Override
    public final void dismissKeyboard()
    {
        hideKeyboard(getCurrentFocus());
    }

    @Override
    public void onConnected()
    {
        super.onConnected();
        // Reconnecting re-enables the button only when both fields are filled.
        continueButton.setEnabled(isFormValid());
        ConnectivityViews.showOnline(findViewById(android.R.id.content));
    }

    @Override
    public void onDisconnected()
    {
        super.onDisconnected();
        // Going offline disables the button, whatever the form holds.
        continueButton.setEnabled(false);
        ConnectivityViews.showOffline(findViewById(android.R.id.content));
    }


    private boolean isFormValid()
    {
        // Used both to enable the button and to guard the click; each field is tested as typed,
        // before the trim applied at login.
        return !StringUtils.isEmpty(emailInput.getText()) && !StringUtils.isEmpty(passwordInput.getText());
    }
}
