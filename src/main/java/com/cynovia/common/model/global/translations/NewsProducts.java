/*
 * Gson fills these news and products strings from their JSON keys. title_news, title_products and
 * title_news_products are three separate keys, so the combined title is not built from the other
 * two.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public final class NewsProducts {

    @SerializedName("no_youtube_app")
    public String noYoutubeApp;

    @SerializedName("text_no_articles")
    public String textNoArticles;

    @SerializedName("text_no_connection_news")
    public String textNoConnectionNews;

    @SerializedName("title_news")
    public String titleNews;

    @SerializedName("title_news_products")
    public String titleNewsProducts;

    @SerializedName("title_no_articles")
    public String titleNoArticles;

    @SerializedName("title_products")
    public String titleProducts;
}
