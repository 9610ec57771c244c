/*
 * Reacts to merged deep-link offers by asking the manager to refresh once. The manager's
 * link-handled flag is set before that refresh, so later deliveries of data do not refresh again.
 */
package com.telnono.motoristphoenix.ui.loyalty.myoffers.features;

import com.telnono.motoristphoenix.model.loyalty.LoyaltyOffer;

import java.util.List;

import callback.DataCallback;

final class OfferRefreshCallback extends DataCallback<List<LoyaltyOffer>> {
    private final MyOffersFeatureManager manager;

    OfferRefreshCallback(final MyOffersFeatureManager manager) {
        this.manager = manager;
    }

    @Override
    public void onData(final List<LoyaltyOffer> offers) {
        if (!manager.isLinkHandled()) {
            manager.markLinkHandled();
            manager.refreshOffers();
        }
    }
}
