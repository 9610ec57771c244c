/*
 * GET request to /api/auth/authCode that reads back an auth code and its expiry. It authenticates
 * only with the Basic credentials in an AuthCodeRequest. prepareRequest does nothing, so no
 * account token is read or sent.
 */
package com.telnono.motoristphoenix.service.sso;

import app.annotations.Method;

import com.cynovia.mgcommon.webservice.HttpMethod;

import java.util.HashMap;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

@Method(HttpMethod.GET)
public final class SsoGetAuthCodeService extends SsoBaseService<Object, SsoGetAuthCodeService.Response> {

        @Override
        public final String url(Object parameter) {
            AuthCodeRequest authCodeRequest = (AuthCodeRequest) parameter;
            // Fixed path; a parameter that is not an AuthCodeRequest makes the cast throw
            // ClassCastException.
            return getBaseUrl() + "/api/auth/authCode";
        }

        @Override
        public final void prepareRequest(Object parameter) {
        }

        @Override
        public final Map headers(Object parameter) {
            AuthCodeRequest authCodeRequest = (AuthCodeRequest) parameter;
             HashMap<String, String> headers = (HashMap<String, String>) super.headers(authCodeRequest);
            // HTTP header names are case-insensitive, so lowercase authorization is treated like
            // Authorization.
            headers.put("authorization", "Basic " + authCodeRequest.credentials);
            return headers;
        }

    public static final class AuthCodeRequest {
        public String credentials;

        public AuthCodeRequest(String credentials) {
            this.credentials = credentials;
        }
    }
    /**
     * Gson fills authCode and expiresIn from the reply. token is transient, so Gson neither reads
     * nor writes it; it holds a value only after setToken is called.
     */
    public static class Response {

        @SerializedName("authCode")
        private String authCode;

        @SerializedName("expiresIn")
        private Integer expiresIn;

        private transient String token;

        public final String getAuthCode() {
            return authCode;
        }

        public final void setToken(String token) {
            this.token = token;
        }

        public final String getToken() {
            return this.token;
        }
    }
}
