package com.applause.android.protocol;

import com.applause.android.util.Network;

import java.io.IOException;

import org.json.JSONObject;

/**
 * An interface to send a JSON request and return the JSON response
 */
public interface NetworkInterface {

    /**
     * Default implementation that creates a new Network for every request.
     */
    NetworkInterface SIMPLE_NETWORK_INTERFACE = new NetworkInterface() {
        @Override
        public JSONObject sendRequest(String host, String body, String log, String password) throws IOException {
            return new Network().sendRequest(host, body, log, password);
        }
    };

    /**
     * log and password may be null for requests that don't need them, as ApiAdapter passes them.
     */
    JSONObject sendRequest(String host, String body, String log, String password) throws IOException;
}
