/*
 * Reads terms for a user. The selection values go out as headers, and the guid from the params, if
 * any, is appended to the terms URL.
 */
package com.cynovia.common.service.robbins.terms;

import com.cynovia.common.model.robbins.RobbinsFlag;
import com.cynovia.common.service.robbins.RobbinsWebServiceV3;
import com.cynovia.mgcommon.webservice.HttpMethod;

import java.util.Map;

import app.annotations.Method;

@Method(HttpMethod.GET)
public class GetTermsWebService extends RobbinsTermsWebService<GetTermsParams, RobbinsFlag> {

    @Override
    public Map<String, String> headers(GetTermsParams params) {
        Map<String, String> headers = super.headers(params);
        headers.put("Type", params.getType());
        headers.put("Market", params.getMarket());
        // String.valueOf turns a null version into the text "null" rather than a null header
        // value.
        headers.put("Version", String.valueOf(params.getVersion()));
        return headers;
    }

    @Override
    public String url(GetTermsParams params) {
        return new StringBuilder()
                .append(super.url(params))
                .append(RobbinsWebServiceV3.getGuidIfNeeded(params != null ? params.getGuid() : null))
                .toString();
    }
}
