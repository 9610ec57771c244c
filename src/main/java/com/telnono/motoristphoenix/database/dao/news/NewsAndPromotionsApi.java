/*
 * Retrofit endpoint that fetches a list of news items by GET from a full URL supplied on each
 * call.
 */
package com.telnono.motoristphoenix.database.dao.news;

import com.telnono.motoristphoenix.model.news.MotoristNews;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface NewsAndPromotionsApi
{
    @GET
    Call<List<MotoristNews>> getNewsAndPromotions(@Url String url);
}
