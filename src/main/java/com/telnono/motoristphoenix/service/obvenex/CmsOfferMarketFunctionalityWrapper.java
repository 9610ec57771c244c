package com.telnono.motoristphoenix.service.obvenex;

import serialization.JsonName;

import com.cynovia.common.model.global.config.CmsShopOfferV2;

import java.util.List;

/**
 * Holds the offers list found under the key "shop_offers_v2_list".
 */
public class CmsOfferMarketFunctionalityWrapper {
    @JsonName("shop_offers_v2_list")
    List<CmsShopOfferV2> cmsShopOfferV2List;

    public final List<CmsShopOfferV2> getCmsShopOfferV2List() {
        return cmsShopOfferV2List;
    }
}
