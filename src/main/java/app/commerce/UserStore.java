package app.commerce;

/**
 * Single holder of the commerce user's session, created before the first credentials call.
 */
public final class UserStore {

    private static UserStore instance;

    private UserStore() {
    }

    public static synchronized UserStore getInstance() {
        if (instance == null) {
            instance = new UserStore();
        }
        return instance;
    }
}
