/*
 * Dialog listener that, when the forgot-password confirmation dialog is hidden, has the owning
 * activity finish or open authentication.
 */
package com.telnono.motoristphoenix.ui.loyalty.authentication;

import ui.support.ActivityCallbacksAdapter;

final class ForgotPasswordDialogListener extends ActivityCallbacksAdapter {
    final ForgotPasswordActivity owner;

    ForgotPasswordDialogListener(final ForgotPasswordActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onHide() {
        owner.finishOrOpenAuthentication();
    }
}
