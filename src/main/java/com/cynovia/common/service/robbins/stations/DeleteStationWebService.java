/*
 * Deletes a station with a DELETE to the Locations endpoint plus a guid suffix. The station's id
 * and type travel as headers, and no body is sent.
 */
package com.cynovia.common.service.robbins.stations;

import com.cynovia.mgcommon.webservice.HttpMethod;

import java.util.Map;

import app.annotations.Method;

@Method(HttpMethod.DELETE)
public class DeleteStationWebService extends RobbinsStationsWebService<DeleteStationsParams, Void> {

    /**
     * @param params station id and station type
     * @return {locationid stationid,lctaionType}
     */
    @Override
    public Map<String, String> headers(DeleteStationsParams params) {
        Map<String, String> headers = super.headers(params);
        headers.put("LocationId", params.getStationId());
        headers.put("LocationType", params.getStationType());
        return headers;
    }

    @Override
    public String url(DeleteStationsParams params) {
        // A null params object is passed on as a null guid to getGuidIfNeeded rather than
        // dereferenced.
        return super.url(params) + getGuidIfNeeded((params != null) ? params.getGuid() : null);
    }
}
