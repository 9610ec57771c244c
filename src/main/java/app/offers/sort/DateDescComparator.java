/*
 * Orders offer view items by start date, newest first. Two dated items compare in reversed Date
 * order, a dated item sorts before an undated one, and two undated items compare as equal, so a
 * stable sort keeps them in their original order.
 */
package app.offers.sort;

import com.telnono.motoristphoenix.ui.loyalty.myoffers.adapters.AbstractOfferViewItem;

import java.util.Comparator;
import java.util.Date;

/**
 * Orders items by start date, latest first. Items without a start date come last.
 */
final class DateDescComparator implements Comparator {

    @Override
    public final int compare(Object o1, Object o2) {
        // Both arguments must be AbstractOfferViewItem; any other type throws ClassCastException.
        Date startDate1 = ((AbstractOfferViewItem) o1).getStartDate();
        Date startDate2 = ((AbstractOfferViewItem) o2).getStartDate();
        if (startDate1 != null && startDate2 != null) {
            return startDate2.compareTo(startDate1);
        }
        if (startDate1 != null) {
            return -1;
        }
        if (startDate2 != null) {
            return 1;
        }
        return 0;
    }
}
