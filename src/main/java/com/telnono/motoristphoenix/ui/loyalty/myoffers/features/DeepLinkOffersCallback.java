/*
 * Turns the active promotions fetched for a deep link into loyalty offers, each keyed by its
 * promotion id. It then hands that list, together with the link it was built with, back to the
 * owning manager, which decides whether the linked offer exists. A failure or a finish does
 * nothing here, so the link stays pending and no dialog shows.
 */
package com.telnono.motoristphoenix.ui.loyalty.myoffers.features;

import com.telnono.motoristphoenix.model.loyalty.LoyaltyOffer;
import com.telnono.motoristphoenix.model.smartonline.SmartOnlinePromotion;
import com.cynovia.common.model.urbanairship.DeepLinking;

import java.util.ArrayList;
import java.util.List;

import callback.RefreshCallback;
import error.ServiceError;

final class DeepLinkOffersCallback extends RefreshCallback<List<SmartOnlinePromotion>> {

    private final MyOffersFeatureManager manager;
    private final DeepLinking linking;

    DeepLinkOffersCallback(final MyOffersFeatureManager manager, final DeepLinking linking) {
        this.manager = manager;
        this.linking = linking;
    }

    @Override
    public void onRefresh(List<SmartOnlinePromotion> result) {
        List<LoyaltyOffer> loyaltyList = new ArrayList<LoyaltyOffer>();
        for (SmartOnlinePromotion promotion : result) {
            loyaltyList.add(new LoyaltyOffer(promotion.getPromotionId(), promotion));
        }
        manager.handleLink(linking, loyaltyList);
    }

    @Override
    public void onFailure(ServiceError error) {
    }

    @Override
    public void onFinish() {
    }

}
