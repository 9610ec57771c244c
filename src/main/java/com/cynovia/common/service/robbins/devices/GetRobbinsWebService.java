/*
 * Fetches an anonymous user record with a GET and asks the service to expand its related
 * collections in the same response. It reuses GetDevicesParam, whose id becomes the URL suffix
 * rather than a header.
 */
package com.cynovia.common.service.robbins.devices;

import com.cynovia.common.model.robbins.RobbinsAnonymousUser;
import com.cynovia.common.service.robbins.RobbinsWebServiceV3;
import com.cynovia.common.service.robbins.anonymoususer.RobbinsAnonymousUserWebService;
import com.cynovia.mgcommon.webservice.HttpMethod;

import java.util.Map;

import app.annotations.Method;

@Method(HttpMethod.GET)
public class GetRobbinsWebService extends RobbinsAnonymousUserWebService<GetDevicesParam, RobbinsAnonymousUser> {

    @Override
    public Map<String, String> params(GetDevicesParam params) {
        Map<String, String> queryParams = super.params(params);
        // The $expand value lists five related collections, separated by commas with no spaces,
        // and each one added to this string is expanded as well.
        queryParams.put("$expand", "Devices,UserApplications,UserMotoristTypes,TermsAndConditionsV2,Locations");
        return queryParams;
    }

    @Override
    public String url(GetDevicesParam params) {
        return super.url(params) + RobbinsWebServiceV3.getGuidIfNeeded((params != null) ? params.getId() : null);
    }

}
