/*
 * Handles the password save result for SetupPasswordActivity. Success stops the loading animation
 * and continues with afterPasswordSaved. Failure shows a generic error dialog, empties both
 * password inputs and stops the animation.
 */
package com.telnono.motoristphoenix.ui.loyalty.authentication;

import callback.RefreshCallback;
import com.cynovia.common.T;
import error.ServiceError;
import com.cynovia.common.ui.common.GenericDialogParam;
import com.cynovia.common.util.DialogUtils;

final class SetupPasswordCallback extends RefreshCallback<Void> {
    final SetupPasswordActivity activity;

    SetupPasswordCallback(final SetupPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh(final Void data) {

        final SetupPasswordActivity setupPasswordActivity = activity;
        setupPasswordActivity.continueButton.stopLoadingAnimation();
        SetupPasswordActivity.afterPasswordSaved(setupPasswordActivity);
    }

    @Override
    public final void onFailure(final ServiceError error) {

        final SetupPasswordActivity setupPasswordActivity = activity;
        final GenericDialogParam param = new GenericDialogParam();
        param.setDialogText(T.solSetupPassword.textAlertGenericError);
        param.setDialogPositiveButtonText(T.solSetupPassword.buttonOk);
        DialogUtils.showDefaultDialog(setupPasswordActivity, param, null);
        // Both inputs are emptied so the user must type and confirm the new password again before
        // retrying.
        setupPasswordActivity.passwordInput.setText("");
        setupPasswordActivity.confirmPasswordInput.setText("");
        setupPasswordActivity.continueButton.stopLoadingAnimation();
    }


}
