/*
 * Sends an OAuth refresh_token grant as a form-encoded POST to the token endpoint. The body is
 * built from the client id, refresh token and client secret held in a RobbinsAuthorization.
 */
package com.cynovia.common.service.robbins.auth;

import app.annotations.BodyContentType;
import app.annotations.Method;

import com.cynovia.common.model.robbins.RobbinsAuthorization;
import com.cynovia.mgcommon.webservice.HttpBodyContentType;
import com.cynovia.mgcommon.webservice.HttpMethod;

import server.ServerConfig;

@BodyContentType(HttpBodyContentType.X_WWW_FORM_URLENCODED)
@Method(HttpMethod.POST)
public class RobbinsRefreshTokenWebService extends RobbinsAuthWebService<RobbinsAuthorization, RobbinsAuthorization> {

    /**
     * Builds the form body for the refresh_token grant; values are URL encoded as UTF-8 before being
     * concatenated.
     */
    @Override
    public String body(RobbinsAuthorization robbinsAuthorization) {

        String body = "client_id=" + formEncode(robbinsAuthorization.getClientId());
        body += "&refresh_token=" + formEncode(robbinsAuthorization.getRefreshToken());
        // The grant type is a fixed literal and is not encoded, but the values around it are, so a
        // secret of "a b&c" goes out as "a+b%26c".
        body += "&grant_type=refresh_token";
        body += "&client_secret=" + formEncode(robbinsAuthorization.getClientSecret());
        return body;

    }

    @Override
    public String url(RobbinsAuthorization robbinsAuthorization) {
        // The authorization argument is ignored here; the URL is always the configured base URL
        // with "/token" appended.
        return ServerConfig.getCloudMinderBaseUrl() + "/token";
    }

}
