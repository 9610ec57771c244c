/*
 * Receives the sorted loyalty offers from the offer manager and hands them to the
 * LoyaltyOffersPresenter that requested them.
 */
package com.telnono.motoristphoenix.ui.loyalty.myoffersv2.overview;

import com.telnono.motoristphoenix.model.loyalty.LoyaltyOffer;

import java.util.List;

import callback.SimpleCallback;

final class OffersLoadCallback extends SimpleCallback<List<LoyaltyOffer>> {
    final LoyaltyOffersPresenter presenterRef;

    OffersLoadCallback(LoyaltyOffersPresenter presenter) {
        super();
        presenterRef = presenter;
    }

    @Override
    public void onResult(List<LoyaltyOffer> result) {
        // The result replaces the presenter's list first, then that same list is shown, so later
        // removeOffer calls act on what is displayed.
        LoyaltyOffersPresenter.setOffers(presenterRef, result);
        LoyaltyOffersPresenter.getFragment(presenterRef).showOffers(LoyaltyOffersPresenter.getOffers(presenterRef));
    }
}
