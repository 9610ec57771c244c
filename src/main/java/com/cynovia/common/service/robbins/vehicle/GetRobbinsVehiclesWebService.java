/*
 * Builds the GET request for a user's vehicles against the base URL plus Vehicles. It adds OData
 * query options to the parent's parameters, and adds reminder flags and the token to the parent's
 * headers.
 */
package com.cynovia.common.service.robbins.vehicle;

import com.cynovia.common.service.robbins.RobbinsWebServiceV3;
import com.cynovia.common.service.robbins.param.RobbinsBaseAuthorizationParam;
import com.cynovia.common.service.robbins.wrapper.RobbinsVehiclesWrapper;
import com.cynovia.mgcommon.webservice.HttpMethod;

import java.util.Map;

import app.annotations.ServiceFlag;
import app.annotations.Method;

/**
 * Retrieve a list of a user's vehicles.
 */
@ServiceFlag
@Method(HttpMethod.GET)
public class GetRobbinsVehiclesWebService extends RobbinsWebServiceV3<RobbinsBaseAuthorizationParam, RobbinsVehiclesWrapper> {

    @Override
    public Map<String, String> params(RobbinsBaseAuthorizationParam params) {
        Map<String, String> urlParams = super.params(params);
        // $expand asks for each vehicle's Reminders inline, and $filter keeps only vehicles whose
        // Deleted field is false, using OData query syntax.
        urlParams.put("$expand", "Reminders");
        urlParams.put("$filter", "Deleted eq false");
        return urlParams;
    }

    @Override
    public Map<String, String> headers(RobbinsBaseAuthorizationParam params) {
        Map<String, String> headers = super.headers(params);
        headers.put("Authorization", params.getAuthorization());
        // Both reminder switches are sent as the literal text true on every call.
        headers.put("IncludeActiveReminders", "true");
        headers.put("IncludeLiveReminders", "true");
        return headers;
    }

    @Override
    public String url(RobbinsBaseAuthorizationParam params) {
        StringBuilder builder = new StringBuilder();
        builder.append(super.url(params));
        builder.append("Vehicles");
        return builder.toString();
    }
}
