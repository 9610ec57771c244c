/*
 * Receives the global config fetched at start-up. onStart shows loading and sets the language
 * picker text, and onFinish re-enables the continue control. A success records the time since
 * startTime and moves on to the app-version check. A failure shows a network or systems dialog, or
 * continues with the cached config for a restored session.
 */
package com.cynovia.common.ui.start;

import com.cynovia.common.business.SplashBusiness;
import com.cynovia.common.model.global.config.GlobalConfig;

import callback.RefreshCallback;
import config.AppConfig;
import app.analytics.StartupTimer;
import error.ServiceError;

final class GlobalConfigCallback extends RefreshCallback<GlobalConfig> {
    final boolean restoreSession;
    final long startTime;
    final WelcomeActivity activity;

    @Override
    public void onRefresh(GlobalConfig globalConfig) {
        // Elapsed time is taken from the startTime the creator passed, so a start of 1500 and a
        // current time of 1800 record 300 ms.
        StartupTimer.setGetAllTime(System.currentTimeMillis() - this.startTime);
        WelcomeActivity.runAppVersionCheck(this.activity, this.restoreSession, globalConfig);
    }

    @Override
    public void onFailure(ServiceError serviceError) {
        // A restored session falls back to the cached config
        if (!AppConfig.isConfigCached() || !this.restoreSession) {
            // Reached when nothing is cached or the session is not being restored; a network error
            // gets the no-internet dialog and anything else the systems-unavailable one.
            if (serviceError.isNetworkError()) {
                SplashBusiness.showNoInternetDialog(false, this.activity);
            } else {
                SplashBusiness.showSystemsUnavailableDialog(this.activity);
            }
        } else {
            WelcomeActivity.runApplyMarketAndProceed(this.activity, this.restoreSession, AppConfig.getCachedConfig());
        }
    }

    @Override
    public void onFinish() {
        WelcomeActivity.showContinueEnabled(activity);
    }

    GlobalConfigCallback(WelcomeActivity activity, long startTime, boolean restoreSession) {
        this.activity = activity;
        this.startTime = startTime;
        this.restoreSession = restoreSession;
    }

    @Override
    public void onStart() {
        WelcomeActivity.showContinueLoading(activity);
        activity.languagePicker.setText("Loading...");
    }
}
