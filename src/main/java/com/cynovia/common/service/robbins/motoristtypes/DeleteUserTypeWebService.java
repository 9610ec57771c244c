/*
 * Builds a DELETE on the UserMotoristTypes URL with the guid part appended. The ids travel in a
 * comma-joined "motoristTypeIds" header rather than in a body, and the response is read as
 * UserTypeWrapper.
 */
package com.cynovia.common.service.robbins.motoristtypes;

import app.annotations.Method;
import com.cynovia.mgcommon.webservice.HttpMethod;

import java.util.List;
import java.util.Map;

@Method(HttpMethod.DELETE)
public class DeleteUserTypeWebService extends RobbinsMotoristTypesWebService<DeleteUserTypeParams, UserTypeWrapper> {

    @Override
    public Map<String, String> headers(DeleteUserTypeParams robbinsParams) {
        Map<String, String> headers = super.headers(robbinsParams);

        List<Integer> values = robbinsParams.getUserTypes();

        StringBuilder stringBuilder = new StringBuilder();

        // A null list gives an empty header value. For [3, 7], the comma is added only before the
        // second entry, giving "3,7".
        if(values != null) {
            for(Object value : values) {
                if(stringBuilder.length() > 0) {
                    stringBuilder.append(",");
                }
                stringBuilder.append(value);
            }
        }

        headers.put("motoristTypeIds", stringBuilder.toString());

        return headers;
    }

    @Override
    public String url(DeleteUserTypeParams serviceParam) {
        // super.url already ends with the UserMotoristTypes segment. getGuidIfNeeded's result is
        // then appended directly, and it receives null when serviceParam is null.
        String sourceUrl = super.url(serviceParam);
        StringBuilder urlBuilder = new StringBuilder().append(sourceUrl);

        //append the guid
        urlBuilder.append(getGuidIfNeeded(serviceParam != null ? serviceParam.getGuid() : null));


        return urlBuilder.toString();
    }
}
