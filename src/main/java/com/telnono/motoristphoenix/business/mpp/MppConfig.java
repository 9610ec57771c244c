package com.telnono.motoristphoenix.business.mpp;

/**
 * Settings of the mobile payment part: the Braintree authorization the PayPal, device-data and
 * drop-in clients are created with.
 */
public final class MppConfig {

    /**
     * Braintree tokenization key (environment_merchant_key). The stand-in build runs against the
     * sandbox with a key that takes no payment.
     */
    public static final String BRAINTREE_AUTHORIZATION = "sandbox_motorist_standin";

    private MppConfig() {
    }
}
