package app.offers.sort;

import com.telnono.motoristphoenix.ui.loyalty.myoffers.adapters.AbstractOfferViewItem;

import java.util.Comparator;
import java.util.Date;

/**
 * Despite its name, this orders items by end date, earliest first. If either date is null the
 * items compare as equal.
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
        return 0;
    }

}
