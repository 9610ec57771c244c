/*
 * Turns the service's promotions into LoyaltyOffer objects and carries each known offer's new flag
 * over from the cached list. It then sorts them newest first, updates the badge, delivers the list
 * and stores it in the local table, in that order.
 */
package app.loyalty4;

import com.telnono.motoristphoenix.model.loyalty.LoyaltyOffer;
import com.telnono.motoristphoenix.model.smartonline.SmartOnlinePromotion;
import com.cynovia.common.model.home.BadgeIcon;
import com.cynovia.mgcommon.core.listener.Listener;
import app.ui.util.ListenerTracker;
import callback.BaseCallback;
import callback.RefreshCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

final class OffersFetchCallback extends RefreshCallback {
    final List existingOffers;
    final BaseCallback listener;

    OffersFetchCallback(Listener listener, List list, BaseCallback baseCallback) {
        super(listener);
        this.existingOffers = list;
        this.listener = baseCallback;
    }

    @Override
    public final void onRefresh(Object result) {
        ArrayList offers = new ArrayList();
        for (SmartOnlinePromotion smartOnlinePromotion : (List<SmartOnlinePromotion>) result) {
            LoyaltyOffer loyaltyOffer = new LoyaltyOffer(smartOnlinePromotion.getPromotionId(), smartOnlinePromotion);
            // promotions without an id are skipped; known ones keep their "new" flag
            if (loyaltyOffer.getPromotionId() != null) {
                Iterator iterator = existingOffers.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    }
                    LoyaltyOffer existingOffer = (LoyaltyOffer) iterator.next();
                    // Only the first cached offer with an equal promotion id is used. For example,
                    // a cached P1 with new set to false makes an incoming P1 not new, while an
                    // unmatched id keeps whatever the constructor set.
                    if (existingOffer.getPromotionId() != null && loyaltyOffer.getPromotionId().equals(existingOffer.getPromotionId())) {
                        loyaltyOffer.setNew(existingOffer.isNew());
                        break;
                    }
                }
                offers.add(loyaltyOffer);
            }
        }
        Collections.sort(offers, new NewestFirstComparator());
        // The badge count is taken from the merged list before it is delivered.
        BadgeIcon.LoyaltyOffers.updateCount(OfferUtils.countNewOffers(offers));
        ListenerTracker.deliverData(listener, offers);
        // Storing comes last, and no listener waits for its result.
        OfferUtils.mergeAndUpdateOffers(null, offers);
    }
}
