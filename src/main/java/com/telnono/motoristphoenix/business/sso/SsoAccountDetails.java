package com.telnono.motoristphoenix.business.sso;

import com.telnono.motoristphoenix.ui.sso.util.servicetype.ISsoService;

import java.util.ArrayList;
import java.util.List;

/**
 * The services of the signed-in SSO account: those activated on it, and the older accounts still
 * waiting to be moved onto it.
 */
public class SsoAccountDetails {

    private final List<ISsoService> accounts = new ArrayList<>();
    private final List<ISsoService> otherAccounts = new ArrayList<>();

    public List<ISsoService> getAccounts() {
        return accounts;
    }

    public List<ISsoService> getOtherAccounts() {
        return otherAccounts;
    }
}
