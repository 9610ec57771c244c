/*
 * Station lookups against the RalveTor API. Each method creates its own request object, which
 * supplies the URL, headers and query params. That is passed to the shared NetworkApi to build a
 * RalveTorApi client, and the call is executed synchronously. Methods differ in what a missing
 * body or error status becomes: getClosestStation returns null for an empty body and also for a
 * 404. The list methods return an empty list when the body is missing. getDistanceMatrix returns
 * the body as is, and any other failure throws HttpException carrying the response.
 */
package app.nortaren;

import app.api.ApiProvider;
import app.ralvetor.distance.DistanceMatrixRequest;
import app.ralvetor.params.AroundLocationStationsRequest;
import app.ralvetor.params.ClosestStationsAroundLocationParam;
import app.ralvetor.params.ClosestStationsParam;
import app.ralvetor.params.ClosestStationsRequest;
import app.ralvetor.params.OfferStationsParam;
import app.ralvetor.params.OfferStationsRequest;
import retrofit2.HttpException;
import com.telnono.motoristphoenix.service.ralvetor.RalveTorApi;
import com.telnono.motoristphoenix.service.ralvetor.closeststation.StationWrapper;
import com.telnono.motoristphoenix.service.ralvetor.closeststation.StationsWrapper;
import com.telnono.motoristphoenix.service.ralvetor.matrix.DistanceMatrixParam;
import com.telnono.motoristphoenix.service.ralvetor.matrix.DistanceMatrixWrapper;
import com.cynovia.common.model.ralvetor.Station;
import com.cynovia.mgcommon.cleanframework.network.NetworkApi;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public final class RalveTorRepository {
    /**
     * A single NetworkApi is shared by all four methods. Each method passes its own request URL to
     * baseUrl before building the api.
     */
    private NetworkApi networkApi = new NetworkApi();

    /**
     * Searches for the closest station for a given location.
     *
     * @param params search parameters
     * @return the closest station, or null when none was returned
     */
    public final Station getClosestStation(final ClosestStationsParam params) throws IOException {
        // Only the getInstance call matters here, because its result is discarded, as in the other
        // methods.
        ApiProvider.getInstance().getClass();
        ClosestStationsRequest request = new ClosestStationsRequest();
        // The request URL is computed twice, for baseUrl and again as the call's URL argument.
        Response<StationWrapper> response = this.networkApi.baseUrl(request.url(params))
                .provideApi(request.headers(params), RalveTorApi.class)
                .getClosestStation(request.url(params), request.params(params))
                .execute();

        // For a non-2xx reply Retrofit keeps body() null and holds the content in errorBody. A 404
        // therefore always returns null rather than throwing, while other non-2xx codes such as
        // 500 throw.
        if (response.isSuccessful() || response.code() == HttpURLConnection.HTTP_NOT_FOUND) {
            final StationWrapper stationWrapper = response.body();
            return stationWrapper != null ? stationWrapper.getData() : null;
        } else {
            throw new HttpException(response);
        }
    }

    /**
     * Retrieves the distance matrix for the stations given by the parameter.
     *
     * @param param Parameter to use for building the url, headers and query parameters of the request.
     * @return the distance matrix returned by the service
     */
    public final DistanceMatrixWrapper getDistanceMatrix(final DistanceMatrixParam param) throws IOException {
        // Only the getInstance call matters here, because its result is discarded.
        ApiProvider.getInstance().getClass();
        DistanceMatrixRequest request = new DistanceMatrixRequest();
        Response<DistanceMatrixWrapper> response = this.networkApi.baseUrl(request.url(param))
                .provideApi(request.headers(param), RalveTorApi.class)
                .getDistanceMatrix(request.url(param), request.params(param))
                .execute();


        if (response.isSuccessful()) {
            // A 2xx reply with an empty body returns null here, unlike the list methods, which
            // return an empty list.
            return response.body();
        } else {
            throw new HttpException(response);
        }
    }

    /**
     * Searches for shops/featured stations for a given location.
     *
     * @param offerStationsParam search parameters
     * @return the featured stations, or an empty list when none were returned
     */
    public final List <Station> getShops(final OfferStationsParam offerStationsParam) throws IOException {
        // Only the getInstance call matters here, because its result is discarded.
        ApiProvider.getInstance().getClass();
        OfferStationsRequest request = new OfferStationsRequest();
        Response<StationsWrapper> response = this.networkApi.baseUrl(request.url(offerStationsParam))
                .provideApi(request.headers(offerStationsParam), RalveTorApi.class)
                .getShops(request.url(offerStationsParam), request.params(offerStationsParam))
                .execute();

        if (response.isSuccessful()) {
            final StationsWrapper stationsWrapper = response.body();
            // The empty list is the result only when the body is null. Otherwise it is replaced by
            // whatever getData returns.
            List<Station> stations = new ArrayList<>();
            if (stationsWrapper != null) {
                stations = stationsWrapper.getData();
            }
            return stations;
        } else {
            throw new HttpException(response);
        }
    }

    /**
     * Fetches stations around a location through AroundLocationStationsRequest, using the same
     * url, headers, params and execute sequence as the other methods.
     */
    public final List <Station> getStationsAroundLocation(ClosestStationsAroundLocationParam searchParam)
            throws IOException {
        // Only the getInstance call matters here, because its result is discarded.
        ApiProvider.getInstance().getClass();
        AroundLocationStationsRequest request = new AroundLocationStationsRequest();
        Response<StationsWrapper> response = this.networkApi.baseUrl(request.url(searchParam))
                .provideApi(request.headers(searchParam), RalveTorApi.class)
                .getStationsAroundLocation(request.url(searchParam), request.params(searchParam))
                .execute();

        if (response.isSuccessful()) {
            // Same empty-list default as getShops.
            List <Station> stations = new ArrayList<>();
            final StationsWrapper stationWrapper = response.body();
            if (stationWrapper != null) {
                stations = stationWrapper.getData();
            }
            return stations;
        } else {
            // Unlike getClosestStation, a 404 here is an error.
            throw new HttpException(response);
        }
    }
}
