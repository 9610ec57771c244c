/*
 * PATCH request that sends the user's consent settings to /api/consents under the SSO base URL.
 * Every override casts its parameter to ConsentsRequest, so any other type throws
 * ClassCastException. prepareRequest replaces the request's access token with the current
 * SsoBusiness account's token. If it runs before headers, the X-SSO-Authorization bearer carries
 * that account token rather than the one passed in. The body holds only the consents wrapper, so
 * credentials and token travel only as headers.
 */
package com.telnono.motoristphoenix.service.sso;

import com.telnono.motoristphoenix.model.sso.SsoConsents;
import app.annotations.Method;

import com.google.gson.Gson;
import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.model.sso.SsoConsentsWrapper;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.cynovia.mgcommon.webservice.HttpMethod;

import java.util.HashMap;
import java.util.Map;

import app.json.JsonFieldFlag;
import app.json.GsonProvider;

@Method(HttpMethod.PATCH)
public final class SsoConsentsService extends SsoBaseService<Object, SsoConsents> {

    @Override
    public final String url(Object parameter) {
        ConsentsRequest consentsRequest = (ConsentsRequest) parameter;
        // A fixed path under the base URL; nothing from the request is added to it.
        return getBaseUrl() + "/api/consents";
    }

    @Override
    public final void prepareRequest(Object parameter) {
        ConsentsRequest consentsRequest = (ConsentsRequest) parameter;
        // Overwrites the token given to the constructor. A null account from getAccount would
        // throw NullPointerException here.
        consentsRequest.accessToken = SsoBusiness.getInstance().getAccount().getAccessToken();
    }

    @Override
    public final String body(Object parameter) {
        ConsentsRequest consentsRequest = (ConsentsRequest) parameter;
        // This Gson skips fields flagged with JsonFieldFlag, so those consent fields never appear
        // in the PATCH body.
        Gson gson = GsonProvider.buildGsonExcluding(JsonFieldFlag.class);
        SsoConsentsWrapper ssoConsentsWrapper = consentsRequest.consents;
        return GsonInstrumentation.toJson(gson, ssoConsentsWrapper);
    }

    @Override
    public final Map headers(Object parameter) {
        ConsentsRequest consentsRequest = (ConsentsRequest) parameter;
        // Starts from the base service headers; the cast requires the parent to return a HashMap.
        HashMap<String, String> headers = (HashMap<String, String>) super.headers(consentsRequest);
        // credentials is placed after "Basic " unchanged.
        headers.put("Authorization", "Basic " + consentsRequest.credentials);
        headers.put("Content-Type", "application/json");
        headers.put("X-SSO-Authorization", "Bearer " + consentsRequest.accessToken);
        return headers;
    }

    /**
     * The request parameter for this service. All its fields are public, and prepareRequest
     * rewrites accessToken in place.
     */
    public static final class ConsentsRequest {
        public String credentials;
        public String accessToken;
        public SsoConsentsWrapper consents;

        public ConsentsRequest(String credentials, String accessToken, SsoConsentsWrapper consents) {
            this.credentials = credentials;
            this.accessToken = accessToken;
            this.consents = consents;
        }
    }
}
