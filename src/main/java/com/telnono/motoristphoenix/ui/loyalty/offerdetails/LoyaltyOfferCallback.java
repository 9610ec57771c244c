/*
 * Applies the result of a loyalty offer request to BaseLoyaltyOfferDetailsActivity. A non-null
 * offer replaces the activity's offer, a service error goes to its own handler, and onFinish
 * redraws the screen.
 */
package com.telnono.motoristphoenix.ui.loyalty.offerdetails;

import com.telnono.motoristphoenix.model.loyalty.LoyaltyOffer;

import callback.DataCallback;

import error.ServiceError;

final class LoyaltyOfferCallback extends DataCallback<LoyaltyOffer> {
    final BaseLoyaltyOfferDetailsActivity activity;

    LoyaltyOfferCallback(BaseLoyaltyOfferDetailsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onData(LoyaltyOffer data) {
        // A null result leaves the previous offer in place, so the redraw in onFinish shows the
        // old offer.
        if (data != null) {
            this.activity.offer = data;
        }
    }

    @Override
    public void onFailure(final ServiceError response) {
        // Show an error message
        response.handleWith(null);
    }

    @Override
    public void onFinish() {
        // Show the proper state
        activity.updateViewState();
    }
}
