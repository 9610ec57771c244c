/*
 * Receives loyalty offers, optionally rebuilds them with OfferSorter, stores them on the presenter
 * and loads them into the fragment. The list from onData is remembered so that a later failure can
 * redisplay it. Without it, a failure shows the no-offers state.
 */
package com.telnono.motoristphoenix.ui.loyalty.oneloyalty;

import com.telnono.motoristphoenix.model.loyalty.LoyaltyOffer;
import com.cynovia.common.model.global.config.FeatureEnum;

import callback.BaseCallback;
import config.AppConfig;
import error.ServiceError;
import app.offers.sort.OfferSorter;

import java.util.List;

final class OffersCallback extends BaseCallback {
    /**
     * Set only by onData, including when the list is empty; onRefresh results are not kept here.
     */
    private List<LoyaltyOffer> offers;
    final OneLoyaltyOverviewPresenter owner;

    OffersCallback(OneLoyaltyOverviewPresenter oneLoyaltyOverviewPresenter) {
        this.owner = oneLoyaltyOverviewPresenter;
    }

    @Override
    public final void onData(Object result) {
        this.offers = (List) result;
        if (!this.offers.isEmpty()) {
            showOffers(this.offers);
        }
    }

    @Override
    public final void onRefresh(Object result) {
        // Refreshed lists are shown even when empty.
        showOffers((List) result);
    }

    public final void showOffers(List<LoyaltyOffer> list) {
        // Without ObveNexV2 the list is first rebuilt by OfferSorter.buildOfferItems.
        if (!AppConfig.isFeatureEnabled(FeatureEnum.ObveNexV2)) {
            list = OfferSorter.buildOfferItems(list);
        }
        // The fragment receives the value read back from the presenter after storing it.
        OneLoyaltyOverviewPresenter.setLoyaltyOffers(this.owner, list);
        OneLoyaltyOverviewPresenter.getFragment(this.owner).loadOffers(OneLoyaltyOverviewPresenter.getLoyaltyOffers(this.owner));
    }

    @Override
    public final void onFailure(ServiceError serviceError) {
        // Non-null whenever onData ran before, even with an empty list, so the stored list is
        // shown again instead of showNoOffers.
        if (this.offers != null) {
            showOffers(this.offers);
        } else {
            OneLoyaltyOverviewPresenter.getFragment(this.owner).showNoOffers();
        }
    }
}
