/*
 * Updates a vehicle with a PUT to the base URL plus Vehicles, naming the target in a VehicleId
 * header instead of the path. The body is the vehicle's JSON with its reminder list set to null.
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

@Method(HttpMethod.PUT)
@Instrumented
public class PutRobbinsVehicleWebService extends RobbinsWebServiceV3<RobbinsVehicleAuthParam, RobbinsVehicle> {

    @Override
    public String body(RobbinsVehicleAuthParam params) {
        RobbinsVehicle vehicle;
        try {
            // When cloning succeeds, reminders are cleared on the clone. On
            // CloneNotSupportedException the params' own vehicle is used instead, so its reminder
            // list is set to null in place.
            vehicle = params.getVehicle().clone();
        } catch (CloneNotSupportedException e) {
            vehicle = params.getVehicle();
        }
        vehicle.setReminderList(null);
        return GsonProvider.getGson().toJson(vehicle);
    }

    @Override
    public Map<String, String> headers(RobbinsVehicleAuthParam params) {
        Map<String, String> headers = super.headers(params);
        headers.put("Authorization", params.getAuthorization());
        headers.put("VehicleId", params.getVehicle().getRobbinsId());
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
