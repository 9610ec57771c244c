/*
 * geocode builds a GeocodeRequest, points a NetworkApi at the request url, creates the RalveTorApi
 * with the request headers, and runs the place lookup with the same url and the request params.
 * execute() blocks the calling thread until the response arrives. A non-success status is thrown
 * as HttpException, and a missing or empty result list returns null. Otherwise the first result
 * becomes a GeoLocation.
 */
package stores;

import com.cynovia.common.model.ralvetor.geolocation.GeoLocation;
import com.cynovia.common.service.apigee.Fault;
import com.cynovia.mgcommon.cleanframework.network.NetworkApi;
import com.google.android.gms.maps.model.LatLng;
import com.telnono.motoristphoenix.service.ralvetor.RalveTorApi;
import com.telnono.motoristphoenix.service.ralvetor.google.geocode.Result;
import com.telnono.motoristphoenix.service.ralvetor.google.geocode.ResultWrapper;

import app.offers.ApiRequestBase;

import java.io.IOException;
import java.util.Map;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Looks up the position of an address typed in the station search, through the geocoding service.
 */
public final class PlacesStore {

    /**
     * One NetworkApi per store, reused by every geocode call made on it.
     */
    private NetworkApi networkApi = new NetworkApi();

    /**
     * Returns the first place found for the address, or null when none was found.
     */
    public GeoLocation geocode(String address) throws IOException {
        GeocodeRequest request = new GeocodeRequest();
        Response<ResultWrapper> response = this.networkApi.baseUrl(request.url(address))
                .provideApi(request.headers(address), RalveTorApi.class)
                .getGeoLocationPlace(request.url(address), request.params(address))
                .execute();
        // A failed HTTP call throws instead of returning null, so callers can tell a failed lookup
        // from an address that matched nothing.
        if (!response.isSuccessful()) {
            throw new HttpException(response);
        }
        ResultWrapper wrapper = response.body();
        if (wrapper == null || wrapper.getResults() == null || wrapper.getResults().isEmpty()) {
            return null;
        }
        // Only the first match is used. If it has no formatted address, the typed text is kept:
        // "Main St 1" stays as the name while the position comes from the result.
        Result result = wrapper.getResults().get(0);
        LatLng location = new LatLng(result.getGeometry().getLocation().getLat(), result.getGeometry().getLocation().getLng());
        return new GeoLocation(result.getFormattedAddress() != null ? result.getFormattedAddress() : address, location);
    }

    /**
     * The geocoding request: the address goes in the "address" parameter.
     */
    static final class GeocodeRequest extends ApiRequestBase<String, ResultWrapper, Fault> {

        @Override
        public Map<String, String> params(String address) {
            // The common parameters come from the base class. "address" is put into that map last,
            // so it replaces any base value under the same key.
            Map<String, String> params = super.params(address);
            params.put("address", address);
            return params;
        }

        @Override
        public String url(String address) {
            // The same string serves as both the base url and the call url in geocode.
            return super.url(address) + "ralvetor/places/geocode/";
        }
    }
}
