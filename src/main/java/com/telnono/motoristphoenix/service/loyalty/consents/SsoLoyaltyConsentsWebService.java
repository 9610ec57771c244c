/*
 * Sends a PATCH to the SSO backend that updates the signed-in user's consent flags. Param builds a
 * ConsentsWrapper from three flags and keeps the access token beside it. prepareRequest replaces
 * the token with the current account's token, and headers() sends it as a Bearer header with a
 * JSON content type on top of the base headers. body() serializes only the wrapper, so the token
 * never reaches the JSON.
 */
package com.telnono.motoristphoenix.service.loyalty.consents;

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

@Method(value = HttpMethod.PATCH)
@Instrumented
public final class SsoLoyaltyConsentsWebService extends SsoBaseService {

    public static class Param {

        public Param(Boolean newsletters, Boolean loyaltyOptIn, Boolean paymentsOptIn, String accessToken) {
            // The wrapper always sends tos as true, whatever the three passed flags are.
            this.loyaltyWrapper = new ConsentsWrapper(new ConsentsWrapper.Consents(newsletters, loyaltyOptIn, paymentsOptIn));
            this.accessToken = accessToken;
        }

        @SerializedName("consents")
        public ConsentsWrapper loyaltyWrapper;

        /**
         * transient keeps the token out of Gson output; it is used only in headers().
         */
        public transient String accessToken;

    }

    public static final class ConsentsMarker {

    }

    @Override
    public final String url(Object params) {
        final Param param = (Param) params;
        SsoBusiness.getInstance();
        // The URL is the backend base plus a fixed path, with no per-request parts.
        return SsoConfig.getInstance().getBackendUrl()+"/api/v2/consents";
    }

    @Override
    public final void prepareRequest(Object params) {
        final Param param = (Param) params;
        // This expects SsoBusiness to hold an account. Any token given to the Param constructor is
        // replaced here.
        param.accessToken = SsoBusiness.getInstance().getAccount().getAccessToken();
    }

    @Override
    public final String body(Object params) {
        final Param param = (Param) params;
        Gson gson = GsonProvider.getGson();
        // The body is just the ConsentsWrapper, giving {"consents": {...}} at the top level.
        return !(gson instanceof Gson) ? gson.toJson(param.loyaltyWrapper) : GsonInstrumentation.toJson(gson, param.loyaltyWrapper);
    }

    @Override
    public final Map<String, String> headers(Object params) {
        final Param param = (Param) params;
        // The cast needs super.headers to return a HashMap; another Map type would throw
        // ClassCastException.
        HashMap<String, String> headers = (HashMap<String, String>) super.headers(param);
        headers.put("Authorization", "Bearer " + param.accessToken);
        headers.put("Content-Type", "application/json");
        return headers;
    }

}
