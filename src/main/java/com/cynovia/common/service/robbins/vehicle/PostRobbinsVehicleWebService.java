/*
 * Creates a vehicle by POSTing the vehicle object alone, serialized by the shared Gson instance,
 * to the base URL plus Vehicles. The user's token goes in Authorization, and the response is read
 * as a RobbinsVehicle.
 */
package com.cynovia.common.service.robbins.vehicle;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.cynovia.common.model.robbins.RobbinsVehicle;
import com.cynovia.common.service.robbins.RobbinsWebServiceV3;
import com.cynovia.common.service.robbins.param.RobbinsVehicleAuthParam;
import com.cynovia.mgcommon.webservice.HttpMethod;

import java.util.Map;

import app.annotations.Method;

import app.json.GsonProvider;

@Method(HttpMethod.POST)
@Instrumented
public class PostRobbinsVehicleWebService extends RobbinsWebServiceV3<RobbinsVehicleAuthParam, RobbinsVehicle> {

    @Override
    public String body(RobbinsVehicleAuthParam params) {
        // Only the vehicle is serialized, not the params object, so the authorization value stays
        // out of the body.
        return GsonProvider.getGson().toJson(params.getVehicle());
    }

    @Override
    public Map<String, String> headers(RobbinsVehicleAuthParam params) {
        Map<String, String> headers = super.headers(params);
        headers.put("Authorization", params.getAuthorization());
        return headers;
    }

    @Override
    public String url(RobbinsVehicleAuthParam params) {
        StringBuilder builder = new StringBuilder();
        builder.append(super.url(params));
        builder.append("Vehicles");
        return builder.toString();
    }
}
