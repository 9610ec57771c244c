/*
 * Casts both arguments to LoyaltyOffer and compares their end dates by natural order.
 */
package app.loyalty4;

import com.telnono.motoristphoenix.model.loyalty.LoyaltyOffer;

import java.util.Comparator;

/**
 * Orders loyalty offers by end date, earliest first.
 */
final class EndDateComparator implements Comparator {
    @Override
    public final int compare(Object object, Object object2) {
        LoyaltyOffer offer = (LoyaltyOffer) object;
        LoyaltyOffer offer2 = (LoyaltyOffer) object2;
        // Equal dates give zero, so a stable sort keeps such offers in input order.
        return offer.getEndDate().compareTo(offer2.getEndDate());
    }
}
