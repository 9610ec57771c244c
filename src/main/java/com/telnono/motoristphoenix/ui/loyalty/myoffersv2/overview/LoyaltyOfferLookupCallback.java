/*
 * Second step in resolving a deep-linked offer id, used after the shop-offer lookup has failed. It
 * receives the sorted loyalty offers, searches them by id, and either opens
 * LoyaltyOfferDetailActivity or shows the lookup error. The error it reports is the earlier
 * shop-offer ServiceError, given at construction. Both onData and onFailure hide the activity
 * loader.
 */
package com.telnono.motoristphoenix.ui.loyalty.myoffersv2.overview;

import com.telnono.motoristphoenix.model.loyalty.LoyaltyOffer;
import com.telnono.motoristphoenix.ui.loyalty.myoffersv2.details.LoyaltyOfferDetailActivity;
import com.cynovia.common.util.googleanalitics.GAEvent;

import java.util.List;

import callback.BaseCallback;
import error.ServiceError;

class LoyaltyOfferLookupCallback extends BaseCallback {

    final OffersOverviewPresenter owner;

    final String offerId;

    final ServiceError shopOfferError;

    @Override
    @SuppressWarnings("unchecked")
    public void onData(final Object data) {
        // The list is cast unchecked and the first offer whose id equals offerId wins. An empty
        // list leaves foundOffer null, which takes the error branch.
        List<LoyaltyOffer> offers = (List<LoyaltyOffer>) data;
        LoyaltyOffer foundOffer = null;
        for (LoyaltyOffer offer : offers) {
            if (offer.getId().equals(offerId)) {
                foundOffer = offer;
                break;
            }
        }
        if (foundOffer != null) {
            GAEvent.MyOffersDeepLinkingOpenFromNotification.send(foundOffer.getId());
            LoyaltyOfferDetailActivity.start(OffersOverviewPresenter.getActivity(owner), foundOffer);
        } else {
            //We could not find a valid offer here either. Show an error.
            OffersOverviewPresenter.reportOfferLookupError(owner, offerId, shopOfferError);
        }
        // Runs after either branch, so the loader shown by handleDeepLink is dismissed whether or
        // not the offer was found.
        OffersOverviewPresenter.getActivity(owner).hideLoader();
    }

    @Override
    public void onFailure(final ServiceError error) {
        OffersOverviewPresenter.reportOfferLookupError(owner, offerId, shopOfferError);
        OffersOverviewPresenter.getActivity(owner).hideLoader();
    }

    LoyaltyOfferLookupCallback(final OffersOverviewPresenter owner, final String offerId, final ServiceError error) {
        this.owner = owner;
        this.offerId = offerId;
        this.shopOfferError = error;
    }

    @Override
    public void onRefresh(final Object data) {
    }
}
