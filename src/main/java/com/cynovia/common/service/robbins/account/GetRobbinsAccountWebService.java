/*
 * Builds a GET request for the Robbins account of an anonymous user. It takes the shared V3
 * headers and URL from the base class, adds the caller's authorization and general user id as
 * headers, and appends an Accounts path segment.
 */
package com.cynovia.common.service.robbins.account;

import com.cynovia.common.model.robbins.RobbinsAccount;
import com.cynovia.common.service.robbins.RobbinsWebServiceV3;
import com.cynovia.common.service.robbins.param.RobbinsAnonUserAuthParam;
import com.cynovia.mgcommon.webservice.HttpMethod;

import java.util.Map;

import urls.UrlBuilder;

import app.annotations.Method;

@Method(HttpMethod.GET)
public class GetRobbinsAccountWebService extends RobbinsWebServiceV3<RobbinsAnonUserAuthParam, RobbinsAccount>
{
    @Override
    public Map<String, String> headers(RobbinsAnonUserAuthParam param)
    {
        // The param must be non-null here; both values overwrite any same-named header the base
        // map already holds.
        Map<String, String> headers = super.headers(param);
        headers.put("Authorization", param.getAuthorization());
        headers.put("GeneralUserId", param.getAnonymousUserId());

        return headers;
    }

    @Override
    public String url(RobbinsAnonUserAuthParam param)
    {
        return UrlBuilder.appendPath(new StringBuilder(), super.url(param), "Accounts");
    }
}
