/*
 * Casts both arguments to LoyaltyOffer and compares their start dates by natural order.
 */
package app.loyalty4;

import com.telnono.motoristphoenix.model.loyalty.LoyaltyOffer;

import java.util.Comparator;

/**
 * Orders loyalty offers by start date, earliest first.
 */
final class StartDateComparator implements Comparator {
    @Override
    public final int compare(Object object, Object object2) {
        LoyaltyOffer offer = (LoyaltyOffer) object;
        LoyaltyOffer offer2 = (LoyaltyOffer) object2;
        // Equal dates give zero, so a stable sort keeps such offers in input order.
        return offer.getStartDate().compareTo(offer2.getStartDate());
    }
}
