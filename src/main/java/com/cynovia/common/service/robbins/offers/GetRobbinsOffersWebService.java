/*
 * Builds a POST request that sends a RobbinsOffersParam as JSON to the Offers endpoint under the
 * parent's base URL. It adds the anonymous user id, the current market's ISO code and a fixed
 * application version to the headers the parent supplies.
 */
package com.cynovia.common.service.robbins.offers;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.cynovia.common.service.robbins.RobbinsWebServiceV3;
import com.cynovia.mgcommon.webservice.HttpMethod;

import java.util.Map;

import urls.UrlBuilder;

import config.AppConfig;

import app.annotations.Method;

import app.json.GsonProvider;

@Method (HttpMethod.POST)
@Instrumented
public class GetRobbinsOffersWebService extends RobbinsWebServiceV3<RobbinsOffersParam, Void> {
    @Override
    public String body(RobbinsOffersParam args) {
        Gson gson = GsonProvider.getGson();
        // instanceof is false only for a null Gson, so any non-null instance is serialized through
        // GsonInstrumentation.
        return !(gson instanceof Gson) ? gson.toJson(args) : GsonInstrumentation.toJson(gson, args);
    }

    @Override
    public Map<String, String> headers(RobbinsOffersParam args) {
        final Map<String, String> headers = super.headers(args);
        headers.put("GeneralUserId", args.getAnonUserId());
        // Read from the global AppConfig each time headers are built, so the header follows the
        // market that is current at request time.
        headers.put("Market", AppConfig.currentMarket.getIsoCode());
        headers.put("RobbinsApplicationVersion", "1.0.0");
        return headers;
    }

    @Override
    public String url(RobbinsOffersParam args) {
        return UrlBuilder.build(new StringBuilder(), super.url(args), "Offers");
    }
}
