/*
 * Wires up the login screen's shared widgets and turns taps into actions. initViews must run once
 * the activity layout is set, because it looks up every view by id and attaches this object as the
 * click listener and as the color-button controller of the three inputs. It also installs the
 * shared focus and editor listeners. onClick routes each tap by view id: sign-in asks the
 * PresenterLoginView subclass to build a request and hands it to that subclass's presenter, and
 * the other links call hooks that subclasses override. isLoading is set and cleared by
 * LoginPresenter and LoginCallback, and it blocks the forgot-password and register links while a
 * sign-in runs.
 */
package login;

import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynovia.common.T;
import com.cynovia.common.ui.common.BaseActionBarActivity;
import com.cynovia.common.ui.customviews.PhoenixDoubleStateTextViewLoading;
import com.cynovia.common.ui.customviews.PhoenixTextViewLoading;
import com.cynovia.common.ui.customviews.sso.ColorButtonController;
import com.cynovia.common.ui.customviews.sso.FormInputView;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import app.loyalty3.CustomerInfoParam;

public abstract class BaseLoginView implements View.OnClickListener, ColorButtonController {

    /**
     * True while a sign-in request is in flight: LoginPresenter.signIn and LoginCallback.onStart
     * set it, and LoginCallback clears it on both success and failure.
     */
    protected boolean isLoading;
    protected BaseActionBarActivity activity;
    protected MGTextView loginAdviceText;
    protected MGTextView forgetPasswordButton;
    protected MGTextView createAccountButton;
    protected MGTextView registerButton;
    protected MGTextView requestCardButton;
    protected PhoenixDoubleStateTextViewLoading signInButton;
    protected LinearLayout cardContainer;
    protected FormInputView cardNumberInput;
    protected FormInputView usernameInput;
    protected FormInputView passwordInput;

    /**
     * Only stores the activity; no view is looked up until initViews runs.
     */
    public BaseLoginView(BaseActionBarActivity activity) {
        this.activity = activity;
    }

    public void initViews() {

        loginAdviceText = (MGTextView) activity.findViewById(R.id.login_advice_text);
        signInButton = (PhoenixDoubleStateTextViewLoading) activity.findViewById(R.id.auth_signin_button);
        forgetPasswordButton = (MGTextView) activity.findViewById(R.id.auth_forget_pass_button);
        registerButton = (MGTextView) activity.findViewById(R.id.auth_register);
        cardContainer = (LinearLayout) activity.findViewById(R.id.auth_card_container);
        MGTextView cardPrefix = (MGTextView) activity.findViewById(R.id.card_prefix);
        cardNumberInput = (FormInputView) activity.findViewById(R.id.card_number);
        usernameInput = (FormInputView) activity.findViewById(R.id.auth_username);
        passwordInput = (FormInputView) activity.findViewById(R.id.password);
        createAccountButton = (MGTextView) activity.findViewById(R.id.auth_create_account_button);
        requestCardButton = (MGTextView) activity.findViewById(R.id.auth_request_card_button);

        signInButton.setOnClickListener(this);
        forgetPasswordButton.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        createAccountButton.setOnClickListener(this);
        requestCardButton.setOnClickListener(this);

        // The password input is its own masking controller, while this object is the color-button
        // controller of all three inputs, the role through which sendButtonEnabled is implemented.
        passwordInput.setColorButtonController(this);
        passwordInput.setPasswordMaskingController(passwordInput);

        passwordInput.setHint(T.solLogIn.placeholderPassword);
        cardNumberInput.setHint(T.solLogIn.placeholderCardNumber);
        cardNumberInput.setColorButtonController(this);

        usernameInput.setHint(T.solLogIn.placeholderUsername);
        usernameInput.setColorButtonController(this);

        if (loginAdviceText != null) {
            loginAdviceText.setText(T.solLogIn.contentLogIn);
        }
        if (signInButton != null) {
            signInButton.setText(T.solLogIn.buttonLogIn);
        }
        // The forgot-password text is parsed with Html.fromHtml, so markup in that localized
        // string is rendered rather than shown literally.
        forgetPasswordButton.setText(Html.fromHtml(T.solLogIn.linkForgotPassword));
        registerButton.setText(T.solLogIn.registerUser);

        usernameInput.setFocusListener(focusListener);
        cardNumberInput.setFocusListener(focusListener);
        passwordInput.setFocusListener(focusListener);

        usernameInput.getEditText().setOnEditorActionListener(editorActionListener);
        cardNumberInput.getEditText().setOnEditorActionListener(editorActionListener);
        passwordInput.getEditText().setOnEditorActionListener(editorActionListener);
    }

