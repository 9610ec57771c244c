/*
 * Receives the shop offers from loadAllOffers, stores the list in the ObveNexPresenter and gives
 * the same list to its fragment to display. Only the refresh path acts.
 */
package com.telnono.motoristphoenix.ui.loyalty.myoffersv2.overview;

import com.telnono.motoristphoenix.model.obvenex.ShopOfferV2;

import java.util.List;

import callback.BaseCallback;

class ObveNexLoadedCallback extends BaseCallback {

    final ObveNexPresenter owner;

    @Override
    @SuppressWarnings("unchecked")
    public void onRefresh(final Object data) {
        List<ShopOfferV2> offers = (List<ShopOfferV2>) data;
        ObveNexPresenter.setOffers(owner, offers);
        ObveNexPresenter.getFragment(owner).showOffers(offers);
    }

    @Override
    public void onData(final Object data) {
    }

    ObveNexLoadedCallback(final ObveNexPresenter owner) {
        this.owner = owner;
    }
}
