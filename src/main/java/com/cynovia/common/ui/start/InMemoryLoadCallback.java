package com.cynovia.common.ui.start;

import com.cynovia.common.business.OneTimeMessageBusiness;
import com.cynovia.common.model.market.Market;

import callback.DataCallback;
import config.AppConfig;
import app.analytics.StartupTimer;
import error.ServiceError;

/**
 * Loads the in-memory objects at start-up and then either restores the stored market
 * or starts loading the markets when none is stored.
 */
final class InMemoryLoadCallback extends DataCallback<Void> {
    final long startTime;
    final WelcomeActivity activity;

    @Override
    public void onData(Void items) {
        // Records how long the in-memory load took, measured from the start time passed in at
        // construction.
        StartupTimer.setDatabaseTime(System.currentTimeMillis() - this.startTime);
        Market market = AppConfig.currentMarket;
        WelcomeActivity.applyMarket(this.activity, market, true);
        // The market is read again because applyMarket may change AppConfig.currentMarket, and the branch
        // below must see the value it left.
        market = AppConfig.currentMarket;
        if (market != null) {
            OneTimeMessageBusiness.checkMessage(OneTimeMessageBusiness.MessageId.RobbinsRestoreSettings, null);
        } else {
            // When no market is stored, the splash is shown and the startup timer is cleared
            // before the markets are loaded.
            WelcomeActivity.setSplashEnabled(this.activity);
            StartupTimer.reset();
            this.activity.loadMarkets();
        }
    }

    @Override
    public void onFailure(ServiceError serviceError) {
        serviceError.log("loadInMemoryObjects");
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // safetyShown is true only while no load is running; onStart sets it to false.
        this.activity.safetyShown = true;
        // Resumes the Robbins flow only when a resume is pending and the activity may proceed.
        if (this.activity.pendingRobbinsResume && this.activity.robbinsReady) {
            this.activity.onRobbinsReady();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        this.activity.safetyShown = false;
    }

    InMemoryLoadCallback(WelcomeActivity activity, long startTime) {
        this.activity = activity;
        this.startTime = startTime;
    }
}
