package com.telnono.motoristphoenix.service.obvenex;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Service contracts to retrieve the shop offers v2.
 */
public interface ObveNexV2Api {

    /**
     * The full URL is passed on each call, so the API needs no base path for it.
     */
    @GET
    Call<CmsOfferMarketFunctionalityWrapper> getAllOffers(@Url String url, @QueryMap Map<String, String> options);

}
