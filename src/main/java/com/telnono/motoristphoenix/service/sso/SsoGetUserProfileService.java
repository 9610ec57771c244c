/*
 * Fetches the signed-in user's profile from /api/user as an SsoAccount. prepareRequest copies the
 * current account's access token into the Parameter. headers then sends Basic credentials, a JSON
 * content type, X-MG-CVP set to DRIVE, and that token as a bearer in X-SSO-AUTHORIZATION.
 */
package com.telnono.motoristphoenix.service.sso;

import com.telnono.motoristphoenix.model.sso.SsoAccount;
import com.google.gson.annotations.SerializedName;

import com.telnono.motoristphoenix.business.sso.SsoBusiness;

import java.util.HashMap;
import java.util.Map;

public final class SsoGetUserProfileService extends SsoBaseService<Object, SsoAccount> {

    @Override
    public final String url(Object parameter) {
        Parameter userProfileParam = (Parameter) parameter;
        return getBaseUrl() + "/api/user";
    }

    @Override
    public final void prepareRequest(Object parameter) {
        Parameter userProfileParam = (Parameter) parameter;
        // Replaces the token passed to the constructor with the current account's token; a null
        // account throws NullPointerException.
        userProfileParam.accessToken = SsoBusiness.getInstance().getAccount().getAccessToken();
    }

    @Override
    public final Map headers(Object parameter) {
        Parameter getUserProfileParam = (Parameter) parameter;
        HashMap<String, String> headers = (HashMap<String, String>) super.headers(getUserProfileParam);
        headers.put("Authorization", "Basic " + getUserProfileParam.credentials);
        headers.put("Content-Type", "application/json");
        headers.put("X-MG-CVP", "DRIVE");
        headers.put("X-SSO-AUTHORIZATION", "Bearer " + getUserProfileParam.accessToken);
        return headers;
    }

    public static class Parameter {

        /**
         * transient keeps credentials out of any Gson output and input, while accessToken maps to
         * the accessToken key.
         */
        public transient String credentials;

        @SerializedName("accessToken")
        public String accessToken;

        public Parameter(String credentials, String accessToken) {
            this.credentials = credentials;
            this.accessToken = accessToken;
        }

    }

}
