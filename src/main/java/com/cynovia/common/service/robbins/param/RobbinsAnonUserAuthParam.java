/*
 * Pairs an authorization value with an anonymous user id. The authorization is resolved by the
 * base class.
 */
package com.cynovia.common.service.robbins.param;

public class RobbinsAnonUserAuthParam extends RobbinsBaseAuthorizationParam {
    protected String anonymousUserId;

    public RobbinsAnonUserAuthParam(String anAuthorization, String anAnonymousUserId) {
        super(anAuthorization);
        anonymousUserId = anAnonymousUserId;
    }

    public String getAnonymousUserId() {
        return anonymousUserId;
    }

}
