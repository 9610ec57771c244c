/*
 * Sends a user profile update as an HTTP PUT to the SSO backend. Callers pass an SsoProfileRequest
 * typed as Object. prepareRequest replaces its access token with the current account token, url
 * builds the profile endpoint, body turns the profile into JSON, and headers adds Basic and Bearer
 * authorization to the shared SSO headers. headers reads the token stored on the request, so
 * prepareRequest must run before it for the fresh token to be sent. The response type
 * SsoProfileNoContent declares no fields.
 */
package com.telnono.motoristphoenix.service.sso;

import app.annotations.Method;
import app.json.GsonProvider;
import app.json.JsonFieldFlag;
import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.model.sso.SsoProfileWrapper;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.cynovia.mgcommon.webservice.HttpMethod;

import java.util.HashMap;
import java.util.Map;

/**
 * Service for updating a user profile
 */
@Method(HttpMethod.PUT)
public final class SsoPutProfileService extends SsoBaseService<Object, SsoPutProfileService.SsoProfileNoContent> {

    /**
     * SSO request object
     */
    public static final class SsoProfileRequest {

        private String credentials;
        private String accessToken;
        private SsoProfileWrapper profile;

        public SsoProfileRequest(String credentials, String accessToken, SsoProfileWrapper profile) {
            this.credentials = credentials;
            this.accessToken = accessToken;
            this.profile = profile;
        }

        /**
         * These package-private static accessors let this service read and update the request
         * without public getters on it.
         */
        static String getCredentials(final SsoProfileRequest ssoProfileRequest) {
            return ssoProfileRequest.credentials;
        }

        static String getAccessToken(final SsoProfileRequest ssoProfileRequest) {
            return ssoProfileRequest.accessToken;
        }

        static SsoProfileWrapper getProfile(final SsoProfileRequest ssoProfileRequest) {
            return ssoProfileRequest.profile;
        }

        static void setAccessToken(final SsoProfileRequest ssoProfileRequest, final String accessToken) {
            ssoProfileRequest.accessToken = accessToken;
        }
    }

    /**
     * Empty response type
     */
    @SuppressWarnings("unused")
    public static final class SsoProfileNoContent {

    }

    @Override
    public void prepareRequest(Object object) {
        // Every override casts its argument to SsoProfileRequest, so passing any other type fails
        // with a ClassCastException.
        SsoProfileRequest request = (SsoProfileRequest) object;
        //refresh access token
        SsoProfileRequest.setAccessToken(request, SsoBusiness.getInstance().getAccount().getAccessToken());
    }

    @Override
    public String url(Object request) {
        SsoProfileRequest profileRequest = (SsoProfileRequest) request;
        // Replaces the base class path "/api/sso" with the profile endpoint under the same backend
        // URL.
        String url = getBaseUrl();
        url = url + "/api/user/profile";
        return url;
    }

    @Override
    public String body(Object request) {
        // Serialize the profile as json body
        SsoProfileRequest profileRequest = (SsoProfileRequest) request;
        SsoProfileWrapper profileWrapper = SsoProfileRequest.getProfile(profileRequest);
        // Only the profile goes into the body; the credentials and the access token travel in
        // headers.
        return GsonInstrumentation.toJson(GsonProvider.buildGsonExcluding(JsonFieldFlag.class), profileWrapper);
    }

    @Override
    public Map headers(Object request) {
        // Return headers
        SsoProfileRequest profileRequest = (SsoProfileRequest) request;
        // Starts from the base headers, accept-version and x-sso-market, then adds the
        // authorization and content-type entries.
        Map<String, String> headers = super.headers(profileRequest);
        String crendentialsHeader = "Basic " + SsoProfileRequest.getCredentials(profileRequest);
        headers.put("Authorization", crendentialsHeader);
        headers.put("Content-Type", "application/json");
        headers.put("X-SSO-AUTHORIZATION", "Bearer " + SsoProfileRequest.getAccessToken(profileRequest));
        return headers;
    }

}
