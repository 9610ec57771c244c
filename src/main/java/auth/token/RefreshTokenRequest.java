/*
 * Builds the POST request that trades a refresh token for a new access token. It calls the same
 * "accesstoken" endpoint as AccessTokenRequest, but sends the refresh token and grant type
 * "refresh_token" as headers, sends no client credentials, and declares JSON as the data type.
 */
package auth.token;

import com.cynovia.mgcommon.webservice.HttpDataType;
import com.cynovia.mgcommon.webservice.HttpMethod;

import java.util.HashMap;
import java.util.Map;

import app.web.FrnV2RequestBase;

import app.annotations.Method;

@Method(HttpMethod.POST)
public final class RefreshTokenRequest extends FrnV2RequestBase<String> {

    /**
     * The request parameter is the raw refresh token string. It goes straight into a header, so a
     * null token becomes a null header value.
     */
    @Override public final Map<String, String> headers(String refreshToken) {
        HashMap<String,String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        headers.put("refresh_token", refreshToken);
        headers.put("grant_type", "refresh_token");
        return headers;
    }

    /**
     * Adds "accesstoken" with no separator, the same endpoint the access-token request uses.
     */
    @Override public final String url(String refreshToken) {
        return super.url(refreshToken).concat("accesstoken");
    }

    /**
     * The body is empty because the token and grant type travel as headers.
     */
    @Override public final String body(String refreshToken) {
        return "";
    }

    @Override public final HttpDataType dataType() {
        return HttpDataType.JSON;
    }

}
