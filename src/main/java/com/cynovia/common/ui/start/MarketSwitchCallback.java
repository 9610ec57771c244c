/*
 * Refresh callback for switching to a chosen market. It shows the activity's loading state on
 * start and hides it on finish. On success it makes the market current, installs the returned
 * GlobalConfig and resets filter selection and the user's market. It then checks terms flags
 * through StartupFlow and loads market filters and badges. A failure shows an unknown-error alert
 * only while the activity is running.
 */
package com.cynovia.common.ui.start;

import com.cynovia.common.business.MarketFilterBusiness;
import com.cynovia.common.model.global.config.GlobalConfig;
import com.cynovia.common.model.market.Market;
import com.cynovia.common.ui.BaseActivity;
import com.cynovia.common.ui.shellmap.FilterSelectionManager;
import com.cynovia.common.util.DialogUtils;

import java.util.Locale;
import java.util.Objects;

import callback.RefreshCallback;
import config.AppConfig;
import app.robbins.sync.RobbinsUserManager;
import error.ServiceError;

final class MarketSwitchCallback extends RefreshCallback {

    final StartupFlow flow;
    final StartupFlow.LanguageActivityCallback callback;
    final Market market;
    final com.cynovia.common.ui.start.StartupFlow.FlowResultCallback resultCallback;

    @Override
    public final void onFailure(ServiceError serviceError) {
        Objects.toString(serviceError);
        // The LanguageActivityCallback must be a CountryActivityRef, and its activity is used as a
        // BaseActivity here.
        BaseActivity activity = ((CountryActivityRef) this.callback).activity;
        if (activity.isStateRunning()) {
            DialogUtils.showUnknownErrorAlert(activity);
        }
    }

    @Override
    public final void onFinish() {
        CountryLanguageActivity.hideLoading(((CountryActivityRef) this.callback).activity);
    }

    @Override
    public final void onRefresh(Object result) {
        GlobalConfig config = (GlobalConfig) result;
        // This is a reference comparison, so the default locale changes only when a different
        // Market object arrives, and only if that market is non-null.
        if(AppConfig.currentMarket != this.market) {
            AppConfig.currentMarket = this.market;
            if(AppConfig.currentMarket != null) {
                Locale.setDefault(AppConfig.currentMarket.getLocale());
            }
        }
        AppConfig.setGlobalConfig(config);
        FilterSelectionManager.getInstance().reset();
        RobbinsUserManager.updateMarket(null);
        // checkFlags leads through FlagCheckCallback either to returning the market or to showing
        // country selection. It also starts turning off offer notifications.
        this.flow.checkFlags(this.resultCallback);
        MarketFilterBusiness.loadMarketFilters(this.market);
        RobbinsUserManager.checkBadges();
    }

    @Override
    public final void onStart() {
        ((CountryActivityRef) this.callback).activity.showLoading();
    }

    MarketSwitchCallback(StartupFlow flow, StartupFlow.LanguageActivityCallback callback, Market market, com.cynovia.common.ui.start.StartupFlow.FlowResultCallback resultCallback) {
        this.flow = flow;
        this.callback = callback;
        this.market = market;
        this.resultCallback = resultCallback;
    }
}
