/*
 * Creates a device by POSTing a CreateDeviceParam as JSON to the devices URL inherited from
 * RobbinsDevicesWebService, typed to return a RobbinsDevice.
 */
package com.cynovia.common.service.robbins.devices;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.cynovia.common.model.robbins.RobbinsDevice;
import com.cynovia.mgcommon.webservice.HttpMethod;

import app.annotations.Method;

import app.json.GsonProvider;

@Method(HttpMethod.POST)
@Instrumented
public class CreateDeviceWebService extends RobbinsDevicesWebService<CreateDeviceParam, RobbinsDevice> {

    public CreateDeviceWebService() {
        super();
    }

    @Override
    public String body(CreateDeviceParam data) {

        Gson gson = GsonProvider.getGson();
        // Any non-null Gson is an instance of Gson, so serialization goes through
        // GsonInstrumentation.toJson.
        String requestBody = !(gson instanceof Gson) ? gson.toJson(data) : GsonInstrumentation.toJson(gson, data);
        return requestBody;

    }

}
