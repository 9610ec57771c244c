package app.sso;

/**
 * Addresses of the SSO web pages (the sign-in widget) for the current environment.
 */
public final class EnvironmentManager {

    private static final EnvironmentManager INSTANCE = new EnvironmentManager();

    private EnvironmentManager() {
    }

    public static EnvironmentManager getInstance() {
        return INSTANCE;
    }

    /** The widget pages live under the SSO login host; each flow appends its own path. */
    public String getSsoWidgetUrl() {
        return SsoConfig.getInstance().getLoginUrl() + "/widget";
    }
}
