package garage;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import callback.RefreshCallback;
import com.cynovia.common.business.ConfigBusiness;
import com.cynovia.common.business.MarketBusiness;
import com.cynovia.common.model.global.config.GlobalConfig;
import com.cynovia.common.model.market.Market;
import com.cynovia.common.model.robbins.RobbinsAuthorization;
import com.cynovia.common.model.vehicle.Vehicle;
import com.cynovia.common.util.TranslationLoader;
import config.AppConfig;
import error.ServiceError;

import org.robolectric.shadows.ShadowChoreographer;
import vehicle.data.VehicleRepository;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/**
 * The state the start path leaves behind, set through the app's own calls: the market chosen from
 * the backend's list, its global config loaded and its texts applied (as the welcome flow does).
 */
public final class GarageState {

    private GarageState() {
    }

    public static void selectMarket(String isoCode) {
        // Frames come only as the clock moves (see step), so the loading animations (endless)
        // don't keep the looper busy.
        ShadowChoreographer.setPaused(true);
        AtomicReference<List<Market>> markets = new AtomicReference<>();
        MarketBusiness.refreshMarkets(new RefreshCallback<List<Market>>() {
            @Override
            public void onRefresh(List<Market> list) {
                markets.set(list);
            }

            public void onFailure(ServiceError error) {
                throw new AssertionError("markets: " + error);
            }
        });
        idleUntil(() -> markets.get() != null);
        Market market = null;
        for (Market m : markets.get()) {
            if (m.getIsoCode().equalsIgnoreCase(isoCode)) {
                market = m;
            }
        }
        AppConfig.currentMarket = market;
        MarketBusiness.setCurrentMarket(market);
        AtomicReference<GlobalConfig> config = new AtomicReference<>();
        ConfigBusiness.loadConfig(market, true, new RefreshCallback<GlobalConfig>() {
            @Override
            public void onRefresh(GlobalConfig globalConfig) {
                config.set(globalConfig);
            }

            public void onFailure(ServiceError error) {
                throw new AssertionError("config: " + error);
            }
        });
        idleUntil(() -> config.get() != null);
        AppConfig.setGlobalConfig(config.get());
        TranslationLoader.applyTranslations(config.get().getTranslations());
    }

    /** Signs a user in with these Robbins tokens, as the sign-in keeps them, and fetches the vehicle with this id. */
    public static Vehicle signedInVehicle(String accessToken, String refreshToken, String vehicleId) {
        RobbinsAuthorization authorization = new RobbinsAuthorization();
        authorization.setAccessToken(accessToken);
        authorization.setRefreshToken(refreshToken);
        AppConfig.setAuthorization(authorization);
        AtomicReference<Vehicle> found = new AtomicReference<>();
        VehicleRepository.fetchVehicle(vehicleId, new RefreshCallback<Vehicle>() {
            @Override
            public void onRefresh(Vehicle vehicle) {
                found.set(vehicle);
            }
        });
        idleUntil(() -> found.get() != null);
        return found.get();
    }

    /** Runs the main looper (and with it the app's background tasks' results) until the condition holds. */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            step();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper for the given milliseconds. */
    public static void idle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            step();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        step();
    }

    /** Runs what is due on the main looper, then moves its clock one frame on. */
    private static void step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }
}
