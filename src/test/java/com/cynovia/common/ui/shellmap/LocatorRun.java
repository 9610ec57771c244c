package com.cynovia.common.ui.shellmap;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import callback.RefreshCallback;
import com.cynovia.common.business.ConfigBusiness;
import com.cynovia.common.business.MarketBusiness;
import com.cynovia.common.model.global.config.GlobalConfig;
import com.cynovia.common.model.market.Market;
import com.cynovia.common.util.TranslationLoader;
import config.AppConfig;
import error.ServiceError;

import java.util.List;
import java.util.Locale;

import org.robolectric.RuntimeEnvironment;

/**
 * What the start path sets before the locator opens: the market chosen on the country screen and
 * its config with the translations, as MarketSwitchCallback does; and the device position.
 * Used by the locator tests.
 */
public final class LocatorRun {

    private LocatorRun() {
    }

    public static void idle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Picks the market with the given ISO code from the markets service and loads its config. */
    public static void chooseMarket(String isoCode) throws InterruptedException {
        final Market[] chosen = new Market[1];
        final boolean[] done = new boolean[1];
        MarketBusiness.refreshMarkets(new RefreshCallback<List<Market>>() {
            @Override
            public void onRefresh(List<Market> markets) {
                for (Market market : markets) {
                    if (market.getIsoCode().equals(isoCode)) {
                        chosen[0] = market;
                    }
                }
                done[0] = true;
            }

            @Override
            public void onFailure(ServiceError error) {
                System.out.println("failure: " + error);
                if (error.getVolleyError() != null) {
                    error.getVolleyError().printStackTrace(System.out);
                }
                done[0] = true;
            }
        });
        for (int i = 0; i < 300 && !done[0]; i++) {
            idle(1);
        }
        assertTrue("no market " + isoCode, chosen[0] != null);
        final Market market = chosen[0];
        done[0] = false;
        ConfigBusiness.loadConfig(market, false, new RefreshCallback<GlobalConfig>() {
            @Override
            public void onRefresh(GlobalConfig config) {
                AppConfig.currentMarket = market;
                Locale.setDefault(market.getLocale());
                AppConfig.setGlobalConfig(config);
                TranslationLoader.applyTranslations(config.getTranslations());
                done[0] = true;
            }

            @Override
            public void onFailure(ServiceError error) {
                System.out.println("failure: " + error);
                if (error.getVolleyError() != null) {
                    error.getVolleyError().printStackTrace(System.out);
                }
                done[0] = true;
            }
        });
        for (int i = 0; i < 300 && !done[0]; i++) {
            idle(1);
        }
        assertTrue("no config", AppConfig.isWelcomeCompleted() && TranslationLoader.isInitialized());
    }

    /** The visible texts under a view, one a line. */
    public static String texts(android.view.View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(android.view.View view, StringBuilder out) {
        if (view.getVisibility() != android.view.View.VISIBLE) {
            return;
        }
        if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().length() > 0) {
            out.append(((android.widget.TextView) view).getText()).append('\n');
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Clicks the visible text as a user taps it: the nearest clickable view holding it. */
    public static void clickText(android.view.View root, String text) {
        android.view.View found = find(root, text);
        assertTrue("no visible text " + text, found != null);
        for (android.view.View v = found; v != null; v = v.getParent() instanceof android.view.View ? (android.view.View) v.getParent() : null) {
            if (v.isClickable()) {
                v.performClick();
                return;
            }
        }
    }

    private static android.view.View find(android.view.View view, String text) {
        if (view.getVisibility() != android.view.View.VISIBLE) {
            return null;
        }
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.view.View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The device position as the location service reports it, location permission granted. */
    public static void placeDevice(double latitude, double longitude) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION");
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(5);
        location.setTime(System.currentTimeMillis());
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(manager).simulateLocation(location);
        Location passive = new Location(location);
        passive.setProvider(LocationManager.PASSIVE_PROVIDER);
        shadowOf(manager).setLastKnownLocation(LocationManager.PASSIVE_PROVIDER, passive);
    }
}
