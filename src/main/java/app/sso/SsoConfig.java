package app.sso;

import config.EnvironmentHolder;

/**
 * Settings of the SSO (sign-in) server for the current environment.
 */
public final class SsoConfig {

    private static final SsoConfig INSTANCE = new SsoConfig();

    private SsoConfig() {
    }

    public static SsoConfig getInstance() {
        return INSTANCE;
    }

    /** The SSO backend, under the environment's host. */
    public String getBackendUrl() {
        return EnvironmentHolder.getBackendUrl() + "/sso";
    }

    /** The host of the SSO login pages; links in texts name it as https://[sso-server-domain]. */
    public String getLoginUrl() {
        return getBackendUrl();
    }

    /** The client name the app signs its SSO calls with. */
    public String getDrupalName() {
        return "YOUR_SSO_CLIENT_NAME";
    }

    /** The client secret hash of the SSO public token call. */
    public String getSecretHash() {
        return "YOUR_SSO_SECRET_HASH";
    }
}
