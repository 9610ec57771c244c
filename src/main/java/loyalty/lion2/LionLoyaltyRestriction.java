package loyalty.lion2;

import config.AppConfig;

/**
 * Whether Lion loyalty must stay hidden whatever the feature flag says: until a market is chosen
 * and its config loaded, there is no Lion programme to show.
 */
public final class LionLoyaltyRestriction {

    private LionLoyaltyRestriction() {
    }

    public static boolean isRestricted() {
        return !AppConfig.isWelcomeCompleted();
    }
}
