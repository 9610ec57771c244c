/*
 * Sets up the Adobe Mobile SDK and builds the context-data maps sent with analytics calls.
 * loadAdobeConfig hands the SDK a config stream chosen by environment group, then the application
 * context. createDefaultContextData reads login, loyalty, market and account state at call time to
 * fill the common fields that AdobeAnalyticsState merges into every screen state.
 */
package com.cynovia.common.util.adobeanalytics;

import android.app.Activity;
import android.content.res.AssetManager;

import com.adobe.mobile.Config;
import com.adobe.mobile.Visitor;
import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.model.sso.SsoAccount;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import config.AppConfig;
import config.EnvironmentHolder;
import loyalty.lion2.LionLoyaltyBusiness;
import loyalty.lion2.LoginState;

public final class AdobeAnalyticsHelper {

    /**
     * Loads the Adobe SDK Config file
     * @param activity - The activity that should be used as context
     */
    public static void loadAdobeConfig(Activity activity)
    {
        try
        {
            AssetManager manager = activity.getAssets();
            String fileName = null;
            // QA, UAT and PROD groups each have their own JSON config file among the app's assets.
            switch (EnvironmentHolder.environment.getGroup())
            {
                case QA:
                    fileName = "ADBMobileConfig_QA.json";
                    break;
                case UAT:
                    fileName = "ADBMobileConfig_UAT.json";
                    break;
                case PROD:
                    fileName = "ADBMobileConfig_PROD.json";
                    break;
            }
            Config.overrideConfigStream(manager.open(fileName));
        }
        catch (IOException e) {}
        Config.setContext(activity.getApplicationContext());

    }

    public static ContextDataMap createDefaultContextData() {
        final ContextDataMap defaultContextMap = new ContextDataMap();

        // An active card gives "Migrated"; otherwise isGoPlusLiveAndActive() being true gives
        // "New"; otherwise "Unknown".
        defaultContextMap.addContextDataItem(AdobeCommonContextData.userType.contextDataName(),
                LionLoyaltyBusiness.getInstance().hasActiveLionCard() ?
                        "Migrated" :
                        LionLoyaltyBusiness.getInstance().isGoPlusLiveAndActive() ?
                                "New" :
                                "Unknown");
        defaultContextMap.addContextDataItem(AdobeCommonContextData.status.contextDataName(),
                LoginState.isLoggedIn() ? "Logged in" : "Logged Out");
        defaultContextMap.addContextDataItem(AdobeCommonContextData.platform.contextDataName(), "app");
        defaultContextMap.addContextDataItem(AdobeCommonContextData.country.contextDataName(), AppConfig.currentMarket.getIsoCode());
        // The account uid is read only when logged in; otherwise the literal "No Value" is sent.
        defaultContextMap.addContextDataItem(AdobeCommonContextData.userId.contextDataName(),
                LoginState.isLoggedIn() ? SsoBusiness.getInstance().getAccount().getUid() : "No Value");
        defaultContextMap.addContextDataItem(AdobeCommonContextData.mcvid.contextDataName(), Visitor.getMarketingCloudId());
        // Whole seconds since the epoch, truncated: 12,345 ms becomes "12".
        defaultContextMap.addContextDataItem(AdobeCommonContextData.timestamp.contextDataName(),
                String.valueOf(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())));
        defaultContextMap.addContextDataItem(AdobeCommonContextData.broadlogId.contextDataName(),
                "null");
        final SsoAccount account = SsoBusiness.getInstance().getAccount();
        // "enabled" needs both a non-null account and a true notifications consent; a null account
        // gives "disabled".
        defaultContextMap.addContextDataItem(AdobeCommonContextData.pushState.contextDataName(),
                account != null && account.getConsents().getNotifications()
                        ? "enabled" : "disabled");

        return defaultContextMap;
    }

    public static ContextDataMap createContextDataMap() {
        return new ContextDataMap();
    }

    public static ContextDataMap createCustomContextDataMap(AdobeCustomContextKey key,
                                                            AdobeCustomContextValue value) {
        final ContextDataMap newMap = new ContextDataMap();

        return newMap.addContextDataItem(key.actionName(), value.value());
    }

    /**
     * Arguments come value first, name second, and name becomes the key; the cast selects the
     * Object overload.
     */
    public static ContextDataMap createContextDataMapWithItem(String value, String name) {
        final ContextDataMap newMap = new ContextDataMap();
        return newMap.addContextDataItem(name, (Object) value);
    }

    /**
     * Every add method stores through put, so adding an existing key replaces its value, and each
     * returns this so calls can be chained.
     */
    public static class ContextDataMap extends HashMap<String, Object> {

        public ContextDataMap addContextDataItem(String key, String value) {
            super.put(key, value);
            return this;
        }

        /**
         * Enum overloads store the key's actionName() and, for a value enum, its value() string.
         */
        public ContextDataMap addContextDataItem(AdobeCustomContextKey key, AdobeCustomContextValue value) {
            super.put(key.actionName(), value.value());
            return this;
        }

        public ContextDataMap addContextDataItem(String key, Object value) {
            super.put(key, value);
            return this;
        }

        public ContextDataMap addContextDataItem(AdobeCustomContextKey key, String value) {
            super.put(key.actionName(), value);
            return this;
        }
    }
}
