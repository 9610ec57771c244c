/*
 * Pairs an authorization value, resolved by RobbinsBaseAuthorizationParam, with the RobbinsAccount
 * that a request acts on.
 */
package com.cynovia.common.service.robbins.param;

import com.cynovia.common.model.robbins.RobbinsAccount;

public class RobbinsAccountAuthParam extends RobbinsBaseAuthorizationParam {
    protected RobbinsAccount account;

    public RobbinsAccountAuthParam(String anAuthorization, RobbinsAccount account) {
        super(anAuthorization);
        this.account = account;
    }

    public RobbinsAccount getAccount() {
        return account;
    }
}
