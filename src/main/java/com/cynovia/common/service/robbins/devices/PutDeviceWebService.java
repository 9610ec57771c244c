/*
 * Updates a device with a JSON PUT to the devices URL. The body is the serialized PutDeviceParam,
 * and the anonymous user id travels separately as a header.
 */
package com.cynovia.common.service.robbins.devices;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.cynovia.common.model.robbins.RobbinsDevice;
import com.cynovia.mgcommon.webservice.HttpBodyContentType;
import com.cynovia.mgcommon.webservice.HttpMethod;

import java.util.Map;

import app.annotations.BodyContentType;
import app.annotations.Method;

import app.json.GsonProvider;

@BodyContentType(HttpBodyContentType.APPLICATION_JSON)
@Method(HttpMethod.PUT)
@Instrumented
public class PutDeviceWebService extends RobbinsDevicesWebService<PutDeviceParam, RobbinsDevice> {

    public PutDeviceWebService() {
        super();
    }

    @Override
    public Map<String, String> headers(PutDeviceParam params) {
        Map<String, String> headers = super.headers(params);
        // The value is read from the transient field that Gson skips, so the body never contains
        // it; params must be non-null.
        headers.put("GeneralUserId", params.getAnonUserId());
        return headers;
    }

    @Override
    public String body(PutDeviceParam data) {

        Gson gson = GsonProvider.getGson();
        // Serialized with the shared Gson from GsonProvider, going through GsonInstrumentation
        // whenever that Gson is non-null.
        String requestBody = !(gson instanceof Gson) ? gson.toJson(data) : GsonInstrumentation.toJson(gson, data);
        return requestBody;

    }

}
