/*
 * Sends a POST to the SSO backend that sets the lion flag to activated for a user. The request
 * object must be an ActivateCredentials. headers builds a Basic authorization header from its
 * basicCredentials, plus the market and JSON content type. body wraps its accessToken together
 * with a LionBody whose activated field defaults to true. prepareRequest has nothing to do, since
 * both values travel in that object.
 */
package com.telnono.motoristphoenix.service.sso;

import com.google.gson.annotations.SerializedName;
import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import app.sso.SsoConfig;
import config.AppConfig;
import app.json.GsonProvider;
import com.cynovia.mgcommon.webservice.HttpMethod;
import app.annotations.Method;

import java.util.Map;

/**
 * Web service for the sso api
 */
@Method(HttpMethod.POST)
public class PostSsoLionActivateService extends SsoBaseService<Object, Void> {

    /**
     * The credentials to activate
     */
    public static class ActivateCredentials {

        /**
         * Basic auth credentials
         */
        public String basicCredentials;

        /**
         * The access token
         */
        public String accessToken;
    }

    /**
     * Lion body
     */
    public static class LionBody {

        /**
         * True if activated
         */
        @SerializedName("activated")
        public boolean activated = true;
    }

    /**
     * The request body
     */
    public static class Body {


        /**
         * The access token request
         */
        @SerializedName("accessToken")
        public String accessToken;

        /**
         * The lion body
         */
        @SerializedName("lion")
        LionBody lion;
    }

    @Override
    public final String url(Object mObject) {
        SsoBusiness.getInstance();
        // The URL is SsoConfig's backend base plus a fixed path; the argument is not used.
        return SsoConfig.getInstance().getBackendUrl() + "/api/lion/activated";
    }

    @Override
    public final Map headers(Object mObject) {
        // The cast throws ClassCastException if anything other than ActivateCredentials is passed.
        ActivateCredentials credentials = (ActivateCredentials) mObject;
        // Starts from the base service's headers; each put below replaces any entry with the same
        // key.
        Map<String,String> headers = super.headers(credentials);
        headers.put("x-sso-market", AppConfig.currentMarket.getIsoCode());
        headers.put("content-type", "application/json");
        headers.put("authorization", "Basic " + credentials.basicCredentials);
        return headers;
    }

    @Override
    public final String body(Object mObject) {
        ActivateCredentials credentials = (ActivateCredentials) mObject;
        Body body = new Body();
        body.accessToken = credentials.accessToken;
        // A new LionBody carries activated = true, so the JSON has the shape {"accessToken": ...,
        // "lion": {"activated": true}}.
        body.lion = new LionBody();
        return GsonProvider.toJson(body);
    }

    @Override
    public final void prepareRequest(Object mObject) {
        // Both credentials come with the request object; nothing to fill in beforehand.
    }
}
