/*
 * POST to /api/drive that sends drive and garage settings for the current account. prepareRequest
 * copies the account's access token into the Parameter. headers then sends it as a bearer in
 * X-SSO-Authorization, alongside Basic credentials, X-MG-CVP set to DRIVE and a JSON content type.
 * The body is the whole Parameter, serialized with a Gson that skips JsonFieldFlag fields. Because
 * credentials and accessToken are transient, the JSON holds only the drive and mygarage objects.
 * The reply is read into a raw fields object plus message and stat strings.
 */
package com.telnono.motoristphoenix.service.sso;

import app.annotations.Method;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.model.sso.SsoDrive;
import com.telnono.motoristphoenix.model.sso.SsoMyGarage;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.cynovia.mgcommon.webservice.HttpMethod;

import java.util.HashMap;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

import app.json.JsonFieldFlag;
import app.json.GsonProvider;

@Method(HttpMethod.POST)
public final class SsoPostSetupDriveMelveToService extends SsoBaseService<Object, SsoPostSetupDriveMelveToService.Response> {

    @Override
    public final String url(Object parameter) {
        Parameter parameterObj = (Parameter) parameter;
        // Fixed path; the cast only makes a non-Parameter argument throw ClassCastException.
        return getBaseUrl() + "/api/drive";
    }

    @Override
    public final void prepareRequest(Object parameter) {
        Parameter parameterObj = (Parameter) parameter;
        // Overwrites the constructor's token, and headers sends this value. A null account throws
        // NullPointerException.
        parameterObj.accessToken = SsoBusiness.getInstance().getAccount().getAccessToken();
    }

    @Override
    public final String body(Object parameter) {
        Parameter parameterObj = (Parameter) parameter;
        Gson gson = GsonProvider.buildGsonExcluding(JsonFieldFlag.class);
        // Serializing the Parameter itself yields the keys drive and mygarage, minus any
        // JsonFieldFlag fields inside them.
        return GsonInstrumentation.toJson(gson, parameter);
    }

    @Override
    public final Map headers(Object parameter) {
        Parameter parameterObject = (Parameter) parameter;
        HashMap<String, String> headers = (HashMap<String, String>) super.headers(parameterObject);
        headers.put("Authorization", "Basic " + parameterObject.credentials);
        headers.put("Content-Type", "application/json");
        headers.put("X-MG-CVP", "DRIVE");
        headers.put("X-SSO-Authorization", "Bearer " + parameterObject.accessToken);
        return headers;
    }

    public static class Parameter {

        public transient String credentials;

        /**
         * Transient here, unlike accessToken in the profile and access-code parameters, so this
         * token is sent only as a header and never in the body.
         */
        public transient String accessToken;

        @SerializedName("drive")
        public SsoDrive ssoDrive;

        @SerializedName("mygarage")
        public SsoMyGarage ssoMyGarage;

        public Parameter(String credentials, String accessToken, SsoDrive ssoDrive, SsoMyGarage ssoMyGarage) {
            this.credentials = credentials;
            this.accessToken = accessToken;
            this.ssoDrive = ssoDrive;
            this.ssoMyGarage = ssoMyGarage;
        }
    }

    /**
     * fields stays a raw JsonObject, so callers have to read its keys themselves.
     */
    public static class Response {
        @SerializedName("fields")
        public JsonObject fields;

        @SerializedName("message")
        public String message;

        @SerializedName("stat")
        public String stat;
    }
}
