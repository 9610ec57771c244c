/*
 * POST to /api/auth/token that obtains an API token without user credentials; it adds no headers
 * of its own beyond the parent's. The body is a digest object carrying SsoConfig's secret hash.
 * The response exposes api_token; status is read but has no getter.
 */
package com.telnono.motoristphoenix.service.sso;

import app.annotations.Method;

import com.google.gson.Gson;
import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.cynovia.mgcommon.webservice.HttpMethod;

import com.google.gson.annotations.SerializedName;

import app.json.GsonProvider;

import app.sso.SsoConfig;

@Method(HttpMethod.POST)
@Instrumented
public final class SsoPostPublicTokenService extends SsoBaseService<Object, SsoPostPublicTokenService.Response> {

    @Override
    public final String url(Object parameter) {
        // url delegates to getTokenUrl, so both always return the same endpoint.
        return getTokenUrl();
    }

    public final String getTokenUrl() {
        return getBaseUrl() + "/api/auth/token";
    }

    @Override
    public final void prepareRequest(Object parameter) {
    }

    @Override
    public final String body(Object parameter) {
        Gson gson = GsonProvider.getGson();
        SsoBusiness.getInstance();
        // The hash is read from SsoConfig each time the body is built, so the current configured
        // value is sent.
        String secretHash = SsoConfig.getInstance().getSecretHash();
        SsoDigest digest =  new SsoDigest(secretHash);
        // Produces a JSON object with the single key digest that holds the secret hash.
        return GsonInstrumentation.toJson(gson, digest);
    }

    public static class Response {

        @SerializedName("api_token")
        private String apiToken;

        @SerializedName("status")
        private String status;

        public final String getApiToken() {
            return apiToken;
        }
    }

    /**
     * The constructor stores the given hash unchanged as the digest value.
     */
    public static class SsoDigest {

        @SerializedName("digest")
        private String digest;

        public SsoDigest(String secretHash) {
            this.digest = secretHash;
        }

    }
}
