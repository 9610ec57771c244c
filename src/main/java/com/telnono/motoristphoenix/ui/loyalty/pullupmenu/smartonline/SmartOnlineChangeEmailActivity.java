/*
 * Lets a signed-in loyalty user change the account email: onCreateInternal wires three inputs and
 * the save button with translated text, and onClick validates the input and sends the request. The
 * old email is only checked for format and marked on its field; it is not part of the request,
 * which carries the card id, the stored password and the new email. At most one dialog appears per
 * click. The request goes out only when both old and new pass, and ChangeEmailCallback receives
 * the reply.
 */
package com.telnono.motoristphoenix.ui.loyalty.pullupmenu.smartonline;

import android.os.Bundle;
import android.view.View;

import app.account.email.ChangeEmailParams;
import app.loyalty4.SolLoyaltyService;
import loyalty.lion2.VolleyRequestQueue;

import com.telnono.motoristphoenix.MotoristConfig;
import com.cynovia.common.T;
import com.cynovia.common.model.global.translations.SettingsChangeEmail;
import com.cynovia.common.ui.common.BaseNoOfflineActionBarActivity;
import com.cynovia.common.ui.common.GenericDialogParam;
import com.cynovia.common.ui.customviews.PhoenixEditText;
import com.cynovia.common.ui.customviews.PhoenixTextViewLoading;
import com.cynovia.common.util.DialogUtils;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

public class SmartOnlineChangeEmailActivity extends BaseNoOfflineActionBarActivity implements View.OnClickListener {

    protected MGTextView adviceText;

    protected PhoenixEditText oldEmailField;

    protected PhoenixEditText newEmailField;

    protected PhoenixEditText confirmEmailField;

    protected PhoenixTextViewLoading saveButton;

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_edit_email;
    }

    @Override
    protected final void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);

        adviceText = (MGTextView) findViewById(R.id.edit_account_advice_text);

        oldEmailField = (PhoenixEditText) findViewById(R.id.edit_account_old_email);

        newEmailField = (PhoenixEditText) findViewById(R.id.edit_account_new_email);

        confirmEmailField = (PhoenixEditText) findViewById(R.id.edit_account_confirm_email);

        saveButton = (PhoenixTextViewLoading) findViewById(R.id.edit_account_save_button);
        saveButton.setOnClickListener(this);

        SettingsChangeEmail translation = T.settingsChangeEmail;

        setScreenTitles(translation.titleMyAccount, translation.subtitleChangeEmail);

        adviceText.setText(T.settingsChangeEmail.textEmailChanges);

        oldEmailField.setHint(T.settingsChangeEmail.placeholderOldEmail);

        newEmailField.setHint(T.settingsChangeEmail.placeholderNewEmail);

        confirmEmailField.setHint(T.settingsChangeEmail.placeholderConfirmEmail);

        saveButton.setText(T.settingsChangeEmail.buttonChangeEmail);

    }

    @Override
    protected final String getNoInternetMessage() {
        return T.settingsChangeEmail.internetNeeded;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.edit_account_save_button) {
            String oldEmail = oldEmailField.getText().toString();
            String newEmail = newEmailField.getText().toString();
            String confirmEmail = confirmEmailField.getText().toString();
            // An invalid old email only marks its field and shows no dialog, but it still blocks
            // the request.
            boolean oldEmailValid = VolleyRequestQueue.isValidEmail(oldEmail);
            oldEmailField.setFieldValid(oldEmailValid);

            boolean newEmailValid = true;

            // The format check runs before the match check, so a malformed new email gets the
            // characters alert even when the confirmation differs. Example: a valid new address
            // whose confirmation differs by one character passes the first check, fails the
            // second, shows the mismatch alert and sends nothing.
            if (!newEmail.isEmpty() && VolleyRequestQueue.isValidEmail(newEmail)) {
                if (!newEmail.equals(confirmEmail))

                {
                    String message = T.settingsChangeEmail.alertEmailMismatchNew;
                    GenericDialogParam params = new GenericDialogParam();
                    params.setDialogText(message);
                    params.setDialogPositiveButtonText(T.settingsChangeEmail.buttonOk);
                    DialogUtils.showDefaultDialog(this, params, null);
                    newEmailValid = false;
                }
            } else

            {
                String message = T.settingsChangeEmail.alertEmailCharacters;
                GenericDialogParam params = new GenericDialogParam();
                params.setDialogText(message);
                params.setDialogPositiveButtonText(T.settingsChangeEmail.buttonOk);
                DialogUtils.showDefaultDialog(this, params, null);
                newEmailValid = false;
            }
            // New and confirm share one flag, so either failure marks both fields invalid.
            newEmailField.setFieldValid(newEmailValid);
            confirmEmailField.setFieldValid(newEmailValid);

            if (oldEmailValid && newEmailValid) {

                // This needs a signed-in user, because MotoristConfig.solUser is dereferenced
                // without a null check. The stored password goes with the request in place of one
                // typed by the user.
                // The new email is read from the field again at send time rather than from the
                // value that was validated.
                ChangeEmailParams changeEmailRequest = new ChangeEmailParams(MotoristConfig.solUser.getCardId(),
                        MotoristConfig.solUser.getPassword(), newEmailField.getText().toString());
                // The callback is given this activity so it can act on the screen when the reply
                // arrives.
                SolLoyaltyService.fetchPromotions(changeEmailRequest, new ChangeEmailCallback(this));
            }
        }
    }
}
