/*
 * Sends a POST to the SSO backend that adds a loyalty card to the signed-in account. Param holds
 * the request body tree and an access token. prepareRequest replaces that token with the current
 * account's token, headers() turns it into a Bearer header, and body() serializes only the
 * wrapper. If prepareRequest runs before headers(), the token passed to the Param constructor is
 * overwritten and never sent.
 */
package com.telnono.motoristphoenix.service.loyalty.addcard;

import com.google.gson.annotations.SerializedName;

import app.annotations.Method;
import app.json.GsonProvider;
import app.sso.SsoConfig;

import com.google.gson.Gson;
import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.service.sso.SsoBaseService;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.cynovia.mgcommon.webservice.HttpMethod;

import java.util.HashMap;
import java.util.Map;

@Method(value = HttpMethod.POST)
@Instrumented
public final class SsoLoyaltyAddCardWebService extends SsoBaseService {


    public static class Param {

        public Param(String cardId, String accessToken) {
            // The whole body is derived from cardId alone; every other value in it is fixed by
            // LoyaltyWrapper.
            this.loyaltyWrapper = new LoyaltyWrapper(new LoyaltyWrapper.Loyalty(cardId));
            this.accessToken = accessToken;
        }

        @SerializedName("loyalty")
        public LoyaltyWrapper loyaltyWrapper;

        /**
         * transient keeps the token out of anything Gson serializes from Param, so it only travels
         * in the Authorization header.
         */
        public transient String accessToken;

    }

    public static final class AddCardMarker {

    }

    @Override
    public final String url(Object params) {
        final Param param = (Param) params;
        SsoBusiness.getInstance();
        // The URL is the configured backend base followed by a fixed path; the params do not
        // change it.
        return SsoConfig.getInstance().getBackendUrl()+"/api/v2/loyalty/add";
    }

    @Override
    public final void prepareRequest(Object params) {
        final Param param = (Param) params;
        // This expects SsoBusiness to hold an account; it reads that account's current token.
        param.accessToken = SsoBusiness.getInstance().getAccount().getAccessToken();
    }

    @Override
    public final String body(Object params) {
        final Param param = (Param) params;
        Gson gson = GsonProvider.getGson();
        // Only loyaltyWrapper is serialized, so the body's top-level keys are "loyalty" and
        // "profile" from LoyaltyWrapper.
        return !(gson instanceof Gson) ? gson.toJson(param.loyaltyWrapper) : GsonInstrumentation.toJson(gson, param.loyaltyWrapper);
    }

    @Override
    public final Map<String, String> headers(Object params) {
        final Param param = (Param) params;
        // The cast needs the base class to return a HashMap; any other Map type would throw
        // ClassCastException here.
        HashMap<String, String> headers = (HashMap<String, String>) super.headers(param);
        headers.put("Authorization", "Bearer " + param.accessToken);
        headers.put("Content-Type", "application/json");
        return headers;
    }

}
