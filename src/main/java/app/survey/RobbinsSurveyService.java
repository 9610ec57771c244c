/*
 * Sends a survey's answers as a POST by overriding three request parts of the base web service:
 * the body, the headers and the address. The whole parameter object is serialized as the JSON
 * body, and the anonymous user id travels in a header alongside those the base class supplies.
 */
package app.survey;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.cynovia.common.service.robbins.RobbinsWebServiceV3;
import com.cynovia.common.service.tellshell.RobbinsSurveyParam;
import com.cynovia.mgcommon.webservice.HttpMethod;

import java.util.Map;

import urls.UrlBuilder;

import app.annotations.Method;

import app.json.GsonProvider;

/**
 * Posts the answers of a feedback survey ("UserSurveys") for the anonymous user.
 */
@Method (HttpMethod.POST)
@Instrumented
public class RobbinsSurveyService extends RobbinsWebServiceV3<RobbinsSurveyParam, Void> {
    @Override
    public String body(RobbinsSurveyParam args) {
        Gson gson = GsonProvider.getGson();
        return !(gson instanceof Gson) ? gson.toJson(args) : GsonInstrumentation.toJson(gson, args);
    }

    @Override
    public Map<String, String> headers(RobbinsSurveyParam args) {
        // The extra headers go into the map the base class returns, so its own headers are sent as
        // well.
        final Map<String, String> headers = super.headers(args);
        headers.put("GeneralUserId", args.getAnonUserId());
        headers.put("RobbinsApplicationVersion", "1.0.0");
        return headers;
    }

    @Override
    public String url(RobbinsSurveyParam args) {
        // The survey endpoint is the base service address extended with "UserSurveys".
        return UrlBuilder.build(new StringBuilder(), super.url(args), "UserSurveys");
    }
}
