package app.commerce;

import java.util.HashMap;
import java.util.Map;

import config.AppConfig;
import config.EnvironmentHolder;

/**
 * Request to the commerce (Lion on-demand) service: its root on the backend host and the query
 * parameters every call carries, the current market's country and language.
 */
public class CommerceRequest<T> {

    /** The service root, ending with a slash so that paths can be appended. */
    public static String getBaseUrl() {
        return EnvironmentHolder.getBackendUrl() + "/commerce/";
    }

    /** Country and language of the current market; empty before a market is chosen. */
    public static Map<String, String> getDefaultParams() {
        Map<String, String> params = new HashMap<>();
        if (AppConfig.currentMarket != null) {
            params.put("country", AppConfig.currentMarket.getCountryCode());
            params.put("language", AppConfig.currentMarket.getLanguageCode());
        }
        return params;
    }
}
