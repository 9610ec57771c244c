/*
 * POSTs a missing-model report to the base URL plus MissingVehiclesLogs. The whole params object,
 * serialized by the shared Gson instance, is the body, and no response body is read (Void).
 */
package com.cynovia.common.service.robbins.vehicle;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.cynovia.common.service.robbins.RobbinsWebServiceV3;
import com.cynovia.common.service.robbins.param.RobbinsReportMissingModelParam;
import com.cynovia.mgcommon.webservice.HttpMethod;

import java.util.Map;

import app.annotations.Method;

import app.json.GsonProvider;

@Method(HttpMethod.POST)
@Instrumented
public class PostReportRobbinsMissingModelWebService extends RobbinsWebServiceV3<RobbinsReportMissingModelParam, Void> {

    @Override
    public String body(RobbinsReportMissingModelParam params) {
        return GsonProvider.getGson().toJson(params);
    }

    @Override
    public Map<String, String> headers(RobbinsReportMissingModelParam params) {
        // Unlike the vehicle services, no Authorization header is added, so the parent's headers
        // are returned unchanged.
        return super.headers(params);
    }

    @Override
    public String url(RobbinsReportMissingModelParam params) {
        StringBuilder builder = new StringBuilder();
        builder.append(super.url(params));
        builder.append("MissingVehiclesLogs");
        return builder.toString();
    }
}
