/*
 * Links the safety dialog to StartupCallback. Hiding the dialog moves the welcome screen on.
 * onShow, which the dialog's cancel path calls, finishes the welcome activity.
 */
package com.cynovia.common.ui.start;

import ui.support.ActivityCallbacksAdapter;

final class SafetyDialogCallback extends ActivityCallbacksAdapter {

    final StartupCallback owner;

    SafetyDialogCallback(StartupCallback startupCallback) {
        this.owner = startupCallback;
    }

    @Override
    public final void onHide() {
        StartupCallback.goToNextScreen(this.owner);
    }

    @Override
    public final void onShow() {
        this.owner.activity.finish();
    }
}
