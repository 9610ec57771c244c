package com.telnono.motoristphoenix.ui.home;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import callback.RefreshCallback;
import com.cynovia.common.business.ConfigBusiness;
import com.cynovia.common.business.MarketBusiness;
import com.cynovia.common.model.global.config.GlobalConfig;
import com.cynovia.common.model.market.Market;
import com.cynovia.common.util.TranslationLoader;
import com.google.gson.Gson;
import config.AppConfig;
import error.ServiceError;

import java.util.Locale;
import java.util.function.BooleanSupplier;

/**
 * Sets the state the start path leaves behind (market chosen, its config loaded from the stand-in
 * backend), through the same calls the welcome flow makes, so the home part's screens can be
 * launched directly.
 */
public final class MarketState {

    private MarketState() {
    }

    public static Market select(String isoCode, String countryCode, String languageCode) {
        Market market = new Gson().fromJson("{\"iso_code\":\"" + isoCode + "\",\"country_code\":\"" + countryCode
                + "\",\"language_code\":\"" + languageCode + "\"}", Market.class);
        MarketBusiness.setCurrentMarket(market);
        AppConfig.currentMarket = market;
        Locale.setDefault(market.getLocale());
        final GlobalConfig[] loaded = new GlobalConfig[1];
        final ServiceError[] failed = new ServiceError[1];
        ConfigBusiness.loadConfig(market, true, new RefreshCallback<GlobalConfig>() {
            @Override
            public void onRefresh(GlobalConfig globalConfig) {
                loaded[0] = globalConfig;
            }

            @Override
            public void onFailure(ServiceError serviceError) {
                failed[0] = serviceError;
            }
        });
        idleUntil(() -> loaded[0] != null || failed[0] != null, 20);
        if (loaded[0] == null) {
            throw new AssertionError("config of " + isoCode + " not loaded: " + failed[0]);
        }
        AppConfig.setGlobalConfig(loaded[0]);
        TranslationLoader.applyTranslations(loaded[0].getTranslations());
        // the dashboard order request runs beside the config request
        idleUntil(() -> AppConfig.dashboardOrder != null, 10);
        return market;
    }

    /** Idles the main looper (background tasks post back to it) until the condition holds. */
    public static boolean idleUntil(BooleanSupplier condition, double seconds) {
        long end = System.currentTimeMillis() + (long) (seconds * 1000);
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return condition.getAsBoolean();
    }
}
