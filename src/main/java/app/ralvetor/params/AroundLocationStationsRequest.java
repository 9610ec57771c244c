/*
 * Builds the query for a stations search around a point: the base request's default parameters are
 * extended with method aroundLocation, coordinates, radius, result count and optional type, fuel
 * and amenity filters, against the stations/ path.
 */
package app.ralvetor.params;

import app.ralvetor.filter.AmenityFilter;
import app.ralvetor.filter.FuelFilter;
import com.telnono.motoristphoenix.service.ralvetor.closeststation.StationsWrapper;
import stations.BaseStationRequest;
import urls.UrlBuilder;

import java.util.Map;

public final class AroundLocationStationsRequest extends BaseStationRequest<ClosestStationsAroundLocationParam, StationsWrapper> {

    @Override
    public String url(ClosestStationsAroundLocationParam param) {
        return UrlBuilder.join(new StringBuilder(), super.url(param), "stations/");
    }

    @Override
    public Map<String, String> params(ClosestStationsAroundLocationParam param) {
        Map<String, String> params = super.params(param);           //Default parameters
        params.put("m", "aroundLocation");
        params.put("lat", String.valueOf(param.getLat()));
        params.put("lon", String.valueOf(param.getLon()));
        // String.valueOf turns a null radius or limit into the text null, so both keys are always
        // sent.
        params.put("radius", String.valueOf(param.radius));
        params.put("n", String.valueOf(param.limit));

        if (param.type != null) {
            params.put("type", param.type);
        }

        // Fuel ids are joined with commas, e.g. ids 1 and 4 give 1,4; a null or empty list adds no
        // fuels key.
        StringBuilder builder = new StringBuilder();
        if (param.fuels != null) {
            for (FuelFilter item : param.fuels) {
                if (builder.length() > 0) {
                    builder.append(",");
                }
                builder.append(item.getId());
            }
            if (builder.length() > 0) {
                params.put("fuels", builder.toString());
            }
        }

        // Amenities follow the same rule and are sent as a comma-separated id list only when at
        // least one is present.
        StringBuilder builderAmenity = new StringBuilder();
        if (param.amenities != null) {
            for (AmenityFilter az : param.amenities) {
                if (builderAmenity.length() > 0) {
                    builderAmenity.append(",");
                }
                builderAmenity.append(az.getId());
            }
            if (builderAmenity.length() > 0) {
                params.put("amenities", builderAmenity.toString());
            }
        }
        return params;
    }
}
