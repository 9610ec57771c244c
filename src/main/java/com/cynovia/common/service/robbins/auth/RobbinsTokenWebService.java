/*
 * Exchanges an authorization code for tokens with a form-encoded POST to the same token endpoint
 * as the refresh grant. It sends the client id, the code, a fixed redirect URI and the client
 * secret.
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
public class RobbinsTokenWebService extends RobbinsAuthWebService<RobbinsAuthorization, RobbinsAuthorization> {

    /**
     * Builds the form body for the authorization_code grant; variable values are URL encoded.
     */
    @Override
    public String body(RobbinsAuthorization robbinsAuthorization) {

        String body = "client_id=" + formEncode(robbinsAuthorization.getClientId());
        // Only the values read from the authorization object go through formEncode, so a code
        // containing "&" or "=" cannot split the form fields.
        body += "&code=" + formEncode(robbinsAuthorization.getAuthorizationCode());
        body += "&grant_type=authorization_code";
        // The redirect URI is a fixed literal and is sent exactly as written, without passing
        // through formEncode.
        body += "&redirect_uri=http-com-example-oauthpoc://callback";
        body += "&client_secret=" + formEncode(robbinsAuthorization.getClientSecret());
        return body;

    }

    @Override
    public String url(RobbinsAuthorization robbinsAuthorization) {
        return ServerConfig.getCloudMinderBaseUrl() + "/token";
    }

}
