/*
 * Casts both arguments to LoyaltyOffer and compares their start dates in reverse.
 */
package app.loyalty4;

import com.telnono.motoristphoenix.model.loyalty.LoyaltyOffer;

import java.util.Comparator;

/**
 * Orders loyalty offers by start date, newest first.
 */
final class NewestFirstComparator implements Comparator {
    @Override
    public final int compare(Object object, Object object2) {
        LoyaltyOffer offer = (LoyaltyOffer) object;
        LoyaltyOffer offer2 = (LoyaltyOffer) object2;
        // Calling compareTo on the second offer inverts natural order, so a later start date sorts
        // ahead.
        return offer2.getStartDate().compareTo(offer.getStartDate());
    }
}
