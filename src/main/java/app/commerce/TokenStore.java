package app.commerce;

import com.telnono.motoristphoenix.database.dao.loyalty.lion.datasource.LodCredentialsManager;

/**
 * Single holder of the customer's commerce tokens; the tokens themselves are kept by
 * LodCredentialsManager, which this makes sure is created before a customer call.
 */
public final class TokenStore {

    private static TokenStore instance;

    private TokenStore() {
        LodCredentialsManager.getInstance();
    }

    public static synchronized TokenStore getInstance() {
        if (instance == null) {
            instance = new TokenStore();
        }
        return instance;
    }
}
