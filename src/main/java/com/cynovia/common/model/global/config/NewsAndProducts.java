package com.cynovia.common.model.global.config;

import com.google.gson.annotations.SerializedName;

/**
 * The Class NewsAndProducts.
 */
public class NewsAndProducts {

    @SerializedName("news_url")
    private String newsUrl;

    @SerializedName("products_url")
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
