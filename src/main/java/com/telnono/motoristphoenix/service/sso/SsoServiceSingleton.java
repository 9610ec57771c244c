package com.telnono.motoristphoenix.service.sso;

/**
 * Singleton used by the Sso service.
 */
public final class SsoServiceSingleton {
    /*************************START INSTANCE*************************/
    /**
     * The singleton instance
     */
    protected static SsoServiceSingleton instance;

    /**
     * Returns the instance of SsoServiceSingleton
     *
     * @return The singleton
     */
    public static SsoServiceSingleton getInstance() {
        // Lazy creation without locking; two threads calling this at once could each build an
        // instance.
        if(instance == null) {
            instance = new SsoServiceSingleton();
        }
        return instance;
    }

    /**
     * Constructor for service
     */
    protected SsoServiceSingleton() {

    }
}
