package config;

import com.cynovia.common.Environment;

/**
 * Holds the environment the application runs in (set from the build flavour at start) and what
 * comes with it: the host of the app's services and the unit codes of the settings.
 */
public final class EnvironmentHolder {

    /** The setting that points the app's services at another host. */
    public static final String BACKEND_URL_PROPERTY = "motorist.backend.url";

    /** Unit codes as stored in the settings and in the market config. */
    public static final Integer METRIC = 0;
    public static final Integer IMPERIAL = 1;
    /** Used when the market config gives no unit. */
    public static final Integer DEFAULT_UNIT = METRIC;

    /** Set by MotoristApplication.onCreate from BuildConfig.FLAVOR. */
    public static Environment environment;

    private EnvironmentHolder() {
    }

    /**
     * The host of the app's services, without a trailing slash: the setting when given, otherwise
     * the host of the environment's group.
     */
    public static String getBackendUrl() {
        String url = System.getProperty(BACKEND_URL_PROPERTY);
        if (url == null || url.isEmpty()) {
            Environment.EnvironmentGroup group = environment == null ? Environment.EnvironmentGroup.PROD : environment.getGroup();
            switch (group) {
                case QA:
                    url = "https://api-dev.backend.example";
                    break;
                case UAT:
                    url = "https://api-uat.backend.example";
                    break;
                default:
                    url = "https://api.backend.example";
                    break;
            }
        }
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }
}
