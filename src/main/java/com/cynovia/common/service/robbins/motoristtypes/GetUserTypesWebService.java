/*
 * Issues a GET to the UserMotoristTypes URL followed by whatever getGuidIfNeeded returns for the
 * param's guid. The reply is parsed as a UserTypeWrapper.
 */
package com.cynovia.common.service.robbins.motoristtypes;

import app.annotations.Method;
import com.cynovia.common.service.robbins.RobbinsGuidBaseParam;
import com.cynovia.mgcommon.webservice.HttpMethod;

@Method(HttpMethod.GET)
public class GetUserTypesWebService extends RobbinsMotoristTypesWebService<RobbinsGuidBaseParam, UserTypeWrapper> {

    @Override
    public String url(RobbinsGuidBaseParam serviceParam) {
        // A null serviceParam still reaches super.url, and getGuidIfNeeded then gets null.
        String sourceUrl = super.url(serviceParam);
        StringBuilder urlBuilder = new StringBuilder().append(sourceUrl);

        //append the guid
        urlBuilder.append(getGuidIfNeeded(serviceParam != null ? serviceParam.getGuid() : null));


        return urlBuilder.toString();
    }
}
