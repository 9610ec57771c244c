/*
 * Checks the flag states returned at start-up. If any flag is NOT_SET, start-up timing stops and
 * WelcomeActivity shows the changed-terms texts with its bottom panel sliding up; otherwise
 * start-up continues. A failure leads either to a backend-unavailable dialog that finishes the
 * activity, or to an unknown-error dialog that continues start-up anyway.
 */
package com.cynovia.common.ui.start;

import com.cynovia.common.business.SplashBusiness;
import com.cynovia.common.model.robbins.RobbinsFlagState;
import com.cynovia.common.model.robbins.RobbinsFlagStateWrapper;

import java.util.List;

import javax.net.ssl.SSLHandshakeException;

import analytics2.AnalyticsHelper;
import callback.SimpleCallback;
import app.analytics.StartupTimer;
import error.ServiceError;

final class RobbinsFlagsCallback extends SimpleCallback {
    final WelcomeActivity activity;

    @Override
    public void onResult(Object result) {
        boolean termsHaveChanged = false;
        // The result is cast to a List of RobbinsFlagStateWrapper, and the loop stops at the first
        // NOT_SET: for [other, NOT_SET, other] it is true after two items, and an empty list
        // leaves it false.
        for (Object flag : (List) result) {
            if (RobbinsFlagState.NOT_SET.equals(((RobbinsFlagStateWrapper) flag).getState())) {
                termsHaveChanged = true;
                break;
            }
        }
        if (termsHaveChanged) {
            AnalyticsHelper.cancelTiming("AppStart");
            StartupTimer.reset();

            this.activity.showTermsChangedTexts();

            // Any running panel animation is cleared before the slide-up animation is attached.
            this.activity.bottomPanel.clearAnimation();
            this.activity.bottomPanel.setAnimation(new SlideUpAnimation(this.activity));

        } else {
            this.activity.startContinue();
        }
    }

    @Override
    public void onFailure(ServiceError error) {
        boolean sslError;
        if (error == null || error.getException() == null || error.getException().getCause() == null) {
            sslError = false;
        } else {
            error.getException().getCause().getClass();
            sslError = true;
        }
        // Only the start-up timer is reset here; unlike the anonymous-user failure, AppStart
        // timing is not cancelled.
        StartupTimer.reset();
        // The backend dialog is used only when the cause's class is exactly SSLHandshakeException;
        // a null error or a missing cause falls through to the unknown-error dialog.
        if (sslError && error.getException().getCause().getClass().equals(SSLHandshakeException.class)) {
            SplashBusiness.showBackendUnavailableDialog(this.activity, new Runnable() {
                @Override
                public void run() {
                    RobbinsFlagsCallback.this.activity.finish();
                }
            });
        } else {
            SplashBusiness.showUnknownErrorDialog(this.activity, new Runnable() {
                @Override
                public void run() {
                    RobbinsFlagsCallback.this.activity.startContinue();
                }
            });
        }
    }

    RobbinsFlagsCallback(WelcomeActivity activity) {
        super(0);
        this.activity = activity;
    }
}
