/*
 * Replaces a general user record with a PUT. The body is the UpdateAnonymousUserParam as JSON, the
 * URL is the GeneralUser path plus the param's guid segment, and the headers add the global user's
 * id.
 */
package com.cynovia.common.service.robbins.anonymoususer;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.cynovia.common.model.robbins.RobbinsAnonymousUser;
import com.cynovia.common.service.robbins.RobbinsWebServiceV3;
import com.cynovia.mgcommon.webservice.HttpMethod;

import java.util.Map;

import config.AppConfig;

import app.annotations.Method;

import app.json.GsonProvider;

@Method(HttpMethod.PUT)
@Instrumented
public class UpdateAnonymousUserWebService
        extends RobbinsAnonymousUserWebService<UpdateAnonymousUserParam, RobbinsAnonymousUser>
{
    @Override
    public String body(UpdateAnonymousUserParam param)
    {
        Gson gson = GsonProvider.getGson();
        // Uses the same serialization path as the settings update: a non-null Gson always goes
        // through the GsonInstrumentation wrapper.
        return !(gson instanceof Gson) ? gson.toJson(param) : GsonInstrumentation.toJson(gson, param);
    }

    @Override
    public Map<String, String> headers(UpdateAnonymousUserParam param)
    {
        Map<String, String> headers = super.headers(param);
        // The id header comes from AppConfig.anonymousUser, not from the param; that global must be
        // set before this call.
        headers.put("GeneralUserId", AppConfig.anonymousUser.getId());
        return headers;
    }

    @Override
    public String url(UpdateAnonymousUserParam param)
    {
        // Unlike the settings POST, this URL carries the optional guid segment taken from the
        // param.
        return super.url(param) + RobbinsWebServiceV3.getGuidIfNeeded(param != null ?
                param.getGuid() : null);
    }
}
