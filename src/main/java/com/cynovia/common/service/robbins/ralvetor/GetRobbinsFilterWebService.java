/*
 * Sends the user's location filter settings (fuel type, amenities, type) as a PUT with a JSON body
 * to the LocationFilterSetting endpoint. It adds user, market and app-version headers to the base
 * headers. The anonymous user id is used in both the headers and the URL.
 */
package com.cynovia.common.service.robbins.ralvetor;

import com.cynovia.common.service.robbins.RobbinsWebServiceV3;
import com.cynovia.mgcommon.webservice.HttpMethod;

import java.util.Map;

import config.AppConfig;

import app.annotations.Method;

import app.json.GsonProvider;

@Method(HttpMethod.PUT)
public class GetRobbinsFilterWebService extends RobbinsWebServiceV3<RobbinsFiltersParam, Void> {

    @Override
    public String body(RobbinsFiltersParam params) {
        GsonProvider.getGson().toJson(params);
        // Gson skips the transient anonUserId field, so the user id is not in the body; it travels
        // in the GeneralUserId header instead.
        return GsonProvider.getGson().toJson(params);
    }


    /**
     * @return Http headers
     */
    @Override
    public Map<String, String> headers(RobbinsFiltersParam params) {
        Map<String, String> headers = super.headers(params);
        headers.put("GeneralUserId", params.getAnonUserId());
        headers.put("Market", AppConfig.currentMarket.getIsoCode());
        headers.put("RobbinsApplicationVersion", "1.0.0");
        return headers;
    }

    @Override
    public String url(RobbinsFiltersParam params) {
        // The anonymous user id goes through getGuidIfNeeded, and the result is appended after the
        // LocationFilterSetting segment.
        return super.url(params) + "LocationFilterSetting" + getGuidIfNeeded(params.getAnonUserId());
    }
}
