/*
 * Static converters between ShopOffer and two other shapes: a CMS record carrying content fields,
 * and a database record carrying the new flag and accepted status. toShopOffer merges one of each
 * into a single ShopOffer, while toCmsShopOffer and toDBShopOffer split it back, each copying only
 * the fields its target holds. Each call builds a new target object.
 */
package com.telnono.motoristphoenix.model.obvenex;

import com.cynovia.common.database.dao.shopoffer.DBShopOffer;
import com.cynovia.common.model.global.config.CmsShopOffer;

import java.util.ArrayList;
import java.util.List;

public class ShopOfferMapper {

    public static CmsShopOffer toCmsShopOffer(ShopOffer shopOffer) {
        CmsShopOffer cmsShopOffer = new CmsShopOffer();
        cmsShopOffer.setUid(shopOffer.getUid());
        cmsShopOffer.setDescription(shopOffer.getDescription());
        cmsShopOffer.setDetailImageUrl(shopOffer.getDetailImageUrl());
        cmsShopOffer.setListImageUrl(shopOffer.getListImageUrl());
        cmsShopOffer.setStartDate(shopOffer.getStartDate());
        cmsShopOffer.setEndDate(shopOffer.getEndDate());
        cmsShopOffer.setTitle(shopOffer.getTitle());
        // If the code cannot be parsed as an integer, the CMS record gets code 0 instead of the
        // conversion failing.
        try {
            cmsShopOffer.setCode(Integer.valueOf(shopOffer.getCode()));
        } catch (NumberFormatException e) {
            cmsShopOffer.setCode(0);
        }
        return cmsShopOffer;
    }

    /**
     * Keeps input order; a null list throws NullPointerException from the loop.
     */
    public static List<CmsShopOffer> toCmsShopOfferList(List<ShopOffer> shopOffer) {
        List<CmsShopOffer> listOffers = new ArrayList<>();
        for (ShopOffer offer : shopOffer) {
            listOffers.add(toCmsShopOffer(offer));
        }
        return listOffers;
    }

    /**
     * Only uid, new flag and accepted status are copied; content fields belong to the CMS record.
     */
    public static DBShopOffer toDBShopOffer(ShopOffer shopOffer) {
        DBShopOffer dbShopOffer = new DBShopOffer();
        dbShopOffer.setUid(shopOffer.getUid());
        dbShopOffer.setNew(shopOffer.isNew());
        dbShopOffer.setAcceptedStatus(shopOffer.getAcceptedStatus());
        return dbShopOffer;
    }

    public static ShopOffer toShopOffer(CmsShopOffer cmsShopOffer, DBShopOffer dbShopOffer) {
        ShopOffer shopOffer = new ShopOffer();
        shopOffer.setUid(cmsShopOffer.getUid());
        shopOffer.setStartDate(cmsShopOffer.getStartDate());
        shopOffer.setEndDate(cmsShopOffer.getEndDate());
        shopOffer.setTitle(cmsShopOffer.getTitle());
        shopOffer.setDescription(cmsShopOffer.getDescription());
        shopOffer.setListImageUrl(cmsShopOffer.getListImageUrl());
        shopOffer.setDetailImageUrl(cmsShopOffer.getDetailImageUrl());
        shopOffer.setCode(cmsShopOffer.getCode());
        // Without a database record, the new flag and accepted status keep ShopOffer's defaults.
        if (dbShopOffer != null) {
            shopOffer.setNew(dbShopOffer.getNew());
            shopOffer.setAcceptedStatus(dbShopOffer.getAcceptedStatus());
        }
        return shopOffer;
    }
}
