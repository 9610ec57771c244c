/*
 * Closes SetupPasswordActivity when the notice dialog shown after a save on a non-first login is
 * hidden.
 */
package com.telnono.motoristphoenix.ui.loyalty.authentication;

import ui.support.ActivityCallbacksAdapter;

final class SetupPasswordDialogListener extends ActivityCallbacksAdapter {
    final SetupPasswordActivity activity;

    SetupPasswordDialogListener(final SetupPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onHide() {
        activity.finish();
    }
}
