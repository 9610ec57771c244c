/*
 * Retrofit interface declaring the Lion loyalty HTTP calls: getting and refreshing credentials,
 * listing offers and transactions, reactivating or deactivating an offer, and loading partners
 * from a full URL. Each method returns a Retrofit Call that the caller must execute or enqueue.
 * Relative paths resolve against the base URL of the Retrofit instance that creates the proxy.
 */
package com.telnono.motoristphoenix.service.lion;

import com.telnono.motoristphoenix.model.loyalty.lion.LionOffers;
import com.telnono.motoristphoenix.model.loyalty.lion.LodCredentials;
import com.telnono.motoristphoenix.model.loyalty.lion.dto.LionTransactionsDto;
import com.telnono.motoristphoenix.service.lion.params.LodAuthenticationParam;
import com.telnono.motoristphoenix.service.lion.params.LodRefreshCredentialsParam;
import com.telnono.motoristphoenix.service.loyalty.partnerRewards.CmsPartnersMarketFunctionalityWrapper;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Interface to configure the REST based api subSystem for Lion loyalty.
 */
public interface LionApi
{
    @GET
    Call<CmsPartnersMarketFunctionalityWrapper> getPartners(@Url String url, @QueryMap Map<String, String> query);

    /**
     * Although the parameter is named header, Retrofit sends QueryMap entries as URL query
     * parameters, not HTTP headers.
     */
    @POST("auth/refreshCredentials")
    Call<LodCredentials> refreshLodCredentials(@QueryMap Map<String, String> header, @Body LodRefreshCredentialsParam body);

    @POST("auth/getCredentials")
    Call<LodCredentials> getLodCredentials(@QueryMap Map<String, String> header, @Body LodAuthenticationParam body);

    @GET("offers")
    Call<LionOffers> getOffers(@QueryMap Map<String, String> query);

    @GET("transactions")
    Call<LionTransactionsDto> getTransactions(@QueryMap Map<String, String> headers);

    /**
     * offerId is substituted into the path, e.g. 42 gives offers/42/actions/reactivate; the String
     * body goes through the configured converter.
     */
    @POST("offers/{offerId}/actions/reactivate")
    Call<Void> activateOfferById(@Path("offerId") Long offerId, @QueryMap Map<String, String> query, @Body String body);

    @POST("offers/{offerId}/actions/deactivate")
    Call<Void> deactivateOfferById(@Path("offerId") Long offerId, @QueryMap Map<String, String> query, @Body String body);

}
