/*
 * Handles the anonymous-user request during start-up for WelcomeActivity. When the request starts
 * it shows the loading state. A received user goes to WelcomeActivity.checkUserMarket. On failure
 * it stops start-up timing and shows one of two error dialogs, each with its own follow-up action.
 */
package com.cynovia.common.ui.start;

import com.cynovia.common.business.SplashBusiness;
import com.cynovia.common.model.robbins.RobbinsAnonymousUser;

import javax.net.ssl.SSLHandshakeException;

import analytics2.AnalyticsHelper;
import callback.RefreshCallback;
import app.analytics.StartupTimer;
import error.ServiceError;

final class AnonymousUserCallback extends RefreshCallback<RobbinsAnonymousUser> {
    final WelcomeActivity activity;

    AnonymousUserCallback(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(RobbinsAnonymousUser robbinsAnonymousUser) {
        WelcomeActivity.checkUserMarket(this.activity, robbinsAnonymousUser);
    }

    @Override
    public void onFailure(ServiceError serviceError) {
        if (serviceError != null) {
            serviceError.toString();
        }
        boolean sslError;
        // AppStart timing is cancelled and the start-up timer reset on every failure, whatever
        // dialog follows.
        AnalyticsHelper.cancelTiming("AppStart");
        StartupTimer.reset();
        // sslError only records that a cause exists; the SSL test itself is made on the next
        // branch.
        if (serviceError == null || serviceError.getException() == null || serviceError.getException().getCause() == null) {
            sslError = false;
        } else {
            serviceError.getException().getCause().getClass();
            sslError = true;
        }
        // Only a cause whose class is exactly SSLHandshakeException comes here, since equals on
        // Class matches no subclass, and that dialog's action finishes the activity; any other
        // failure, a null error included, gets the unknown-error dialog whose action shows the
        // tutorial.
        if (sslError && serviceError.getException().getCause().getClass().equals(SSLHandshakeException.class)) {
            SplashBusiness.showBackendUnavailableDialog(this.activity, new Runnable() {
                @Override
                public void run() {
                    AnonymousUserCallback.this.activity.finish();
                }
            });
        } else {
            SplashBusiness.showUnknownErrorDialog(this.activity, new Runnable() {
                @Override
                public void run() {
                    WelcomeActivity.showTutorial(AnonymousUserCallback.this.activity);
                }
            });
        }
    }

    @Override
    public void onStart() {
        WelcomeActivity.showContinueLoading(activity);
    }
}
