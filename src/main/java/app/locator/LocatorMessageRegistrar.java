/*
 * Starts four one-time-message fetches, each with a callback bound to the same RalveTorState. The
 * fuel filter is fetched with a true flag, the icon popup with the current market's ISO code, and
 * the pull-up and search bar with no extra argument. Only the pull-up and search-bar callbacks
 * write flags into that state.
 */
package app.locator;

import config.AppConfig;
import com.cynovia.common.business.OneTimeMessageBusiness;

/**
 * Registers station-locator-specific one-time messages with the
 * OneTimeMessageBusiness system.
 */
public final class LocatorMessageRegistrar {

    public static void registerMessageCallbacks(RalveTorState ralveTorState) {
        OneTimeMessageBusiness.fetchMessageWithFlag(
                OneTimeMessageBusiness.MessageId.FuelFilterSelector,
                new FuelFilterCallback(ralveTorState),
                true);

        // Read at each call, so the market configured when registration runs decides the code
        // sent.
        String countryCode = AppConfig.currentMarket.getIsoCode();
        OneTimeMessageBusiness.fetchMessageWithDefault(
                OneTimeMessageBusiness.MessageId.IconPopupStation,
                new IconPopupCallback(ralveTorState),
                countryCode);

        OneTimeMessageBusiness.fetchMessage(
                OneTimeMessageBusiness.MessageId.RalveTorPullUp,
                new PullUpCallback(ralveTorState));

        OneTimeMessageBusiness.fetchMessage(
                OneTimeMessageBusiness.MessageId.RalveTorSearchBar,
                new SearchBarCallback(ralveTorState));
    }
}
