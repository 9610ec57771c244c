/*
 * POST to /api/auth/accessCode that exchanges the current account's access token for an access
 * code. prepareRequest copies the account token into the Parameter, and body serializes that
 * Parameter as JSON. headers adds only the Basic authorization built from the transient
 * credentials. getAccessCodeUrl is static, so the endpoint can be built without a service
 * instance.
 */
package com.telnono.motoristphoenix.service.sso;

import app.annotations.Method;

import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.cynovia.mgcommon.webservice.HttpMethod;

import java.util.HashMap;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

import app.json.GsonProvider;

@Method(HttpMethod.POST)
public final class SsoPostAccessCodeService extends SsoBaseService<Object, SsoPostAccessCodeService.Response> {

    public static String getAccessCodeUrl() {
        return SsoBaseService.getBaseUrl() + "/api/auth/accessCode";
    }

    @Override
    public final String url(Object parameter) {
        Parameter accessTokenParam = (Parameter) parameter;
        // A fixed endpoint; the cast only makes a non-Parameter argument throw ClassCastException.
        return getAccessCodeUrl();
    }

    @Override
    public final void prepareRequest(Object parameter) {
        Parameter accessCodeParam = (Parameter) parameter;
        accessCodeParam.accessToken = SsoBusiness.getInstance().getAccount().getAccessToken();
    }

    @Override
    public final String body(Object parameter) {
        // Only accessToken appears in the JSON, because credentials is transient. The token sent
        // is whatever value the Parameter holds when the body is built.
        return GsonProvider.toJson((Parameter) parameter);
    }

    /**
     * Typed overload that builds the headers. The Object override below casts and delegates here,
     * so both return the same map.
     */
    public final HashMap headers(Parameter accessCodeParam) {
        HashMap<String, String> headers = (HashMap<String, String>) super.headers(accessCodeParam);
        headers.put("authorization", "Basic " + accessCodeParam.credentials);
        return headers;
    }

    @Override
    public final Map headers(Object parameter) {
        // The cast picks the Parameter overload; passing the Object unchanged would call this same
        // method again and recurse endlessly.
        return headers((Parameter) parameter);
    }

    public static class Parameter {

        public transient String credentials;

        @SerializedName("accessToken")
        public String accessToken;

        public Parameter(String credentials, String accessToken) {
            this.credentials = credentials;
            this.accessToken = accessToken;
        }
    }

    /**
     * Gson reads accessCode and expiresIn; only the access code has a getter.
     */
    public static class Response {

        @SerializedName("accessCode")
        private String accessCode;

        @SerializedName("expiresIn")
        private Integer expiresIn;

        public final String getAccessCode() {
            return accessCode;
        }

    }
}
