/*
 * Fetches devices with a GET to the devices URL, identifying the device through a DeviceId header
 * taken from GetDevicesParam.
 */
package com.cynovia.common.service.robbins.devices;

import com.cynovia.common.model.robbins.RobbinsDevice;
import com.cynovia.mgcommon.webservice.HttpMethod;

import java.util.Map;

import app.annotations.Method;

@Method(HttpMethod.GET)
public class GetDevicesWebService extends RobbinsDevicesWebService<GetDevicesParam, RobbinsDevice> {

    public GetDevicesWebService() {
        super();
    }

    @Override
    public Map<String, String> headers(GetDevicesParam params) {
        Map<String, String> headers = super.headers(params);
        // This line dereferences params, so the param must be non-null or a NullPointerException
        // is thrown.
        headers.put("DeviceId", params.getId());
        return headers;
    }

}
