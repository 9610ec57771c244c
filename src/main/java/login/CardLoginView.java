/*
 * Login variant whose main field is the card-number box, which also accepts an e-mail address.
 * buildLoginRequest validates that field and the password, chooses between card and e-mail login
 * by whether the text is all digits, and shows a presenter error when the format check fails. It
 * returns null unless a request can be sent. Forgot-password forwards the card number to
 * ForgotPasswordActivity when one was typed.
 */
package login;

import android.view.View;

import com.telnono.motoristphoenix.ui.loyalty.authentication.ForgotPasswordActivity;
import com.cynovia.common.model.global.config.FeatureEnum;
import com.cynovia.common.ui.common.BaseActionBarActivity;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.common.util.googleanalitics.GAScreen;

import analytics2.AnalyticsTracker;

import app.loyalty3.CustomerInfoParam;
import app.loyalty4.ErrorCodes;

import loyalty.lion2.VolleyRequestQueue;

import config.AppConfig;

public final class CardLoginView extends PresenterLoginView {

    public CardLoginView(BaseActionBarActivity activity) {
        super(activity);
    }

    @Override
    public void initViews() {
        super.initViews();
        // Makes the card container visible once the base setup is done, since the base setup does
        // not change its visibility.
        cardContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void trackScreen() {
        AnalyticsTracker.getInstance().trackScreen(GAScreen.SOLLogin);
    }

    @Override
    protected void onForgotPasswordClick() {
        GAEvent.SOLLoginLoyaltyClickForgetPassword.send();
        String cardNumber = cardNumberInput.getText();
        // Text that is non-empty and has no "@" is treated as a card number and passed on.
        // Anything else, including an e-mail address or empty text, starts the activity with all
        // three arguments null.
        if (!cardNumber.isEmpty() && !cardNumber.contains("@")) {
            ForgotPasswordActivity
                    .start(activity, "", cardNumberInput.getText(), null);
        } else {
            ForgotPasswordActivity.start(activity, null, null, null);
        }
    }

    @Override
    protected final CustomerInfoParam buildLoginRequest() {
        boolean okButton;
        final CustomerInfoParam customerInfoParam;
        // The emptiness checks run first and only mark the offending field, with no dialog. When
        // both fields are empty, only the card field is marked.
        if (cardNumberInput.getText().isEmpty()) {
            cardNumberInput.setFieldValid(false);
            okButton = false;
        } else if (passwordInput.getText().toString().isEmpty()) {
            passwordInput.setFieldValid(false);
            okButton = false;
        } else {
            okButton = true;
        }

        if (okButton) {
            // Anything that is not only digits is treated as an e-mail login
            if (!cardNumberInput.getText().matches("\\d+")) {
                emailLogin = true;
                // E-mail entries are checked with VolleyRequestQueue.isValidEmail and fail with
                // INVALID_EMAIL_USER_ID.
                okButton = VolleyRequestQueue.isValidEmail(cardNumberInput.getText());
            } else {
                // A digits-only entry must be at least the configured card length plus the length
                // of the configured prefix. With a card length of 10 and a three-character prefix,
                // 13 digits pass and 12 show SHORT_CARD_ID.
                emailLogin = false;
                okButton = cardNumberInput.getText().length() >= AppConfig.getConfig().getSolLoyalty().getCardLength() + AppConfig
                        .getConfig().getSolLoyalty().getCardPrefix().length();
            }
            if (!okButton) {
                int showError;
                if (emailLogin) {
                    showError = ErrorCodes.INVALID_EMAIL_USER_ID;
                    presenter.showError(showError);
                } else {
                    showError = ErrorCodes.SHORT_CARD_ID;
                    presenter.showError(showError);
                }
            }

            // Both fields get the same validity, so a format failure marks the password too, and a
            // success clears earlier error marks on both.
            cardNumberInput.setFieldValid(okButton);
            passwordInput.setFieldValid(okButton);
        }

        if (okButton) {
            customerInfoParam = new CustomerInfoParam();
            // The username carries the raw card-or-e-mail text, and the encrypted flag follows the
            // SOL_NL feature switch.
            customerInfoParam.setUsername(cardNumberInput.getText());
            customerInfoParam.setPassword(passwordInput.getText());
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
