package app.offers.sort;

import com.telnono.motoristphoenix.ui.loyalty.myoffers.adapters.AbstractOfferViewItem;

import java.util.Comparator;
import java.util.Date;

/**
 * Despite its name, this orders items by end date, earliest first. Items without an end date
 * come after all items that have one, and compare as equal to each other.
 */
final class NameAscComparator implements Comparator {

    @Override
    public final int compare(Object o1, Object o2) {
        Date endDate1 = ((AbstractOfferViewItem) o1).getEndDate();
        Date endDate2 = ((AbstractOfferViewItem) o2).getEndDate();
        if (endDate1 != null && endDate2 != null) {
            // An ascending end date puts the offers that end soonest first.
            return endDate1.compareTo(endDate2);
        }
        if (endDate1 == endDate2) {
            return 0;
        }
        return endDate1 == null ? 1 : -1;
    }

}
