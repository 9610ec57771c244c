/*
 * Receives the result of OfferUtils.syncOffers for LoyaltyOfferManager.OffersListener and forwards
 * it to that listener's caller through the parent's listener field.
 */
package app.loyalty4;

import error.ServiceError;
import app.ui.util.ListenerTracker;
import callback.BaseCallback;
import com.telnono.motoristphoenix.model.loyalty.LoyaltyOffer;
import com.telnono.motoristphoenix.model.obvenex.MyOffer;

import java.util.Collections;
import java.util.List;

/**
 * Deliver a sorted new list for loyalty offers
 */
final class SortedOffersCallback extends BaseCallback<List<LoyaltyOffer>> {

    final LoyaltyOfferManager.OffersListener parent;

    SortedOffersCallback(LoyaltyOfferManager.OffersListener parent) {
        this.parent = parent;
    }

    /**
     * Nothing is sent here because OffersListener has already delivered the sorted offers before
     * it started the sync.
     */
    @Override
    public void onData(List<LoyaltyOffer> offers) {
        // ignore the data callback
    }

    @Override
    public void onRefresh(List<LoyaltyOffer> offers) {
        // The same MyOffer.Comparator is used as for the first delivery, so both lists share one
        // order.
        Collections.sort(offers, new MyOffer.Comparator());
        ListenerTracker.deliverData(parent.listener, offers);
    }

    @Override
    public void onFailure(ServiceError error) {
        ListenerTracker.deliverFailure(parent.listener, error);
    }
}
