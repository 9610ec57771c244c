/*
 * Lets a signed-in loyalty user change the account password: onCreateInternal secures the window,
 * wires three password inputs and the save button with translated text, and onClick validates the
 * input and sends the request. Validation marks each field valid or invalid and shows at most one
 * dialog per click, either about the new password's characters or about a mismatch with its
 * confirmation. When both checks pass, the card id and the typed old and new passwords go to
 * SolLoyaltyService.fetchLoyaltyData with a ChangePasswordCallback. The static accessors at the
 * end give other classes in the package access to the three inputs.
 */
package com.telnono.motoristphoenix.ui.loyalty.pullupmenu.smartonline;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import config.AppConfig;
import password.ChangePasswordParams;
import app.loyalty4.SolLoyaltyService;
import loyalty.lion2.VolleyRequestQueue;

import com.telnono.motoristphoenix.MotoristConfig;
import com.cynovia.common.T;
import com.cynovia.common.model.global.translations.SettingsChangePassword;
import com.cynovia.common.ui.common.BaseNoOfflineActionBarActivity;
import com.cynovia.common.ui.common.GenericDialogParam;
import com.cynovia.common.ui.customviews.PhoenixTextViewLoading;
import com.cynovia.common.ui.customviews.sso.FormInputView;
import com.cynovia.common.util.DialogUtils;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

public class SmartOnlineChangePasswordActivity extends BaseNoOfflineActionBarActivity implements View.OnClickListener {

    private MGTextView adviceText;

    private FormInputView oldPasswordField;

    private FormInputView newPasswordField;

    private FormInputView confirmPasswordField;

    private PhoenixTextViewLoading saveButton;

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_edit_account;
    }

    @Override
    protected final void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);
        //set flag secure
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        adviceText = (MGTextView) findViewById(R.id.edit_account_advice_text);

        oldPasswordField = (FormInputView) findViewById(R.id.edit_account_old_password);

        newPasswordField = (FormInputView) findViewById(R.id.edit_account_new_password);

        confirmPasswordField = (FormInputView) findViewById(R.id.edit_account_confirm_password);

        saveButton = (PhoenixTextViewLoading) findViewById(R.id.edit_account_save_button);

        adviceText.setText(T.settingsChangePassword.textPasswordChanges);

        oldPasswordField.setHint(T.settingsChangePassword.placeholderOldPassword);

        newPasswordField.setHint(T.settingsChangePassword.placeholderNewPassword);

        confirmPasswordField.setHint(T.settingsChangePassword.placeholderConfirmPassword);

        saveButton.setText(T.settingsChangePassword.buttonChangePassword);

        oldPasswordField.setPasswordMaskingController(oldPasswordField, newPasswordField, confirmPasswordField);

        saveButton.setOnClickListener(this);

        SettingsChangePassword translation = T.settingsChangePassword;

        setScreenTitles(translation.titleMyAccount, translation.subtitleChangePassword);
    }

    @Override
    protected final String getNoInternetMessage() {
        return T.settingsChangePassword.internetNeeded;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.edit_account_save_button) {
            // The event fires on every save tap before any validation, so failed attempts are
            // counted too.
            GAEvent.ChangePassMyAccountConfirmChangePass.send();
            // Masking is reset through the old-password field, the one that was given all three
            // inputs as its masking controller.
            oldPasswordField.setPasswordVisibility(false);
            String oldPassword = oldPasswordField.getText();
            String newPassword = newPasswordField.getText();
            String confirmPassword = confirmPasswordField.getText();

            // The old password is only checked for being non-empty.
            boolean oldPasswordValid = !oldPassword.isEmpty();
            oldPasswordField.setFieldValid(oldPasswordValid);
            boolean newPasswordValid = true;

            // An empty or badly formed new password gets the characters alert and skips the match
            // check, so only one dialog shows.
            if (newPassword.isEmpty() || !VolleyRequestQueue.isValidPassword(newPassword)) {
                String message = T.settingsChangePassword.alertPasswordCharacters;
                GenericDialogParam params = new GenericDialogParam();
                params.setDialogText(message);
                params.setDialogPositiveButtonText(T.settingsChangePassword.buttonOk);
                DialogUtils.showDefaultDialog(this, params, null);
                newPasswordValid = false;
            } else {
                if (!newPassword.equals(confirmPassword)) {
                    String message = T.settingsChangePassword.alertPasswordMismatchNew;
                    GenericDialogParam params = new GenericDialogParam();
                    params.setDialogText(message);
                    params.setDialogPositiveButtonText(T.settingsChangePassword.buttonOk);
                    DialogUtils.showDefaultDialog(this, params, null);
                    newPasswordValid = false;
                }
            }
            // New and confirm share one flag, so either failure marks both fields invalid.
            newPasswordField.setFieldValid(newPasswordValid);
            confirmPasswordField.setFieldValid(newPasswordValid);

            if (oldPasswordValid && newPasswordValid) {
                AppConfig.currentMarket.getLanguageCode();
                // This needs a signed-in user, since solUser is dereferenced with no null check;
                // both passwords are read from the inputs again at send time.
                ChangePasswordParams changePasswordRequest = new ChangePasswordParams(MotoristConfig.solUser.getCardId(),
                        oldPasswordField.getText(), newPasswordField.getText());
                SolLoyaltyService.fetchLoyaltyData(changePasswordRequest, new ChangePasswordCallback(this));
            }
        }
    }

    // Field accessors used by the change-password callback
    static FormInputView getConfirmPasswordField(SmartOnlineChangePasswordActivity activity) {
        return activity.confirmPasswordField;
    }

    static FormInputView getNewPasswordField(SmartOnlineChangePasswordActivity activity) {
        return activity.newPasswordField;
    }

    static FormInputView getOldPasswordField(SmartOnlineChangePasswordActivity activity) {
        return activity.oldPasswordField;
    }
}
