/*
 * First step of a deep link; it receives the shop offer fetched by id. An expired offer gets the
 * expired dialog and an ObveNexOfferExpired event. Any other offer sends the
 * open-from-notification event and starts ShopOfferDetailActivity with the offer under
 * "OfferParam". Both cases hide the loader. A failure passes the id and error to resolveOfferLink,
 * which may search the loyalty offers next.
 */
package com.telnono.motoristphoenix.ui.loyalty.myoffersv2.overview;

import android.app.Activity;
import android.content.Intent;

import com.telnono.motoristphoenix.model.obvenex.ShopOfferV2;
import com.telnono.motoristphoenix.ui.loyalty.myoffersv2.details.ShopOfferDetailActivity;
import com.telnono.motoristphoenix.ui.loyalty.myoffersv2.utils.NewRelicObveNexEventSender;
import com.cynovia.common.util.googleanalitics.GAEvent;

import callback.RefreshCallback;
import dialogs.OfferDialogs;
import error.ServiceError;

class ShopOfferFetchCallback extends RefreshCallback {

    final OffersOverviewPresenter owner;

    final String offerId;

    @Override
    public void onRefresh(final Object data) {
        // The cast requires the single-id load to deliver a ShopOfferV2.
        ShopOfferV2 offer = (ShopOfferV2) data;
        if (offer.isExpired()) {
            OfferDialogs.showOfferExpired(OffersOverviewPresenter.getActivity(owner), null);
            NewRelicObveNexEventSender.sendEvent(offer.getId(), NewRelicObveNexEventSender.NRObveNexEventName.ObveNexOfferExpired);
        } else {
            GAEvent.MyOffersDeepLinkingOpenFromNotification.send(offer.getId());
            Activity activity = OffersOverviewPresenter.getActivity(owner);
            Intent intent = new Intent(activity, ShopOfferDetailActivity.class);
            intent.putExtra("OfferParam", offer);
            activity.startActivity(intent);
        }
        OffersOverviewPresenter.getActivity(owner).hideLoader();
    }

    @Override
    public void onFailure(final ServiceError error) {
        //We could not find this offer in our repository. Let's try the loyalty offer lookup.
        OffersOverviewPresenter.resolveOfferLink(owner, offerId, error);
    }

    ShopOfferFetchCallback(final OffersOverviewPresenter owner, final String offerId) {
        this.owner = owner;
        this.offerId = offerId;
    }
}
