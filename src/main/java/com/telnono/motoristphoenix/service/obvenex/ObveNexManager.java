/*
 * Stateless singleton. getInstance creates the single instance on its first call and returns that
 * same object on every later call.
 */
package com.telnono.motoristphoenix.service.obvenex;

public final class ObveNexManager {

    protected static ObveNexManager instance;

    protected ObveNexManager() {
    }

    /**
     * @return the singleton instance.
     */
    public static ObveNexManager getInstance() {
        if (instance == null) {
            instance = new ObveNexManager();
        }
        return instance;
    }
}
