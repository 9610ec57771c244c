/*
 * Refreshes the SSO session by POSTing the current account's refresh token to
 * /api/v2/auth/token/refresh on SsoConfig's backend URL. It reads back a new access token and
 * refresh token. The HTTP method comes from the method() override rather than a @Method
 * annotation. prepareRequest replaces the Parameter's refresh token with the account's stored one.
 * headers adds Basic credentials and a JSON content type. body serializes the Parameter, which
 * writes only refreshToken because credentials is transient.
 */
package com.telnono.motoristphoenix.service.sso;

import com.google.gson.Gson;
import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.cynovia.mgcommon.webservice.HttpMethod;

import java.util.HashMap;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

import app.json.GsonProvider;

import app.sso.SsoConfig;

@Instrumented
public final class SsoRefreshTokenService extends SsoBaseService<Object, SsoRefreshTokenService.Response> {
    @Override
    public final String url(Object parameter) {
        Parameter refreshTokenParam = (Parameter)parameter;
        SsoBusiness.getInstance();
        // Builds on SsoConfig's backend URL directly rather than on getBaseUrl.
        return SsoConfig.getInstance().getBackendUrl() + "/api/v2/auth/token/refresh";
    }

    @Override
    public final void prepareRequest(Object parameter) {
        Parameter refreshTokenParam = (Parameter)parameter;
        SsoBusiness.getInstance().getAccount().getAccessToken();
        refreshTokenParam.getClass();
        // Overwrites the refresh token given to the constructor with the account's stored one, so
        // the stored token is the one sent. getAccount must be non-null, since it is dereferenced
        // here.
        refreshTokenParam.setRefreshToken(refreshTokenParam, SsoBusiness.getInstance().getAccount().getRefreshToken());
    }

    @Override
    public final Map headers(Object parameter) {
        Parameter refreshTokenParam = (Parameter)parameter;
        HashMap headers = (HashMap)super.headers(refreshTokenParam);
        // The private credentials are read through the static accessor.
        headers.put("Authorization", "Basic " + refreshTokenParam.getCredentials(refreshTokenParam));
        headers.put("Content-Type", "application/json");
        return headers;
    }

    @Override
    public final String body(Object parameter) {
        Parameter refreshTokenParam = (Parameter)parameter;
        Gson gson = GsonProvider.getGson();
        // Produces a JSON object with the single key refreshToken.
        return GsonInstrumentation.toJson(gson, refreshTokenParam);
    }

    @Override
    public final HttpMethod method() {
        return HttpMethod.POST;
    }

    public static class Parameter {
        @SerializedName("refreshToken")
        private String refreshToken;
        private transient String credentials;

        /**
         * Package-private static accessors that let the service read credentials and replace
         * refreshToken while both fields stay private.
         */
        static String getCredentials(Parameter param) {
            return param.credentials;
        }

        static void setRefreshToken(Parameter param, String newRefreshToken) {
            param.refreshToken = newRefreshToken;
        }

        public Parameter(String credentials, String refreshToken) {
            this.credentials = credentials;
            this.refreshToken = refreshToken;
        }
    }

    /**
     * Gson fills both tokens from the reply, and each is exposed through a getter.
     */
    public static class Response {
        @SerializedName("accessToken")
        private String accessToken;

        @SerializedName("refreshToken")
        private String refreshToken;

        public final String getAccessToken() {
            return accessToken;
        }

        public final String getRefreshToken() {
            return refreshToken;
        }
    }
}
