/*
 * POST to /api/payments that submits payment settings for the current account, with a Void result.
 * prepareRequest puts the account's access token into the Parameter. body then serializes the
 * whole Parameter, so the JSON carries accessToken and payments. credentials is transient and is
 * sent only in the Basic Authorization header, next to a JSON content type.
 */
package com.telnono.motoristphoenix.service.sso;

import app.annotations.Method;

import com.google.gson.Gson;
import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.model.sso.SsoPayments;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.cynovia.mgcommon.webservice.HttpMethod;

import java.util.HashMap;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

import app.json.JsonFieldMarker;
import app.json.GsonProvider;

@Method(HttpMethod.POST)
public final class SsoPostEnablePaymentsService extends SsoBaseService<Object, Void> {
    @Override
    public final String url(Object parameter) {
        Parameter enablePaymentsParam = (Parameter) parameter;
        return getBaseUrl() + "/api/payments";
    }

    @Override
    public final void prepareRequest(Object parameter) {
        Parameter enablePaymentsParam = (Parameter) parameter;
        // The outer class can write the nested class's private field directly. A null account
        // throws NullPointerException.
        enablePaymentsParam.accessToken = SsoBusiness.getInstance().getAccount().getAccessToken();
    }

    @Override
    public final Map headers(Object parameter) {
        Parameter enablePaymentsParam = (Parameter) parameter;
        HashMap<String, String> headers = (HashMap<String, String>) super.headers(enablePaymentsParam);
        headers.put("Authorization", "Basic " + enablePaymentsParam.credentials);
        headers.put("Content-Type", "application/json");
        return headers;
    }

    @Override
    public final String body(Object parameter) {
        Parameter enablePaymentsParam = (Parameter) parameter;
        // This Gson skips fields marked with JsonFieldMarker, in addition to the transient
        // credentials.
        Gson gson = GsonProvider.buildGsonExcluding(JsonFieldMarker.class);
        // The whole Parameter is serialized, so the keys come from its @SerializedName names:
        // accessToken and payments.
        return GsonInstrumentation.toJson(gson, parameter);
    }

    /**
     * Its fields are private and are set only by the constructor and by prepareRequest.
     */
    public static class Parameter {

        private transient String credentials;

        @SerializedName("accessToken")
        private String accessToken;

        @SerializedName("payments")
        private SsoPayments ssoPayments;

        public Parameter(String credentials, String accessToken, SsoPayments payments) {
            this.credentials = credentials;
            this.accessToken = accessToken;
            this.ssoPayments = payments;
        }

    }
}
