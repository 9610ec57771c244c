package server;

import config.EnvironmentHolder;

/**
 * Hosts of the servers other than the API gateway, under the environment's host.
 */
public final class ServerConfig {

    private ServerConfig() {
    }

    /** The token server of the Robbins sign-in. */
    public static String getCloudMinderBaseUrl() {
        return EnvironmentHolder.getBackendUrl() + "/cloudminder";
    }
}
