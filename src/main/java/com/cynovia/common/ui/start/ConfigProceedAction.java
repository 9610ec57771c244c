/*
 * Carries a GlobalConfig and the restore flag into WelcomeActivity: onShow applies the market and
 * continues start-up with that config, while onHide opens Google Play.
 */
package com.cynovia.common.ui.start;

import com.cynovia.common.model.global.config.GlobalConfig;

import ui.support.ActivityCallbacksAdapter;

final class ConfigProceedAction extends ActivityCallbacksAdapter {
    final WelcomeActivity activity;
    final GlobalConfig config;
    final boolean restoreSession;

    ConfigProceedAction(WelcomeActivity activity, boolean restoreSession, GlobalConfig config) {
        this.activity = activity;
        this.restoreSession = restoreSession;
        this.config = config;
    }

    @Override
    public void onShow() {WelcomeActivity.runApplyMarketAndProceed(this.activity, this.restoreSession, this.config);}

    @Override
    public void onHide() {WelcomeActivity.openGooglePlay(ConfigProceedAction.this.activity);}
}
