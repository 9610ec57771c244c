/*
 * Gson model for a response whose shop_offers_v2_list array becomes a list of CmsShopOfferV2. The
 * getter returns that list as read, or null if the key was absent.
 */
package com.telnono.motoristphoenix.service.obvenex;

import com.google.gson.annotations.SerializedName;

import com.cynovia.common.model.global.config.CmsShopOfferV2;

import java.util.List;

public class CmsOfferMarketFunctionalityWrapper {
    @SerializedName("shop_offers_v2_list")
    List<CmsShopOfferV2> cmsShopOfferV2List;

    public final List<CmsShopOfferV2> getCmsShopOfferV2List() {
        return cmsShopOfferV2List;
    }
}
