/*
 * Posts an anonymous user's settings as JSON to the GeneralUser/Settings URL, with the user id in
 * a GeneralUserId header.
 */
package com.cynovia.common.service.robbins.anonymoususer;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.cynovia.common.model.robbins.RobbinsAnonymousUserSettings;
import com.cynovia.mgcommon.webservice.HttpMethod;

import java.util.Map;

import urls.UrlBuilder;

import app.annotations.Method;

import app.json.GsonProvider;

@Method(HttpMethod.POST)
@Instrumented
public class UpdateAnonymousUserSettingsWebService
        extends RobbinsAnonymousUserWebService<RobbinsAnonymousUserSettings,
            RobbinsAnonymousUserSettings>
{
    @Override
    public String body(RobbinsAnonymousUserSettings param)
    {
        Gson gson = GsonProvider.getGson();
        // For any non-null Gson the instanceof test is true, so the New Relic GsonInstrumentation
        // branch runs; the plain toJson branch is reached only when getGson returns null.
        return !(gson instanceof Gson) ? gson.toJson(param) : GsonInstrumentation.toJson(gson, param);
    }

    @Override
    public Map<String, String> headers(RobbinsAnonymousUserSettings param)
    {
        Map<String, String> headers = super.headers(param);
        // The parent already sets RobbinsApplicationVersion; putting it again with the same value
        // changes nothing.
        headers.put("GeneralUserId", param.getAnonUserId());
        //noinspection SpellCheckingInspection
        headers.put("RobbinsApplicationVersion", "1.0.0");

        return headers;
    }

    @Override
    public String url(RobbinsAnonymousUserSettings param)
    {
        return UrlBuilder.appendPath(new StringBuilder(), super.url(param), "Settings");
    }
}
