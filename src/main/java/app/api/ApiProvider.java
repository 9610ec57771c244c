package app.api;

/**
 * Single access point to the app's service clients; the repositories ask for it before each call.
 */
public final class ApiProvider {

    private static ApiProvider instance;

    private ApiProvider() {
    }

    public static synchronized ApiProvider getInstance() {
        if (instance == null) {
            instance = new ApiProvider();
        }
        return instance;
    }
}
