package com.braletec.payments.sdk.domain;

/**
 * Stand-in for the Chase Pay SDK's account (a card of the customer's Chase wallet); the SDK is
 * not served by any registry. Its fields and accessors are BaseAccount's.
 */
public class Account extends BaseAccount {

    public Account() {
        super();
    }
}
