/*
 * PUT request that activates a loyalty promotion, taking a LoyaltyAcceptPromoParam as its untyped
 * request. url builds the path from the promo code and offer id. body fills in the targeting
 * channel and the market's country code, then serializes the param to JSON. headers adds a JSON
 * content type to the default Android headers.
 */
package com.telnono.motoristphoenix.service.loyalty.acceptpromo;

import app.annotations.Method;
import config.AppConfig;
import app.json.GsonProvider;
import app.offers.OffersRequest;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.cynovia.mgcommon.webservice.HttpMethod;

import java.util.Map;

@Method(HttpMethod.PUT)
@Instrumented
public final class LoyaltyAcceptPromoWebService extends OffersRequest<Object, Object>
{
    @Override
    public final String body(Object request)
    {
        // Any other request type makes this cast throw ClassCastException; the setters below
        // change the caller's param object on every body call.
        final LoyaltyAcceptPromoParam param = (LoyaltyAcceptPromoParam) request;
        param.setDigitalTargetingChannel();
        param.setCountryCode(AppConfig.currentMarket.getCountryCode());

        Gson gson = GsonProvider.getGson();
        // Gson skips transient fields by default, so offerId and promoCode travel only in the URL,
        // not in the JSON.
        return gson instanceof Gson ? GsonInstrumentation.toJson(gson, param) : gson.toJson(param);
    }

    @Override
    public final Map headers(Object request)
    {
        final LoyaltyAcceptPromoParam param = (LoyaltyAcceptPromoParam) request;
        Map<String, String> headers = getDefaultAndroidHeaders();
        headers.put("Content-Type", "application/json");
        return headers;
    }

    @Override
    public final String url(Object request)
    {
        final LoyaltyAcceptPromoParam param = (LoyaltyAcceptPromoParam) request;
        String promoCode = param.getPromoCode();
        String offerId = param.getOfferId();
        // With promo code P1 and offer id 42, activated/P1/42 is appended to the base URL; no
        // slash is added before activated, and a null value appends the text null.
        StringBuilder sb = new StringBuilder(super.url(param));
        sb.append("activated/");
        sb.append(promoCode);
        sb.append("/");
        sb.append(offerId);
        return sb.toString();
    }
}
