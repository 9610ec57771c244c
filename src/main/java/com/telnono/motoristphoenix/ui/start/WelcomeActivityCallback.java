/*
 * Activity-callback adapter that continues the welcome activity's flow on onHide, passing the
 * activity it was built with to the static continueFromDialog.
 */
package com.telnono.motoristphoenix.ui.start;

import ui.support.ActivityCallbacksAdapter;

final class WelcomeActivityCallback extends ActivityCallbacksAdapter {
    final MotoristWelcomeActivity activity;

    WelcomeActivityCallback(MotoristWelcomeActivity welcomeActivity) {
        this.activity = welcomeActivity;
    }

    @Override
    public final void onHide() {
        MotoristWelcomeActivity.continueFromDialog(activity);
    }
}
