/*
 * Fetches the settings of an anonymous general user with a GET, sending the user id as a
 * GeneralUserId header on top of the shared anonymous-user headers.
 */
package com.cynovia.common.service.robbins.anonymoususer;

import com.cynovia.common.model.robbins.RobbinsAnonymousUserSettings;
import com.cynovia.common.service.robbins.RobbinsWebServiceV3;
import com.cynovia.mgcommon.webservice.HttpMethod;

import java.util.Map;

import app.annotations.Method;

@Method(HttpMethod.GET)
public class GetAnonymousUserSettingsWebService
        extends RobbinsAnonymousUserWebService<RobbinsAnonymousUserSettings,
            RobbinsAnonymousUserSettings>
{
    @Override
    public Map<String, String> headers(RobbinsAnonymousUserSettings param)
    {
        Map<String, String> headers = super.headers(param);
        headers.put("GeneralUserId", param.getAnonUserId());
        return headers;
    }

    @Override
    public String url(RobbinsAnonymousUserSettings param)
    {
        // Settings is concatenated onto the parent's GeneralUser URL rather than added with
        // appendPath; a null param passes null to getGuidIfNeeded.
        return super.url(param)
                + "Settings"
                + RobbinsWebServiceV3.getGuidIfNeeded(param != null ? param.getGuid() : null);
    }
}
