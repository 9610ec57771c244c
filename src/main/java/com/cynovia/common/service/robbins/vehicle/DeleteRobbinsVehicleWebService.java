/*
 * Sends a DELETE for one vehicle. The token goes in the Authorization header, and the URL is the
 * base plus Vehicles plus the vehicle's Robbins id passed through getGuidIfNeeded.
 */
package com.cynovia.common.service.robbins.vehicle;

import com.cynovia.common.service.robbins.RobbinsWebServiceV3;
import com.cynovia.common.service.robbins.param.RobbinsVehicleAuthParam;
import com.cynovia.mgcommon.webservice.HttpMethod;

import java.util.Map;

import app.annotations.Method;

@Method(HttpMethod.DELETE)
public class DeleteRobbinsVehicleWebService extends RobbinsWebServiceV3<RobbinsVehicleAuthParam, Void> {

    @Override
    public Map<String, String> headers(RobbinsVehicleAuthParam params) {
        Map<String, String> headers = super.headers(params);
        headers.put("Authorization", params.getAuthorization());
        return headers;
    }

    @Override
    public String url(RobbinsVehicleAuthParam params) {
        // Both params and its vehicle must be non-null, because the id is read without checks.
        return super.url(params) + "Vehicles" + RobbinsWebServiceV3.getGuidIfNeeded(params.getVehicle().getRobbinsId());
    }
}
