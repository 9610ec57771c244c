package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Holds the texts for the news and products section, including its empty state and no-connection
 * state.
 */
public final class NewsProducts {

    /**
     * This is the text shown for the case named by the key "no_youtube_app".
     */
    @JsonName("no_youtube_app")
    public String noYoutubeApp;

    @JsonName("text_no_articles")
    public String textNoArticles;

    @JsonName("text_no_connection_news")
    public String textNoConnectionNews;

    @JsonName("title_news")
    public String titleNews;

    @JsonName("title_news_products")
    public String titleNewsProducts;

    @JsonName("title_no_articles")
    public String titleNoArticles;

    @JsonName("title_products")
    public String titleProducts;
}
