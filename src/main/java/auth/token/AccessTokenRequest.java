/*
 * Builds the POST request that asks for an access token. The server base URL from the superclass
 * gets the token endpoint added to it, and the request carries no body. The client id, client
 * secret and grant type all travel as headers. The id and secret pair is picked from the
 * environment group held globally when the headers are built.
 */
package auth.token;

import com.telnono.motoristphoenix.service.frnv2.token.FrnV2TokenParam;
import com.cynovia.common.Environment;
import com.cynovia.mgcommon.webservice.HttpMethod;

import java.util.HashMap;
import java.util.Map;

import app.web.FrnV2RequestBase;

import app.annotations.Method;

import config.EnvironmentHolder;

/**
 * The annotation sets the HTTP verb. Unlike RefreshTokenRequest, this class does not override
 * dataType, so it uses whatever the base class returns.
 */
@Method(HttpMethod.POST)
public final class AccessTokenRequest extends FrnV2RequestBase<FrnV2TokenParam> {

    /**
     * Returns a new mutable map on each call. The parameter is not read, so every token request
     * carries the same headers for a given environment.
     */
    @Override public final Map<String, String> headers(FrnV2TokenParam frnV2TokenParam) {
        HashMap<String,String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        // The id and the secret are chosen by the same check. Only the PROD group gets the first
        // pair; every other group, such as a test or staging group, gets the second pair, so the
        // two values always come from the same side.
        headers.put("client_id", EnvironmentHolder.environment.getGroup() == Environment.EnvironmentGroup.PROD ? "PROD_CLIENT_ID_PLACEHOLDER" : "TEST_CLIENT_ID_PLACEHOLDER");
        headers.put("client_secret", EnvironmentHolder.environment.getGroup() == Environment.EnvironmentGroup.PROD ? "PROD_CLIENT_SECRET_PLACEHOLDER" : "TEST_CLIENT_SECRET_PLACEHOLDER");
        headers.put("grant_type", "access_token");
        return headers;
    }

    /**
     * Adds "accesstoken" with no separator, so super.url must return a base that ends where that
     * segment can follow directly.
     */
    @Override public final String url(FrnV2TokenParam frnV2TokenParam) {
        return super.url(frnV2TokenParam).concat("accesstoken");
    }

    /**
     * The body is always empty; every value the endpoint needs is sent in the headers.
     */
    @Override public final String body(FrnV2TokenParam frnV2TokenParam) {
        return "";
    }

}
