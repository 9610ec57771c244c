/*
 * Retrofit interface for two GET calls to jssp endpoints, one updating and one checking a campaign
 * subscription, each taking all of its input as query parameters.
 */
package com.telnono.motoristphoenix.service.lion.adobe;

import com.telnono.motoristphoenix.model.loyalty.lion.adobe.AdobeCampaignResult;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface AdobeApi
{
    @GET("lionMarketingSub.jssp")
    Call<AdobeCampaignResult> updateAdobeCampaign(@QueryMap Map<String, String> query);

    @GET("lionMarketingSubValidation.jssp")
    Call<AdobeCampaignResult> getAdobeCampaign(@QueryMap Map<String, String> query);
}
