/*
 * Fetches stations with a GET to Locations plus a guid suffix and parses the reply into
 * RobbinsStationWrapper.
 */
package com.cynovia.common.service.robbins.stations;

import com.cynovia.common.service.robbins.RobbinsGuidBaseParam;
import com.cynovia.mgcommon.webservice.HttpMethod;

import app.annotations.Method;

@Method(HttpMethod.GET)
public class GetStationsWebService extends RobbinsStationsWebService<RobbinsGuidBaseParam, RobbinsStationWrapper> {

    @Override
    public String url(RobbinsGuidBaseParam params) {
        return super.url(params) + getGuidIfNeeded((params != null) ? params.getGuid() : null);
    }
}
