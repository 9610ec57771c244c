/*
 * Fetches one general user record with a GET whose URL ends in the optional guid segment.
 */
package com.cynovia.common.service.robbins.anonymoususer;

import com.cynovia.common.model.robbins.RobbinsAnonymousUser;
import com.cynovia.common.service.robbins.RobbinsGuidBaseParam;
import com.cynovia.common.service.robbins.RobbinsWebServiceV3;
import com.cynovia.mgcommon.webservice.HttpMethod;

import java.util.Map;

import app.annotations.Method;

@Method(HttpMethod.GET)
public class GetAnonymousUserWebService
        extends RobbinsAnonymousUserWebService<RobbinsGuidBaseParam, RobbinsAnonymousUser>
{

    @Override
    public Map<String, String> params(RobbinsGuidBaseParam param)
    {
        // An OData query option asking the server to embed the related AnonymousUserSetting
        // entity, so the user and its setting come back in one response.
        Map<String, String> params = super.params(param);
        params.put("$expand", "AnonymousUserSetting");
        return params;
    }

    @Override
    public String url(RobbinsGuidBaseParam param)
    {
        return super.url(param)
                + RobbinsWebServiceV3.getGuidIfNeeded(param != null ? param.getGuid() :
                null);
    }
}
