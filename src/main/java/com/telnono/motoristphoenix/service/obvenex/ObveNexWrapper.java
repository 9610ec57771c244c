/*
 * Gson model that maps a JSON Offers array into a private list of CmsShopOffer items.
 */
package com.telnono.motoristphoenix.service.obvenex;

import com.google.gson.annotations.SerializedName;

import com.cynovia.common.model.global.config.CmsShopOffer;

import java.util.List;

public class ObveNexWrapper {

    @SerializedName("Offers")
    private List<CmsShopOffer> offers;

}