    /**
     * Hides the advice text while any of the three inputs has focus. When focus leaves, it shows
     * the text again and clears focus from the view that lost it.
     */
    protected FormInputView.FocusListener focusListener = new FormInputView.FocusListener() {
        @Override
        public void focusHappened(View v, boolean hasFocus) {
            if(hasFocus) {
                if (loginAdviceText != null) {
                    loginAdviceText.setVisibility(View.GONE);
                }
            } else {
                if (loginAdviceText != null) {
                    loginAdviceText.setVisibility(View.VISIBLE);
                }
                v.clearFocus();
            }
        }
    };

    /**
     * Shows the advice text again when the keyboard's Done action fires. Returning false leaves
     * the action unconsumed, so the editor's default Done handling still runs.
     */
    protected TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
            if (i == EditorInfo.IME_ACTION_DONE) {
                if (loginAdviceText != null) {
                    loginAdviceText.setVisibility(View.VISIBLE);
                }
            }
            return false;
        }
    };

    /**
     * Declared final, so subclasses change click behaviour only through the hook methods below.
     */
    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.auth_forget_pass_button) {
            // Forgot-password and register need connectivity and no sign-in in progress. The
            // password field is cleared before the forgot-password hook runs.
            if (activity.checkConnectivity() && !isLoading) {
                passwordInput.setText("");
                onForgotPasswordClick();
            }
        } else if (id == R.id.auth_register) {
            if (activity.checkConnectivity() && !isLoading) {
                onRegisterClick();
            }
        } else if (id == R.id.auth_signin_button) {
            // Sign-in checks connectivity but not isLoading. The cast requires the concrete view
            // to extend PresenterLoginView. buildLoginRequest returns null after flagging fields
            // or showing an error, and in that case nothing is sent.
            activity.hideKeyboard(signInButton);
            if (activity.checkConnectivity()) {
                PresenterLoginView presenterLoginView = (PresenterLoginView) this;
                CustomerInfoParam customerInfoParam = presenterLoginView.buildLoginRequest();
                if (customerInfoParam != null) {
                    presenterLoginView.presenter.signIn(customerInfoParam);
                }
            }
        } else if (id == R.id.auth_create_account_button) {
            // These two hooks run with no connectivity or loading check, and their base versions
            // do nothing.
            onCreateAccountClick();
        } else if (id == R.id.auth_request_card_button) {
            onRequestCardClick();
        }
    }

    @Override
    public final void sendButtonEnabled(boolean isInputValid) {
        // Enables sign-in when the password is non-empty and either the card number or the
        // username is non-empty. For example, password "x" with an empty card and username "a"
        // enables the button, while an empty password always disables it.
        if (passwordInput.getText() != null && passwordInput.getText()
                .length() > 0 && (
                (cardNumberInput.getText() != null && cardNumberInput.getText().length() > 0) ||
                        usernameInput
                                .getText()
                                .length() > 0
        )) {
            signInButton.setEnabled(true);
        } else {
            signInButton.setEnabled(false);
        }
    }

    public void onCreateAccountClick() {
    }

    public void onRequestCardClick() {
    }

    public abstract void trackScreen();

    /**
     * Required hook, reached only after onClick's connectivity and loading check has passed.
     */
    protected abstract void onForgotPasswordClick();

    protected void onRegisterClick() {
    }
}
