/*
 * Builds the query for a closest-station lookup on the stations/ path, adding method closest,
 * coordinates, type, radius, route flag, unit system and an optional amenity filter to the base
 * parameters.
 */
package app.ralvetor.params;

import app.annotations.Priority;
import app.ralvetor.filter.AmenityFilter;
import com.telnono.motoristphoenix.service.ralvetor.closeststation.StationWrapper;
import config.AppConfig;
import obritix.RegionUtils;
import stations.BaseStationRequest;
import urls.UrlBuilder;

import java.util.List;
import java.util.Map;

@Priority(1000)
public final class ClosestStationsRequest extends BaseStationRequest<ClosestStationsParam, StationWrapper> {

    @Override
    public String url(ClosestStationsParam param) {
        return UrlBuilder.join(new StringBuilder(), super.url(param), "stations/");
    }

    @Override
    public Map<String, String> params(ClosestStationsParam param) {
        Map<String, String> params = super.params(param);
        params.put("m", "closest");
        params.put("lat", String.valueOf(param.getLat()));
        params.put("lon", String.valueOf(param.getLon()));
        // Type is put without a null check, unlike the optional type in the around-location
        // request.
        params.put("type", param.getType());
        params.put("radius", String.valueOf(param.radius));
        params.put("route", "1");
        // Imperial or metric follows RegionUtils for the current market's ISO code; when there is
        // no current market, null is passed to it.
        params.put("units", RegionUtils.usesImperialUnits(AppConfig.currentMarket != null ? AppConfig.currentMarket.getIsoCode() : null) ? "imperial" : "metric");

        StringBuilder builder = new StringBuilder();
        if (param.amenities != null) {
            for (AmenityFilter item : param.amenities) {
                if (builder.length() > 0) {
                    builder.append(",");
                }
                builder.append(item.getId());
            }
            // Added only when at least one amenity id was joined.
            if (builder.length() > 0) {
                params.put("amenities", builder.toString());
            }
        }

        return params;
    }
}
