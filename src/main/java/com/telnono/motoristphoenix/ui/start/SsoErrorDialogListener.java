package com.telnono.motoristphoenix.ui.start;

import solsalin.SsoNavigation;
import ui.support.ActivityCallbacksAdapter;

/**
 * Closes the SSO error dialog of the welcome screen: the stored dialog is cleared so a later
 * error can show it again, and the start flow goes on.
 */
final class SsoErrorDialogListener extends ActivityCallbacksAdapter {
    private final MotoristWelcomeActivity activity;

    SsoErrorDialogListener(MotoristWelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onHide() {
        SsoNavigation.errorDialog = null;
        MotoristWelcomeActivity.continueFromDialog(activity);
    }
}
