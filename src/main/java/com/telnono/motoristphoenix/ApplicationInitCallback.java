/*
 * Startup work queued on SqlActionQueue: run restores the market, the cached global config and the
 * dashboard order, and asks for the rate-me config. For an anonymous user it then chains a device
 * fetch into a user load whose callbacks call MotoristApplication.refreshLocation, which starts
 * the shared services once and may recompute the location.
 */
package com.telnono.motoristphoenix;

import com.cynovia.common.business.ConfigBusiness;
import com.cynovia.common.business.DashboardBusiness;
import com.cynovia.common.business.MarketBusiness;
import com.cynovia.common.business.SqlActionQueue;
import com.cynovia.common.model.rateme.RateMeConfig;
import com.cynovia.common.model.robbins.RobbinsAnonymousUser;

import java.sql.SQLException;

import callback.BaseCallback;
import callback.RefreshCallback;
import callback.SimpleCallback;
import config.AppConfig;
import app.rateme.RateMeManager;
import app.robbins.sync.RobbinsDeviceUtils;
import app.robbins.sync.RobbinsUserManager;

final class ApplicationInitCallback implements SqlActionQueue.SqlAction {

    /**
     * Held only to pass back into refreshLocation, which keeps its services-started flag on this
     * instance.
     */
    final MotoristApplication application;

    ApplicationInitCallback(MotoristApplication application) {
        this.application = application;
    }

    @Override
    public void run() throws SQLException {
        MarketBusiness.restoreCurrentMarket();
        AppConfig.setGlobalConfig(ConfigBusiness.readCachedConfig());
        DashboardBusiness.loadOrder();
        RateMeManager.fetchConfig(new SimpleCallback<RateMeConfig>() {
            @Override
            public void onResult(RateMeConfig result) {
                result.toString();
            }
        });
        // Without an anonymous user no device or user sync happens here, so this action never
        // reaches refreshLocation.
        if (AppConfig.anonymousUser != null) {
            RobbinsDeviceUtils.fetchDevices(new RefreshCallback<RobbinsAnonymousUser>() {
                @Override
                public void onRefresh(RobbinsAnonymousUser robbinsAnonymousUser) {
                    RobbinsUserManager.loadUser(new BaseCallback<RobbinsAnonymousUser>() {

                        @Override
                        public void onData(RobbinsAnonymousUser result) {
                            // Loaded data with a null user is ignored; otherwise services start
                            // without a location recalculation, while onRefresh below also
                            // recalculates the location.
                            if (result != null) {
                                MotoristApplication.refreshLocation(application, false);
                            }
                        }

                        @Override
                        public void onRefresh(RobbinsAnonymousUser result) {
                            MotoristApplication.refreshLocation(application, true);
                        }
                    });
                }
            }, false);

        }
    }
}
