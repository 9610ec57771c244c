/*
 * Holds the promotions Gson parses from the response's "offers_list" array, and gives a short text
 * form that names only the promotion ids.
 */
package com.telnono.motoristphoenix.service.loyalty.listactivepromotions;

import com.google.gson.annotations.SerializedName;

import com.telnono.motoristphoenix.model.smartonline.SmartOnlinePromotion;

import java.util.ArrayList;
import java.util.List;

public class PromotionWrapper {

    @SerializedName("offers_list")
    private List<SmartOnlinePromotion> list;

    public final List<SmartOnlinePromotion> getList() {
        return list;
    }

    /**
     * Lists only promotion ids. When the response had no "offers_list", list is null
     * and no ids are listed.
     */
    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("[PromotionWrapper ");
        // The raw list accepts ids of any type. Two promotions with ids a and b print as
        // [PromotionWrapper [a, b]], and an empty or missing list prints [PromotionWrapper []].
        List promotionIds = new ArrayList();
        if (this.list != null) {
            for (SmartOnlinePromotion promotion : this.list) {
                promotionIds.add(promotion.getPromotionId());
            }
        }
        stringBuilder.append(promotionIds);
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
