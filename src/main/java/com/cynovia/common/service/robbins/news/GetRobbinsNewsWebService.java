/*
 * Builds a POST request that sends a RobbinsNewsParam as JSON to the UserPromotions endpoint under
 * the base URL from RobbinsWebServiceV3, adding the anonymous user id and a fixed application
 * version to the headers the parent supplies.
 */
package com.cynovia.common.service.robbins.news;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.cynovia.common.service.robbins.RobbinsWebServiceV3;
import com.cynovia.mgcommon.webservice.HttpMethod;

import java.util.Map;

import urls.UrlBuilder;

import app.annotations.Method;

import app.json.GsonProvider;

@Method (HttpMethod.POST)
@Instrumented
public class GetRobbinsNewsWebService extends RobbinsWebServiceV3<RobbinsNewsParam, Void> {
    @Override
    public String body(RobbinsNewsParam args) {
        Gson gson = GsonProvider.getGson();
        if (!(gson instanceof Gson)) {
            gson.toJson(args);
        } else {
            GsonInstrumentation.toJson(gson, args);
        }
        // The returned body comes from this second toJson call. For a non-null Gson, instanceof is
        // true, so GsonInstrumentation does the serialization.
        Gson bodyGson = GsonProvider.getGson();
        return !(bodyGson instanceof Gson) ? bodyGson.toJson(args) : GsonInstrumentation.toJson(bodyGson, args);
    }

    @Override
    public Map<String, String> headers(RobbinsNewsParam args) {
        // Adds to the map returned by the parent rather than to a new one, so the inherited
        // headers are kept.
        final Map<String, String> headers = super.headers(args);
        headers.put("GeneralUserId", args.getAnonUserId());
        headers.put("RobbinsApplicationVersion", "1.0.0");
        return headers;
    }

    @Override
    public String url(RobbinsNewsParam args) {
        return UrlBuilder.build(new StringBuilder(), super.url(args), "UserPromotions");
    }
}
