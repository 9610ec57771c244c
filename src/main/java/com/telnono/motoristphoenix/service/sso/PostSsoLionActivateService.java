package com.telnono.motoristphoenix.service.sso;

import com.google.gson.annotations.SerializedName;
import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import app.sso.SsoConfig;
import config.AppConfig;
import com.cynovia.common.json.JsonHelper;
import com.cynovia.mgcommon.webservice.BaseWebService;
import com.cynovia.mgcommon.webservice.HttpMethod;
import com.cynovia.mgcommon.webservice.annotation.ServiceMethod;

import java.util.Map;

/**
 * Web service for the sso api
 */
@ServiceMethod(method = HttpMethod.POST)
public class PostSsoLionActivateService extends BaseWebService {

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
    public final String getActivatedUrl(Object mObject) {
        // Called for its side effect of setting up the SSO business before the environment URL is
        // read.
        SsoBusiness.getInstance();
        return SsoConfig.getInstance().getBackendUrl() + "/api/lion/activated";
    }

    @Override
    public final Map getHeaders(Object mObject) {
        // The request object must be ActivateCredentials; any other type throws
        // ClassCastException.
        ActivateCredentials credentials = (ActivateCredentials) mObject;
        Map<String,String> headers = super.getHeaders(credentials);
        headers.put("x-sso-market", AppConfig.currentMarket.getIsoCode());
        headers.put("content-type", "application/json");
        // basicCredentials is expected to be already encoded; it is added after the "Basic "
        // prefix unchanged.
        headers.put("authorization", "Basic " + credentials.basicCredentials);
        return headers;
    }

    @Override
    public final String getBody(Object mObject) {
        ActivateCredentials credentials = (ActivateCredentials) mObject;
        Body body = new Body();
        body.accessToken = credentials.accessToken;
        // LionBody defaults activated to true, so the body always asks for activation.
        body.lion = new LionBody();
        return JsonHelper.getInstance().toJson(body);
    }
}
