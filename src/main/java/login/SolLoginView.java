/*
 * Login variant built around a username field, whose links open configured addresses through
 * IntentUtils.openUrl. initViews shows or hides each link according to the app configuration, and
 * buildLoginRequest only checks that both fields are non-empty.
 */
package login;

import android.view.View;

import com.cynovia.common.T;
import com.cynovia.common.model.global.config.FeatureEnum;
import com.cynovia.common.ui.common.BaseActionBarActivity;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.common.util.googleanalitics.GAScreen;
import com.cynovia.common.util.IntentUtils;

import analytics2.AnalyticsTracker;

import app.loyalty3.CustomerInfoParam;

import util.StringUtils;

import config.AppConfig;

public final class SolLoginView extends PresenterLoginView {

    public SolLoginView(BaseActionBarActivity activity) {
        super(activity);
    }

    @Override
    public void initViews() {
        super.initViews();
        usernameInput.setVisibility(View.VISIBLE);
        usernameInput.setHint(T.solLogIn.placeholderUsername);

        // Hides the forgot-password link when no URL is configured, and shows the register link
        // only when a registration URL exists.
        if (StringUtils.isEmpty(AppConfig.getConfig().getForgetPasswordUrl())) {
            forgetPasswordButton.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(AppConfig.getConfig().getInappRegistrationUrl())) {
            registerButton.setVisibility(View.VISIBLE);
        }

        // The SOL_NL feature also turns on the request-card and create-account links, whose clicks
        // open URLs from getSmiles().
        if (AppConfig.isFeatureEnabled(FeatureEnum.SOL_NL)) {
            requestCardButton.setVisibility(View.VISIBLE);
            requestCardButton.setText(T.solLogIn.linkRequestCard);
            createAccountButton.setText(T.solLogIn.linkCreateAccount);
            createAccountButton.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onCreateAccountClick() {
        GAEvent.AirMilesCreateAccountClick.send();
        IntentUtils.openUrl(activity, AppConfig.getConfig().getSmiles().getCreateAccountUrl());
    }

    @Override
    public void onRequestCardClick() {
        GAEvent.AirMilesRequestCardClick.send();
        IntentUtils.openUrl(activity, AppConfig.getConfig().getSmiles().getRequestCardUrl());
    }

    @Override
    protected void onForgotPasswordClick() {
        GAEvent.SOLLoginLoyaltyClickForgetPassword.send();
        IntentUtils.openUrl(activity, AppConfig.getConfig().getForgetPasswordUrl());
    }

    @Override
    protected void onRegisterClick() {
        IntentUtils.openUrl(activity, AppConfig.getConfig().getInappRegistrationUrl());
    }

    @Override
    public void trackScreen() {
        AnalyticsTracker.getInstance().trackScreen(GAScreen.SOLLogin);
    }

    @Override
    protected final CustomerInfoParam buildLoginRequest() {
        boolean usernameValid;
        boolean passwordValid = true;
        final CustomerInfoParam customerInfoParam;
        // Both fields are checked and marked in the same pass, so an empty username and an empty
        // password are flagged together. No format or length check is made and no dialog is shown.
        usernameValid = usernameInput.getText().length() > 0;
        usernameInput.setFieldValid(usernameValid);
        if (passwordInput.getText().toString().isEmpty()) {
            passwordInput.setFieldValid(false);
            passwordValid = false;
        } else {
            passwordInput.setFieldValid(true);
        }

        if (usernameValid && passwordValid) {
            customerInfoParam = new CustomerInfoParam();
            customerInfoParam.setUsername(usernameInput.getText().toString());
            customerInfoParam.setPassword(passwordInput.getText().toString());
            // The encrypted flag follows the SOL_NL feature switch, as in the card view.
            customerInfoParam.setEncrypted(AppConfig.isFeatureEnabled(FeatureEnum.SOL_NL));
        } else {
            customerInfoParam = null;
        }

        return customerInfoParam;
    }

    @Override
    public void showEmailInput(boolean show) {
        usernameInput.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showCardInput(boolean show) {
        cardContainer.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
