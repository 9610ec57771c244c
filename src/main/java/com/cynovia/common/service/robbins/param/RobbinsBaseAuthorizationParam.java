/*
 * Base for request params that carry an authorization value. The value passed in at construction
 * is returned only while no user is logged in.
 */
package com.cynovia.common.service.robbins.param;

import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.cynovia.common.service.robbins.RobbinsBaseParam;

import loyalty.lion2.LoginState;

import app.sso.SsoConfig;

public class RobbinsBaseAuthorizationParam extends RobbinsBaseParam {
    /**
     * Transient, so Gson keeps the raw value out of the JSON body.
     */
    private transient String authorization;

    public RobbinsBaseAuthorizationParam(String authorization) {
        this.authorization = authorization;
    }

    public String getAuthorization() {
        String auth;
        if (LoginState.isLoggedIn()) {
            // When logged in, builds "Basic " + SsoConfig name + ":" + SSO account uid and ignores
            // the stored value. With no account, the uid part is empty, giving "Basic name:".
            auth = "Basic " + SsoConfig.getInstance().getDrupalName() + ":" + (SsoBusiness.getInstance().getAccount() != null ? SsoBusiness.getInstance().getAccount().getUid() : "");
        } else {
            auth = authorization;
        }
        return auth;
    }
}
