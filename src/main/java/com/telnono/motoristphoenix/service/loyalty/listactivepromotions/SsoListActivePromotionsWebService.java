/*
 * Handler for a POST to the SSO backend's "/api/oms/offers" endpoint. The caller passes a Param:
 * body turns it into JSON, and headers adds a Basic Authorization header taken from it. The
 * generic types declare PromotionWrapper as the success type and SsoErrorWrapper as the error
 * type.
 */
package com.telnono.motoristphoenix.service.loyalty.listactivepromotions;

import com.google.gson.annotations.SerializedName;

import app.annotations.Method;
import app.json.GsonProvider;
import app.sso.SsoConfig;

import com.google.gson.Gson;
import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.service.sso.SsoErrorWrapper;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.cynovia.mgcommon.webservice.HttpMethod;
import com.cynovia.mgcommon.webservice.ResponseHandler;

import java.util.Map;

import config.AppConfig;

@Method(HttpMethod.POST)
@Instrumented
public final class SsoListActivePromotionsWebService extends ResponseHandler<Object, PromotionWrapper, SsoErrorWrapper> {

    public static class Param {
        @SerializedName("uuid")
        private String uuid;
        @SerializedName("cardId")
        private String cardId;
        @SerializedName("market")
        private String market;
        @SerializedName("os")
        private String os;
        @SerializedName("appVersion")
        private String appVersion;

        /**
         * Transient keeps the credential out of the JSON body, so it reaches the request only
         * through headers.
         */
        private transient String authorization;

        /**
         * Reads the card id from the current SSO account and the market from the app config at
         * construction. An account with loyalty data must therefore be loaded first, or the
         * chained calls fail.
         */
        public Param(String uuid, String authorization) {
            this.uuid = uuid;
            cardId = SsoBusiness.getInstance().getAccount().getLoyalty().getCardId();
            market = AppConfig.currentMarket.getIsoCode();
            os = "android";
            appVersion = "7.1.2";
            this.authorization = authorization;
        }

        static String getAuthorization(Param param) {
            return param.authorization;
        }
    }

    @Override
    public final String body(Object params) {
        // params must be a Param; any other type throws ClassCastException.
        Param param = (Param) params;
        Gson gson = GsonProvider.getGson();
        return !(gson instanceof Gson) ? gson.toJson(param) : GsonInstrumentation.toJson(gson, param);
    }

    @Override
    public final Map headers(Object params) {
        Param param = (Param) params;
        Map<String, String> headers = super.headers(param);
        // The stored value follows "Basic " unchanged, so the caller must supply the already
        // encoded credential.
        headers.put("Authorization", "Basic " + Param.getAuthorization(param));
        return headers;
    }

    @Override
    public final String url(Object params) {
        SsoBusiness.getInstance();
        // The URL ignores params and depends only on the configured backend base.
        return SsoConfig.getInstance().getBackendUrl() + "/api/oms/offers";
    }
}
