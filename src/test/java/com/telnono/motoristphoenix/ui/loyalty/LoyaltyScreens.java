package com.telnono.motoristphoenix.ui.loyalty;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cynovia.common.business.ConfigBusiness;
import com.cynovia.common.business.MarketBusiness;
import com.cynovia.common.model.global.config.GlobalConfig;
import com.cynovia.common.model.market.Market;
import com.cynovia.common.util.TranslationLoader;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import app.robbins.sync.RobbinsUserManager;
import callback.BaseCallback;
import callback.RefreshCallback;
import app.loyalty4.SolLoyaltyService;
import com.telnono.motoristphoenix.MotoristConfig;
import solsalin.InAppMessageText;
import com.cynovia.common.model.robbins.RobbinsAnonymousUser;
import config.AppConfig;
import error.ServiceError;

/**
 * What the tests of the loyalty screens share: the market selection the start path makes
 * (markets and the market's global config from the backend, through the app's own calls, stored
 * as MarketSwitchCallback stores them, with the config's texts applied, and the device's anonymous
 * user registered), idling, and reading what a screen shows.
 */
public final class LoyaltyScreens {

    private LoyaltyScreens() {
    }

    /** Selects the market with the given ISO code (e.g. "nl-NL") as the country screen does. */
    public static Market selectMarket(String isoCode) throws InterruptedException {
        AtomicReference<Market> market = new AtomicReference<>();
        MarketBusiness.refreshMarkets(new RefreshCallback<List<Market>>() {
            @Override
            public void onRefresh(List<Market> markets) {
                for (Market m : markets) {
                    if (isoCode.equalsIgnoreCase(m.getIsoCode())) {
                        market.set(m);
                    }
                }
            }
        });
        idleUntil(() -> market.get() != null, 10);
        AtomicReference<GlobalConfig> config = new AtomicReference<>();
        ConfigBusiness.loadConfig(market.get(), false, new RefreshCallback() {
            @Override
            public void onRefresh(Object result) {
                config.set((GlobalConfig) result);
            }

            @Override
            public void onFailure(ServiceError error) {
                throw new AssertionError("global config: " + error, error.getException());
            }
        });
        idleUntil(() -> config.get() != null, 10);
        AppConfig.currentMarket = market.get();
        Locale.setDefault(market.get().getLocale());
        AppConfig.setGlobalConfig(config.get());
        TranslationLoader.applyTranslations(config.get().getTranslations());
        MarketBusiness.setCurrentMarket(market.get());
        RobbinsUserManager.syncDevices(new BaseCallback<RobbinsAnonymousUser>() {
            @Override
            public void onData(RobbinsAnonymousUser user) {
            }

            @Override
            public void onRefresh(RobbinsAnonymousUser user) {
            }
        });
        if (!idleUntil(() -> AppConfig.anonymousUser != null, 5)) {
            // the stand-in backend has no device registration yet: the user the welcome flow keeps
            RobbinsAnonymousUser user = new RobbinsAnonymousUser();
            user.setId("anon-loyalty-test");
            AppConfig.setAnonymousUser(user);
        }
        return market.get();
    }

    /** Signs in to loyalty as the sign-in screen does (SolLoyaltyService.activateLoyalty). */
    public static void signIn(String username, String password) throws InterruptedException {
        SolLoyaltyService.activateLoyalty(new InAppMessageText(username, password), new RefreshCallback<Void>() {
            @Override
            public void onRefresh(Void data) {
            }
        });
        if (!idleUntil(() -> MotoristConfig.solUser != null, 10)) {
            throw new AssertionError("sign-in failed");
        }
    }

    public interface Condition {
        boolean met();
    }

    public static void idle(double seconds) throws InterruptedException {
        long end = System.currentTimeMillis() + (long) (seconds * 1000);
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
    }

    /** Idles the main looper until the condition holds or the seconds pass; returns whether it holds. */
    public static boolean idleUntil(Condition condition, double seconds) throws InterruptedException {
        long end = System.currentTimeMillis() + (long) (seconds * 1000);
        while (!condition.met() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return condition.met();
    }
}
