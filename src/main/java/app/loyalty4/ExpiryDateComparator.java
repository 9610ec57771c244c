package app.loyalty4;

import com.telnono.motoristphoenix.model.loyalty.LoyaltyOffer;

import java.util.Comparator;

/**
 * Orders loyalty offers by the time their activation expires, soonest first.
 */
final class ExpiryDateComparator implements Comparator {
    @Override
    public final int compare(Object object, Object object2) {
        LoyaltyOffer offer = (LoyaltyOffer) object;
        LoyaltyOffer offer2 = (LoyaltyOffer) object2;
        return Long.compare(offer.getActivatedTimeToExpire(), offer2.getActivatedTimeToExpire());
    }
}
