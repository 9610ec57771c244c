/*
 * Receives whether the safety notice can be skipped. If it can, the welcome activity continues to
 * onRobbinsReady. Otherwise startup timing is cancelled, the shell icon is hidden and the bottom
 * panel slides down. The SafetyMessageDialogFragment is then shown with a SafetyDialogCallback
 * that resumes through goToNextScreen.
 */
package com.cynovia.common.ui.start;

import android.view.View;

import app.analytics.StartupTimer;
import analytics2.AnalyticsHelper;
import callback.DataCallback;
import error.ServiceError;

final class StartupCallback extends DataCallback {

    final WelcomeActivity activity;

    StartupCallback(WelcomeActivity welcome) {
        this.activity = welcome;
    }

    @Override
    public final void onFailure(ServiceError error) {
        error.getMessage();
        // Without the setting, the safety notice is shown.
        onData(Boolean.FALSE);
    }

    @Override
    public final void onData(Object result) {
        // result must be a non-null Boolean, because unboxing throws otherwise.
        boolean skipSafetyMessage = (Boolean) result;
        WelcomeActivity welcome = this.activity;
        if (skipSafetyMessage) {
            welcome.onRobbinsReady();
        } else {
            AnalyticsHelper.cancelTiming("AppStart");
            StartupTimer.reset();
            welcome.shellIcon.setVisibility(View.INVISIBLE);
            welcome.shellIconText.setVisibility(View.INVISIBLE);
            welcome.bottomPanel.clearAnimation();
            // The animation is attached to the panel with setAnimation rather than started
            // directly.
            SlideDownAnimation animation = new SlideDownAnimation(welcome);
            welcome.bottomPanel.setAnimation(animation);
            SafetyMessageDialogFragment safetyMessageDialog = new SafetyMessageDialogFragment();
            SafetyDialogCallback callback = new SafetyDialogCallback(this);
            safetyMessageDialog.setCallback(callback);
            safetyMessageDialog.show(welcome.getSupportFragmentManager(), "dialog");
            WelcomeActivity.showContinueEnabled(welcome);
        }
    }

    /**
     * Static entry used by SafetyDialogCallback.onHide to continue past the notice.
     */
    static void goToNextScreen(StartupCallback callback) {
        callback.activity.onRobbinsReady();
    }
}
