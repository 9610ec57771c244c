/*
 * Holds one URL read from the JSON key shop_offers_v2_html5_url, exposed through a single getter.
 */
package com.cynovia.common.model.global.config;

import com.google.gson.annotations.SerializedName;

public class ObveNexV2Html5 {

    @SerializedName("shop_offers_v2_html5_url")
    private String shopOfferv2Html5Url;

    public String getShopOfferv2Html5Url() {
        return shopOfferv2Html5Url;
    }
}
