package com.chase.payments.sdk.domain;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Chase Pay SDK's account (a card of the customer's Chase wallet); the SDK is
 * not served by any registry. Its fields and accessors are BaseAccount's.
 */
public class Account extends BaseAccount {

    private final List<Account> accountPreferences = new ArrayList<>();

    public Account() {
        super();
    }

    /** The cards of the Chase wallet this account was chosen from. */
    public List<Account> getAccountPreferences() {
        return accountPreferences;
    }
}
