/*
 * POST to /api/v2/auth/exchangeAccessCode that trades a code for an SsoAccount. prepareRequest
 * does nothing and no bearer header is sent. The request carries only Basic credentials, a JSON
 * content type, and a body built from the ExchangeAccessCodeRequest's authCode.
 */
package com.telnono.motoristphoenix.service.sso;

import com.telnono.motoristphoenix.model.sso.SsoAccount;
import app.annotations.Method;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.cynovia.mgcommon.webservice.HttpMethod;

import java.util.HashMap;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

import app.json.GsonProvider;

@Method(HttpMethod.POST)
@Instrumented
public final class SsoPostExchangeAccessCodeService extends SsoBaseService<Object, SsoAccount> {

    @Override
    public final String url(Object parameter) {
        ExchangeAccessCodeRequest authCodeRequest = (ExchangeAccessCodeRequest) parameter;
        // Fixed path under the base URL; any parameter other than an ExchangeAccessCodeRequest
        // makes the cast throw ClassCastException.
        return getBaseUrl() + "/api/v2/auth/exchangeAccessCode";
    }

    @Override
    public final void prepareRequest(Object parameter) {
    }

    @Override
    public final Map headers(Object parameter) {
        ExchangeAccessCodeRequest authCodeRequest = (ExchangeAccessCodeRequest) parameter;
        HashMap<String, String> headers = (HashMap<String, String>) super.headers(authCodeRequest);
        // credentials has no getter; the outer class reads this private field directly, which Java
        // allows for nested classes.
        headers.put("Authorization", "Basic " + authCodeRequest.credentials);
        headers.put("Content-Type", "application/json");
        return headers;
    }

    @Override
    public final String body(final Object parameter) {
        ExchangeAccessCodeRequest authCodeRequest = (ExchangeAccessCodeRequest) parameter;
        Gson gson = GsonProvider.getGson();
        // The request's authCode is written under the JSON key accessCode, giving a body like
        // {"accessCode": "<code>"}; credentials never reach the body.
        SsoAccessCode ssoAccessCode = new SsoAccessCode(authCodeRequest.getAuthCode());


        return GsonInstrumentation.toJson(gson, ssoAccessCode);
    }

    /**
     * Private body model whose single field fixes the JSON key sent to the backend.
     */
    private static class SsoAccessCode {

        @SerializedName("accessCode")
        private String accessCode;

        public SsoAccessCode(String authCode) {
            this.accessCode = authCode;
        }

    }

    public static final class ExchangeAccessCodeRequest {
        private String authCode;
        private String credentials;

        /**
         * The constructor takes credentials first and authCode second, so swapping the arguments
         * would send the credentials as the code.
         */
        public ExchangeAccessCodeRequest(String credentials, String authCode) {
            this.authCode = authCode;
            this.credentials = credentials;
        }


        public final String getAuthCode() {
            return authCode;
        }


    }

}
