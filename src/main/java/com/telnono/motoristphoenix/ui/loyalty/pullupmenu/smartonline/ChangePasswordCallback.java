/*
 * Reports the result of a password change to SmartOnlineChangePasswordActivity. Success shows a
 * confirmation dialog whose FinishActivityCallback closes the activity when it hides. Every
 * failure shows an error dialog, then marks all three password fields invalid and clears their
 * text so the user must re-enter them.
 */
package com.telnono.motoristphoenix.ui.loyalty.pullupmenu.smartonline;

import com.telnono.motoristphoenix.service.loyalty.SmartOnlineErrorResponse;
import com.cynovia.common.T;
import com.cynovia.common.ui.common.GenericDialogParam;
import com.cynovia.common.util.DialogUtils;

import callback.RefreshCallback;
import error.ServiceError;
import app.loyalty4.ErrorCodes;

final class ChangePasswordCallback extends RefreshCallback<Void> {

    /**
     * Package-private so FinishActivityCallback can reach the activity through this callback.
     */
    final SmartOnlineChangePasswordActivity activity;

    ChangePasswordCallback(final SmartOnlineChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(final Void aVoid) {
        final GenericDialogParam params = new GenericDialogParam();
        params.setDialogText(T.settingsChangePassword.passwordChangeSuccess);
        params.setDialogPositiveButtonText(T.settingsChangePassword.passwordChangeSuccessOkButton);
        final FinishActivityCallback callbacks = new FinishActivityCallback(this);
        DialogUtils.showDefaultDialog(activity, params, callbacks);
    }

    @Override
    public void onFailure(final ServiceError serviceError) {
        // A failure whose response is not a SmartOnlineErrorResponse shows the generic error text.
        final SmartOnlineErrorResponse errorResponse = serviceError.getErrorResponse() instanceof SmartOnlineErrorResponse
                ? (SmartOnlineErrorResponse) serviceError.getErrorResponse() : null;
        // A missing error response yields a null status, and
        // ErrorCodes.OLD_PASSWORD_INCORRECT.equals(null) is false, so the unknown-error text is
        // chosen.
        final Integer responseStatus = errorResponse != null ? errorResponse.getResponseStatus() : null;
        final GenericDialogParam params = new GenericDialogParam();
        if (ErrorCodes.OLD_PASSWORD_INCORRECT.equals(responseStatus)) {
            params.setDialogText(T.settingsChangePassword.alertPasswordMismatchOld);
        } else {
            params.setDialogText(T.settingsChangePassword.unknownError);
        }
        params.setDialogPositiveButtonText(T.settingsChangePassword.buttonOk);
        DialogUtils.showDefaultDialog(activity, params, null);
        // All three fields are flagged whatever the error was, not only the old-password field.
        SmartOnlineChangePasswordActivity.getOldPasswordField(activity).notifyNotValidField();
        SmartOnlineChangePasswordActivity.getNewPasswordField(activity).notifyNotValidField();
        SmartOnlineChangePasswordActivity.getConfirmPasswordField(activity).notifyNotValidField();
        // Clearing happens after the dialog is requested, so no typed password survives a failed
        // attempt.
        SmartOnlineChangePasswordActivity.getOldPasswordField(activity).setText("");
        SmartOnlineChangePasswordActivity.getNewPasswordField(activity).setText("");
        SmartOnlineChangePasswordActivity.getConfirmPasswordField(activity).setText("");
    }
}
