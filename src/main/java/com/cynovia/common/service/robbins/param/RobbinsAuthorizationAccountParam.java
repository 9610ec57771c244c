/*
 * Pairs an authorization value, resolved by the base class, with an account id string.
 */
package com.cynovia.common.service.robbins.param;

public class RobbinsAuthorizationAccountParam extends RobbinsBaseAuthorizationParam {

    private String accountId;

    public RobbinsAuthorizationAccountParam(String anAuthorization, String accountId) {
        super(anAuthorization);
        this.accountId = accountId;
    }

    public String getAccountId() {
        return accountId;
    }
}
