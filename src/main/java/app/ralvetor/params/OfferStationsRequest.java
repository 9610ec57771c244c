/*
 * Builds an aroundLocation stations query for stations tied to an offer, on the stations/ path,
 * with coordinates, a fixed type and an optional radius and offer code.
 */
package app.ralvetor.params;

import com.telnono.motoristphoenix.service.ralvetor.closeststation.StationsWrapper;
import stations.BaseStationRequest;
import urls.UrlBuilder;

import java.util.Map;

public final class OfferStationsRequest extends BaseStationRequest<OfferStationsParam, StationsWrapper> {

    @Override
    public Map<String, String> params(OfferStationsParam param) {
        Map<String, String> params = super.params(param);
        params.put("m", "aroundLocation");
        params.put("lat", String.valueOf(param.getLat()));
        params.put("lon", String.valueOf(param.getLon()));
        // Type is always 0 here, unlike the caller-set type in the other station requests.
        params.put("type", "0");
        //Radius can be null so we put it only if it is given.
        if (param.getRadius() != null) {
            params.put("radius", String.valueOf(param.getRadius()));
        }
        // offer_code is left out when no code is given.
        if (param.getOfferCode() != null) {
            params.put("offer_code", param.getOfferCode());
        }
        return params;
    }

    @Override
    public String url(OfferStationsParam param) {
        return UrlBuilder.join(new StringBuilder(), super.url(param), "stations/");
    }
}
