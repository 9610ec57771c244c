package com.telnono.motoristphoenix.ui.soldania.tutorial;

import android.content.Intent;

import callback.DataCallback;

import soldania.dialogs.HsseMessageDialog;

import error.ServiceError;

import app.station.SsoNavigator;

import config.AppConfig;

/**
 * Callback for the HSSE message
 */
final class HsseMessageCallback extends DataCallback<Boolean> {
    /**
     * Activity from which the callback is launched
     */
    final SoldaniaHSSEMessageActivity activity;

    /**
     * Creates the message callback
     *
     * @param activity activity that launched the callback
     */
    HsseMessageCallback(final SoldaniaHSSEMessageActivity activity) {
        this.activity = activity;
    }

    /**
     * Proceeds through the SSO navigator or to the tutorial
     */
    private void proceed() {
        // A user and a profile both being present send the flow to post-login navigation;
        // otherwise the drive tutorial starts.
        if (AppConfig.getAuthorization() != null && AppConfig.getAccount() != null) {
            SsoNavigator.navigateAfterSso(activity, null);
        } else {
            this.activity.startActivity(new Intent(this.activity,
                    SoldaniaTutorialActivity.class));
        }

        activity.finish();
    }

    @Override
    public final void onData(final Boolean data) {
        // True means the message was already seen, so no dialog is shown.
        if (data) {
            proceed();
        } else {
            final HsseMessageDialog messageDialog = new HsseMessageDialog();
            messageDialog.setCallback(new HsseDialogCallback(this));
            messageDialog.show(this.activity.getSupportFragmentManager(), "dialog");
        }
    }

    @Override
    public final void onFailure(final ServiceError error) {
        // On failure a log is written and the message dialog is shown, as its status is unknown.
        error.log();
        onData(false);
    }

    /**
     * Resumes the callback
     *
     * @param callback that needs to resume
     */
    static void resume(final HsseMessageCallback callback) {
        callback.proceed();
    }
}
