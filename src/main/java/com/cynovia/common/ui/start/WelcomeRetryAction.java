/*
 * Opens Google Play through WelcomeActivity when onHide is called; onShow is not overridden.
 */
package com.cynovia.common.ui.start;

import ui.support.ActivityCallbacksAdapter;

final class WelcomeRetryAction extends ActivityCallbacksAdapter {
    final WelcomeActivity activity;

    WelcomeRetryAction(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHide() {
        WelcomeActivity.openGooglePlay(WelcomeRetryAction.this.activity);
    }
}
