/*
 * Reports the result of an email change to SmartOnlineChangeEmailActivity. On success, a
 * confirmation dialog is shown and the activity closes once the dialog hides. On failure, an error
 * dialog is shown when the service returned a SmartOnline error response, and all three email
 * fields are marked invalid in every failure case.
 */
package com.telnono.motoristphoenix.ui.loyalty.pullupmenu.smartonline;

import com.telnono.motoristphoenix.service.loyalty.SmartOnlineErrorResponse;
import com.cynovia.common.T;
import com.cynovia.common.ui.common.GenericDialogParam;
import com.cynovia.common.util.DialogUtils;

import callback.RefreshCallback;
import ui.support.ActivityCallbacksAdapter;
import error.ServiceError;
import app.loyalty4.ErrorCodes;

final class ChangeEmailCallback extends RefreshCallback<Object> {

    private final SmartOnlineChangeEmailActivity activity;

    ChangeEmailCallback(final SmartOnlineChangeEmailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(final Object object) {
        final GenericDialogParam params = new GenericDialogParam();
        params.setDialogText(T.settingsChangeEmail.emailChangeSuccess);
        params.setDialogPositiveButtonText(T.settingsChangeEmail.emailChangeSuccessOkButton);
        // Finishing in onHide means the screen closes however the success dialog is dismissed, not
        // only when OK is pressed.
        final ActivityCallbacksAdapter callbacks = new ActivityCallbacksAdapter() {
            @Override
            public void onHide() {
                activity.finish();
            }
        };
        DialogUtils.showDefaultDialog(activity, params, callbacks);
    }

    @Override
    public void onFailure(final ServiceError serviceError) {
        // Other error response types show no dialog. The fields are still flagged below.
        if (serviceError.getErrorResponse() instanceof SmartOnlineErrorResponse) {
            final SmartOnlineErrorResponse response = (SmartOnlineErrorResponse) serviceError.getErrorResponse();
            final Integer responseStatus = response.getResponseStatus();
            final GenericDialogParam params = new GenericDialogParam();
            // Calling equals on the constant tolerates a null status, which falls through to the
            // unknown-error text.
            if (ErrorCodes.OLD_EMAIL_INCORRECT.equals(responseStatus)) {
                params.setDialogText(T.settingsChangeEmail.emailChangeFailOldEmail);
            } else {
                params.setDialogText(T.settingsChangeEmail.unknownError);
            }
            params.setDialogPositiveButtonText(T.settingsChangeEmail.buttonOk);
            DialogUtils.showDefaultDialog(activity, params, null);
        }
        activity.oldEmailField.notifyNotValidField();
        activity.newEmailField.notifyNotValidField();
        activity.confirmEmailField.notifyNotValidField();
    }
}
