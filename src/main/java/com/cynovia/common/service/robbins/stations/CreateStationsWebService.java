/*
 * Creates a station by POSTing the serialized CreateStationsParams to the Locations endpoint. It
 * adds the anonymous user id as a header, and the response is parsed as a Station.
 */
package com.cynovia.common.service.robbins.stations;

import com.cynovia.common.model.ralvetor.Station;
import com.cynovia.mgcommon.webservice.HttpMethod;

import java.util.Map;

import app.annotations.Method;

import app.json.GsonProvider;

@Method(HttpMethod.POST)
public class CreateStationsWebService extends RobbinsStationsWebService<CreateStationsParams, Station> {

    /**
     * @param params Create station param
     * @return Gson of station param
     */
    @Override
    public String body(CreateStationsParams params) {
        return GsonProvider.getGson().toJson(params);
    }

    /**
     * @return Http headers
     */
    @Override
    public Map<String, String> headers(CreateStationsParams params) {
        Map<String, String> headers = super.headers(params);
        // Supplies the user id that the transient field keeps out of the JSON body.
        headers.put("GeneralUserId", params.getAnonymousUserId());
        return headers;
    }

    @Override
    public String url(CreateStationsParams params) {
        return super.url(params);
    }
}
