/*
 * Declares the Retrofit calls for station, fuel, geocoding, place autocomplete and distance matrix
 * lookups. Each call is a GET whose full address comes from the @Url argument, which overrides any
 * Retrofit base URL, and the query map is appended as query parameters. Each returns an unexecuted
 * Call whose body is converted into one of the wrapper types of this package.
 */
package com.telnono.motoristphoenix.service.ralvetor;

import com.telnono.motoristphoenix.service.ralvetor.closeststation.StationWrapper;
import com.telnono.motoristphoenix.service.ralvetor.closeststation.StationsWrapper;
import com.telnono.motoristphoenix.service.ralvetor.fuel.FuelWrapper;
import com.telnono.motoristphoenix.service.ralvetor.google.autocomplete.PredictionWrapper;
import com.telnono.motoristphoenix.service.ralvetor.google.geocode.ResultWrapper;
import com.telnono.motoristphoenix.service.ralvetor.matrix.DistanceMatrixWrapper;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface RalveTorApi {

    @GET
    Call<StationWrapper> getClosestStation(@Url String url, @QueryMap Map<String, String> parameters);

    @GET
    Call<FuelWrapper> getPrileZa(@Url String url, @QueryMap Map<String, String> parameters);

    /**
     * getShops and getStationsAroundLocation both return StationsWrapper, so only the URL and
     * parameters passed in tell them apart.
     */
    @GET
    Call<StationsWrapper> getShops(@Url String url, @QueryMap Map<String, String> parameters);

    @GET
    Call<StationsWrapper> getStationsAroundLocation(@Url String url, @QueryMap Map<String, String> parameters);

    @GET
    Call<ResultWrapper> getGeoLocationPlace(@Url String url, @QueryMap Map<String, String> parameters);

    @GET
    Call<PredictionWrapper> getPredictionForSearch(@Url String url, @QueryMap Map<String, String> parameters);

    @GET
    Call<DistanceMatrixWrapper> getDistanceMatrix(@Url String url, @QueryMap Map<String, String> parameters);

}
