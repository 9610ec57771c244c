/*
 * Second loading stage. It stores the loyalty offers that arrive after the shop offers, then
 * rebuilds the merged card list through the parent callback.
 */
package app.myoffers;

import java.util.List;

import callback.BaseCallback;
import error.ServiceError;

final class LoyaltyLoadCallback extends BaseCallback {
    final OffersLoadCallback parent;

    LoyaltyLoadCallback(OffersLoadCallback offersLoadCallback) {
        this.parent = offersLoadCallback;
    }

    @Override // callback.BaseCallback
    public final void onData(Object data) {
        List list = (List) data;
        OffersLoadCallback offersLoadCallback = this.parent;
        // Swaps in the card's list reference. updateOffers copies the list before merging and may
        // clear it when there is no loyalty card.
        MyOffersDashboardCard.setLoyaltyOffers(offersLoadCallback.owner, list);
        OffersLoadCallback.refreshOffers(offersLoadCallback);
    }

    @Override // callback.BaseCallback
    public final void onFailure(ServiceError serviceError) {
        // A handled error leaves the shop-only list that the parent already drew. Otherwise the
        // merge runs again with the stored loyalty list.
        if (!serviceError.isHandled()) {
            OffersLoadCallback.refreshOffers(this.parent);
        }
    }

    @Override // callback.BaseCallback
    public final void onRefresh(Object data) {
        List list = (List) data;
        OffersLoadCallback offersLoadCallback = this.parent;
        MyOffersDashboardCard.setLoyaltyOffers(offersLoadCallback.owner, list);
        OffersLoadCallback.refreshOffers(offersLoadCallback);
    }
}
