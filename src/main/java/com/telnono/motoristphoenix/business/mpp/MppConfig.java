package com.telnono.motoristphoenix.business.mpp;

import android.util.Base64;

import config.EnvironmentHolder;

import java.nio.charset.StandardCharsets;

/**
 * Settings of the mobile payment part: the Braintree authorization the PayPal, device-data and
 * drop-in clients are created with.
 */
public final class MppConfig {

    /** The merchant the app's Braintree clients act for. */
    static final String BRAINTREE_MERCHANT_ID = "motorist";

    /**
     * Braintree client token (base64 JSON with the configuration URL and the authorization
     * fingerprint). The Braintree configuration is served by the host of the app's services, so a
     * run against another host (the motorist.backend.url setting) gets its configuration there.
     */
    public static final String BRAINTREE_AUTHORIZATION = clientToken(EnvironmentHolder.getBackendUrl());

    private MppConfig() {
    }

    private static String clientToken(String host) {
        String json = "{\"configUrl\":\"" + host + "/braintree/merchants/" + BRAINTREE_MERCHANT_ID
                + "/client_api/v1/configuration\",\"authorizationFingerprint\":\"" + BRAINTREE_MERCHANT_ID + "_app\"}";
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
