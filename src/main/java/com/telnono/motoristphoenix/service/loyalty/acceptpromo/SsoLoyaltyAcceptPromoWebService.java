/*
 * PUT request that activates an offer through the SSO backend. The caller builds a Param, whose
 * constructor reads the card id from the signed-in SSO account and the ISO code of the current
 * market. body serializes that Param, headers adds Basic authorization from its credentials, and
 * url points at the backend's offer activation path.
 */
package com.telnono.motoristphoenix.service.loyalty.acceptpromo;

import app.annotations.Method;
import config.AppConfig;
import app.json.GsonProvider;
import com.google.gson.annotations.SerializedName;
import app.sso.SsoConfig;

import com.google.gson.Gson;
import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.service.sso.SsoErrorWrapper;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.cynovia.mgcommon.webservice.HttpMethod;
import com.cynovia.mgcommon.webservice.ResponseHandler;

import java.util.Map;

@Method(HttpMethod.PUT)
@Instrumented
public final class SsoLoyaltyAcceptPromoWebService extends ResponseHandler<Object, Object, SsoErrorWrapper>
{
    @Override
    public final String body(Object request)
    {
        // Only a Param is accepted; any other request type throws ClassCastException.
        Param param = (Param) request;
        Gson gson = GsonProvider.getGson();
        return gson instanceof Gson ? GsonInstrumentation.toJson(gson, param) : gson.toJson(param);
    }

    @Override
    public final Map headers(Object request)
    {
        Param param = (Param) request;
        Map<String, String> headers = super.headers(param);
        // credentials is inserted unchanged after Basic, so it must already be the encoded value
        // the header expects.
        headers.put("Authorization", "Basic " + param.credentials);
        return headers;
    }

    @Override
    public final String url(Object request)
    {
        Param param = (Param) request;
        SsoBusiness.getInstance();
        // The path is fixed; only the backend host comes from SsoConfig.
        return SsoConfig.getInstance().getBackendUrl() + "/api/oms/offers/activate";
    }

    public static class Param
    {
        @SerializedName("offerId")
        private String offerId;

        @SerializedName("acceptDate")
        private String acceptDate;

        @SerializedName("cardId")
        private String cardId;

        @SerializedName("market")
        private String market;

        /**
         * transient keeps the credentials out of the JSON body, so they travel only in the
         * Authorization header.
         */
        private transient String credentials;

        public Param(String offerId, String acceptDate, String credentials)
        {
            this.offerId = offerId;
            this.acceptDate = acceptDate;
            // Construction needs a signed-in account with loyalty data: if getAccount or
            // getLoyalty returns null, the constructor throws NullPointerException.
            SsoBusiness ssoBusiness = SsoBusiness.getInstance();
            this.cardId = ssoBusiness.getAccount().getLoyalty().getCardId();
            this.market = AppConfig.currentMarket.getIsoCode();
            this.credentials = credentials;
        }
    }
}
