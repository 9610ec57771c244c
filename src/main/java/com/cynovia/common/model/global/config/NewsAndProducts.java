package com.cynovia.common.model.global.config;

import json.JsonName;

/**
 * The Class NewsAndProducts.
 */
public class NewsAndProducts {

    @JsonName("news_url")
    private String newsUrl;

    @JsonName("products_url")
    private String productsUrl;

    /**
     * Gets the news url.
     * 
     * @return the newsUrl
     */
    public String getNewsUrl() {
        return newsUrl;
    }

    /**
     * Gets the products url.
     * 
     * @return the productsUrl
     */
    public String getProductsUrl() {
        return productsUrl;
    }

}
